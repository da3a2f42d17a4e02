/*
 * Lists the apps that can still be ignored, one row per app, each bound through an AppViewModel. A
 * row's listener sends the app to the presenter, whose view calls removeApp here. removeApp
 * animates the row out, shows a hint toast and ignores further removals for 500 ms.
 */
package com.sydetec.burst.cleaner.ignorelist;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.IgnoreSwitchBase;

import java.util.ArrayList;
import java.util.List;

public class IgnoreSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<IgnoredApp> apps = new ArrayList<>();
    private IgnoreSelectContract.Presenter presenter;
    private Context context;
    /**
     * This flag is shared with a background thread that sets it back to true after 500 ms.
     */
    private boolean canRemove = true;

    public IgnoreSelectAdapter(Context context, IgnoreSelectContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public void setApps(List<IgnoredApp> apps) {
        // The given list itself is kept, so later removals also change the caller's list.
        this.apps = apps;
        notifyDataSetChanged();
    }

    public void removeApp(IgnoredApp app) {
        // basic settings
        if (!canRemove)
            return;
        canRemove = false;

        // remove app from list and refresh
        int index = apps.indexOf(app);
        apps.remove(app);
        // There are no header rows, so adapter positions equal list indexes. The range change
        // rebinds the rows after the removed one.
        notifyItemRemoved(index);
        notifyItemRangeChanged(index, getItemCount());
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

        // show toast
        String toastString = context.getResources().getString(R.string.ignore_add_hint, app.appName);
        // The hint string is formatted with the removed app's name.
        Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IgnoreSwitchBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_ignore_select, parent, false);
        return new AppViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IgnoredApp app = apps.get(position);
        AppViewHolder appHolder = (AppViewHolder) holder;
        appHolder.bindApp(app);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    private class AppViewHolder extends RecyclerView.ViewHolder {
        private IgnoreSwitchBase binding;

        public AppViewHolder(IgnoreSwitchBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener only carries the presenter, so it is set once per holder; each click
            // supplies its bound app.
            binding.setToggleListener(new IgnoreItemListener(presenter));
        }

        void bindApp(IgnoredApp app) {
            // The first bind creates the view model. Later binds of a recycled holder swap in the
            // new app, so each holder keeps one model.
            if (binding.getItem() == null) {
                binding.setItem(new AppViewModel(app));
            } else {
                binding.getItem().setApp(app);
            }
        }
    }
}
