/*
 * Feeds a RecyclerView with ignored apps, one data-bound row per NotificationIgnoredApp. The list
 * is replaced wholesale through setApps or refreshed one row at a time through updateApp. Each
 * row's toggle listener wraps the presenter passed to the constructor, so row events go back to
 * that presenter.
 */
package com.sydetec.burst.cleaner.notificationcleaner.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.NotificationItemBase;
import com.sydetec.burst.cleaner.model.NotificationIgnoredApp;
import com.sydetec.burst.cleaner.notificationcleaner.ignoredapps.IgnoredAppsContract;
import com.sydetec.burst.cleaner.notificationcleaner.viewmodel.AppItemViewModel;
import com.sydetec.burst.cleaner.notificationcleaner.viewmodel.IgnoredAppToggleHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter for holding ignored apps
 */
public class IgnoredAppAdapter extends RecyclerView.Adapter<IgnoredAppAdapter.IgnoredAppViewHolder> {
    private List<NotificationIgnoredApp> apps = new ArrayList<>();
    /**
     * Presenter wrapped by every row's IgnoredAppToggleHandler; all view holders share it.
     */
    private IgnoredAppsContract.IgnoredAppsPresenter callback;

    public IgnoredAppAdapter(IgnoredAppsContract.IgnoredAppsPresenter callback) {
        this.callback = callback;
    }

    public void setApps(List<NotificationIgnoredApp> apps) {
        // The caller's list object is kept as is, so later edits to it only show after another
        // notify call.
        this.apps = apps;
        notifyDataSetChanged();
    }

    public void updateApp(NotificationIgnoredApp app) {
        // Finds the row with List.indexOf, which compares by equals(), so the app must match an
        // entry already in the held list.
        int i = apps.indexOf(app);
        notifyItemChanged(i);
    }

    @Override
    public IgnoredAppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        NotificationItemBase binding = DataBindingUtil.inflate(
                inflater, R.layout.list_item_ignore_notification, viewGroup, false);
        return new IgnoredAppViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(IgnoredAppViewHolder viewHolder, int i) {
        viewHolder.bind(apps.get(i));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    class IgnoredAppViewHolder extends RecyclerView.ViewHolder {
        private NotificationItemBase binding;

        public IgnoredAppViewHolder(NotificationItemBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is attached once, when the holder is created, not on each bind.
            binding.setListener(new IgnoredAppToggleHandler(callback));
        }

        void bind(NotificationIgnoredApp app) {
            // The first bind creates the row's view model. Later binds on a recycled holder swap
            // the app into that same model.
            if (binding.getNotificationItem() == null) {
                binding.setNotificationItem(new AppItemViewModel(app));
            } else {
                binding.getNotificationItem().setApp(app);
            }
        }
    }
}
