/*
 * Shows the ignore list as two sections, each under a header row: custom apps first, then default
 * apps, held in one list where the first default app marks the split. Adapter positions are list
 * indexes shifted by one before the split and by two after it. removeApp and addApp keep both
 * header counts in step. removeApp also deletes the database row and blocks further removals for
 * 500 ms.
 */
package com.sydetec.burst.cleaner.ignorelist;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.IgnoreItemBase;
import com.sydetec.burst.cleaner.databinding.IgnoreItemBinding2;

import java.util.ArrayList;
import java.util.List;

public class IgnoredAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<IgnoredApp> apps = new ArrayList<>();
    /**
     * The header counts are kept by hand, in setApps, removeApp and addApp.
     */
    private ListHeader myHeader;
    private ListHeader defaultHeader;
    private IgnoreListContract.Presenter listener;
    private boolean canRemove = true;

    public IgnoredAppAdapter(Context context, IgnoreListContract.Presenter presenter) {
        listener = presenter;
        // remember to update header on add/remove item
        myHeader = new ListHeader(context.getResources().getString(R.string.ignore_my_list), 0);
        defaultHeader = new ListHeader(context.getResources().getString(R.string.ignore_default_list), 0);
    }

    public void setApps(List<IgnoredApp> apps) {
        this.apps = apps;
        // Custom apps come first, so the split index is also the custom count. For example, 3
        // custom and 5 default apps give counts 3 and 5.
        myHeader.count = findDefaultStartIndex();
        defaultHeader.count = apps.size() - findDefaultStartIndex();
        notifyDataSetChanged();
    }

    public void removeApp(IgnoredApp app) {
        if (!canRemove) {
            return;
        }
        canRemove = false;
        if (app.isDefaultApp) {
            defaultHeader.count--;
        } else {
            myHeader.count--;
        }
        int index = apps.indexOf(app);
        // Before the split, a row sits under one header at index+1; after it, under both headers
        // at index+2. With 3 custom apps, removing list index 4 refreshes the second header at
        // position 4 and removes position 6.
        if (index < findDefaultStartIndex()) {
            notifyItemChanged(0);
            apps.remove(app);
            notifyItemRemoved(index+1);
            notifyItemRangeChanged(index+1, getItemCount());
        } else {
            notifyItemChanged(findDefaultStartIndex()+1);
            apps.remove(app);
            notifyItemRemoved(index+2);
            notifyItemRangeChanged(index+2, getItemCount());
        }
        // The last app takes both headers with it, as getItemCount shows none for an empty list.
        if (apps.isEmpty()) {
            notifyItemRangeRemoved(0, 2);
        }
        // The database row goes here, so the app shows up again as a candidate on the select
        // screen.
        app.delete();
        // release lock in 500ms
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The thread sleeps 500 ms, then allows removal again. If it is interrupted,
                // canRemove stays false.
                try {
                    Thread.sleep(500);
                    canRemove = true;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * New apps go to the top of the custom section, at adapter position 1. Position 0 is refreshed
     * for its new count.
     */
    public void addApp(IgnoredApp app) {
        myHeader.count++;
        apps.add(0, app);
        notifyItemInserted(1);
        notifyItemChanged(0);
    }

    @Override
    public int getItemViewType(int position) {
        // The header rows are position 0 and the row just after the last custom app. For example,
        // with 2 custom apps the default header is at position 3.
        if (position == 0 || position == findDefaultStartIndex()+1) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            IgnoreItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_ignore_title, parent, false);
            return new TitleViewHolder(binding);
        } else
        {
            IgnoreItemBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_ignore, parent, false);
            return new AppViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            if (position == 0) {
                titleHolder.bindTitle(myHeader);
            } else {
                titleHolder.bindTitle(defaultHeader);
            }
        } else {
            AppViewHolder appHolder = (AppViewHolder) holder;
            // Positions up to the split map to index position-1, and later ones skip the second
            // header as well. With 2 custom apps, position 4 binds index 2, the first default app.
            if (position <= findDefaultStartIndex()) {
                appHolder.bindApp(apps.get(position-1));
            } else {
                appHolder.bindApp(apps.get(position-2));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Any non-empty list gets both header rows, even when one section has no apps.
        return (apps.size() == 0) ? (0) : (apps.size() + 2);
    }

    /**
     * Returns the index of the first app flagged default, or the list size when none is.
     */
    private int findDefaultStartIndex() {
        for (IgnoredApp app : apps) {
            if (app.isDefaultApp)
                return apps.lastIndexOf(app);
        }
        return apps.size();
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder {
        private IgnoreItemBinding2 binding;

        public TitleViewHolder(IgnoreItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindTitle(ListHeader header) {
            if (binding.getItem() == null) {
                binding.setItem(new HeaderViewModel(header));
            } else {
                binding.getItem().setHeader(header);
            }
        }
    }

    private class AppViewHolder extends RecyclerView.ViewHolder {
         private IgnoreItemBase binding;

        public AppViewHolder(IgnoreItemBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener only carries the presenter, so it is set once per holder.
            binding.setListener(new IgnoreRemoveListener(listener));
        }

        void bindApp(IgnoredApp app) {
            if (binding.getItem() == null) {
                binding.setItem(new AppViewModel(app));
            } else {
                binding.getItem().setApp(app);
            }
        }
    }
}
