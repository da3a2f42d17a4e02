/*
 * Turns a list of AppEntry into rows with a header at position 0, so entry i sits at position i+1.
 * Entries with a null title become app rows whose clicks reach the presenter through
 * AppClickAction; entries with a title become section-title rows. The header shows how many
 * entries have a lockable LockApp, counted again each time it binds. updateApp redraws the changed
 * row and the header.
 */
package com.sydetec.applocker.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sydetec.applocker.R;
import com.sydetec.applocker.binding.ListItemLockAppBinding;
import com.sydetec.applocker.binding.ListItemLockAppListHeaderBinding2;
import com.sydetec.applocker.binding.ListItemLockAppListTitleBinding2;
import com.sydetec.applocker.mvp.binder.AppClickAction;
import com.sydetec.applocker.mvp.binder.AppItemBinder;
import com.sydetec.applocker.mvp.binder.HeaderBinder;
import com.sydetec.applocker.mvp.contract.SetupContract;
import com.sydetec.applocker.model.AppEntry;

import java.util.ArrayList;
import java.util.List;

public class LockAppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * setApps stores the caller's list itself, not a copy.
     */
    private List<AppEntry> apps = new ArrayList<>();
    private SetupContract.Presenter listener;

    public LockAppListAdapter(SetupContract.Presenter presenter) {
        this.listener = presenter;
    }

    public void setApps(List<AppEntry> apps) {
        this.apps = apps;
        notifyDataSetChanged();
    }

    public void updateApp(AppEntry entry) {
        // The +1 skips the header. An entry that is not in the list gives indexOf -1, so position
        // 0 is passed and only the header is redrawn.
        notifyItemChanged(apps.indexOf(entry) + 1);
        refreshHeader();
    }

    private void refreshHeader() {
        // Rebinding position 0 makes bindHeader count the lockable entries again.
        notifyItemChanged(0);
    }

    // 2: header, 0: app row, 1: section title
    @Override
    public int getItemViewType(int position) {
        // Row type depends on the entry's title: null gives 0, anything else gives 1.
        int type;
        // For example, [title "Recommended", app A, app B] gives types 2, 1, 0, 0 at positions 0
        // to 3.
        if(position == 0) {
            type = 2;
        } else if(apps.get(position - 1).getTitle() == null) {
            type = 0;
        } else {
            type = 1;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 2) {
            ListItemLockAppListHeaderBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.list_item_lock_app_list_header, parent, false);
            return new HeaderViewHolder(binding);
        } else if(viewType == 0) {
            ListItemLockAppBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.list_item_lock_app_list, parent, false);
            return new AppViewHolder(binding);
        } else {
            ListItemLockAppListTitleBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.list_item_lock_app_list_title, parent, false);
            return new TitleViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position; it matches the one that created the
        // holder, which makes the casts below hold.
        int type = getItemViewType(position);
        if(type == 2) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.bindHeader();
        } else if(type == 0) {
            AppEntry app = apps.get(position - 1);
            AppViewHolder appViewHolder = (AppViewHolder) holder;
            appViewHolder.bindApp(app);
        } else {
            AppEntry app = apps.get(position - 1);
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.bindTitle(app);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the header; otherwise the header adds one row, so
        // 3 entries give 4.
        if(apps.size() == 0) {
            return 0;
        } else {
            return apps.size() + 1;
        }
    }

    private class AppViewHolder extends RecyclerView.ViewHolder {
        private ListItemLockAppBinding binding;

        AppViewHolder(ListItemLockAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The click handler is set once per holder and stays with it when the holder is
            // recycled.
            this.binding.setHandler(new AppClickAction(listener));
        }

        void bindApp(AppEntry app) {
            // A recycled holder keeps its view model and only swaps the entry.
            if(binding.getViewModel() == null) {
                binding.setViewModel(new AppItemBinder(app));
            } else {
                binding.getViewModel().setEntry(app);
            }
        }
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder {
        private ListItemLockAppListTitleBinding2 binding;

        TitleViewHolder(ListItemLockAppListTitleBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindTitle(AppEntry app) {
            if(binding.getViewModel() == null) {
                binding.setViewModel(new AppItemBinder(app));
            } else {
                binding.getViewModel().setEntry(app);
            }
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private ListItemLockAppListHeaderBinding2 binding;

        HeaderViewHolder(ListItemLockAppListHeaderBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindHeader() {
            // For example, 5 entries of which 2 have a lockable LockApp give 2; entries without a
            // LockApp, such as titles, are skipped.
            int lockedCount = 0;
            for (AppEntry app : apps) {
                if (app.getLockApp() != null && app.getLockApp().lockable) {
                    lockedCount++;
                }
            }
            if(binding.getViewModel() == null) {
                binding.setViewModel(new HeaderBinder(lockedCount));
            } else {
                binding.getViewModel().setLockedCount(lockedCount);
            }
        }
    }
}
