/*
 * Shows ungrouped notification items in a swipeable RecyclerView list, with new items inserted at
 * the top. Each ProcessItem's cacheSize is both its stable id and the key updateNotification
 * matches on. Swiping a row hands a SwipeRemoveAction to the swipe library. When that action runs,
 * it removes the item and posts it on the RxBus, wrapped in a one-element ItemListHolder.
 */
package com.sydetec.burst.cleaner.notificationcleaner.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.hwangjr.rxbus.RxBus;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.NotificationItemBinding2;
import com.sydetec.burst.cleaner.model.ProcessItem;
import com.sydetec.burst.cleaner.model.holder.ItemListHolder;
import com.sydetec.burst.cleaner.notificationcleaner.viewmodel.NotificationItemViewModel;
import com.sydetec.burst.cleaner.notificationcleaner.viewmodel.PendingIntentSender;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter for holding notification that has no group
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>
        implements SwipeableItemAdapter<NotificationAdapter.NotificationViewHolder> {
    private List<ProcessItem> notifications = new ArrayList<>();

    public NotificationAdapter() {
        // Stable ids come from getItemId, so cacheSize values need to differ between rows for
        // animations and swipes to track the right row.
        setHasStableIds(true);
    }

    public void setNotifications(List<ProcessItem> notifications) {
        this.notifications = notifications;

        notifyDataSetChanged();
    }

    public void addNotification(ProcessItem notification) {
        // Prepends, so index 0 holds the most recently added item, and notifyItemInserted(0)
        // shifts every existing row down by one.
        notifications.add(0, notification);

        notifyItemInserted(0);
    }

    public void updateNotification(ProcessItem notification) {
        int index = -1;

        // Scans for the first item with the same cacheSize and replaces that entry with the new
        // object. Example: with rows of cacheSize 7, 9 and 4, an update carrying 9 replaces index
        // 1 and refreshes row 1. With no match, nothing changes and no notify is sent.
        for (ProcessItem item : notifications) {
            if (item.cacheSize == notification.cacheSize) {
                index = notifications.indexOf(item);
                notifications.set(index, notification);
                break;
            }
        }

        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    private void removeNotification(int index) {
        // The item leaves the list before notifyItemRemoved, so the item count already agrees when
        // RecyclerView asks for it.
        ProcessItem item = notifications.remove(index);
        notifyItemRemoved(index);

        // post the removed item on the bus
        List<ProcessItem> list = new ArrayList<>();
        list.add(item);
        // The removed item goes out alone in a new list tagged 1, whereas the group adapter posts
        // its removals tagged 0.
        RxBus.get().post(new ItemListHolder(list, 1));
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        NotificationItemBinding2 binding = DataBindingUtil.inflate(
                inflater, R.layout.list_item_notification, parent, false);
        return new NotificationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        holder.bind(notifications.get(position));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so one constant view type is enough.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return notifications.get(position).cacheSize;
    }

    @Override
    public int onGetSwipeReactionType(NotificationViewHolder holder, int position, int x, int y) {
        // Every row and position gets the same reaction flags, so all rows swipe the same way.
        return 8194;
    }

    @Override
    public void onSwipeItemStarted(NotificationViewHolder holder, int position) {

    }

    @Override
    public void onSetSwipeBackground(NotificationViewHolder holder, int position, int reaction) {

    }

    @Override
    public com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction onSwipeItem(NotificationViewHolder holder, int position,
                                                                int reaction) {
        // A reaction of 1 gets the default action and nothing is removed here. Any other reaction
        // removes the swiped row.
        if (reaction == 1) {
            return new com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault();
        }

        return new SwipeRemoveAction(this, position);
    }

    class NotificationViewHolder extends com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder {
        private NotificationItemBinding2 binding;

        NotificationViewHolder(NotificationItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Each holder gets its own PendingIntentSender as the binding's handler, set once at
            // creation.
            binding.setHandler(new PendingIntentSender());
        }

        @Override
        public View getSwipeableContainerView() {
            return binding.rootLayout;
        }

        void bind(ProcessItem processItem) {
            // The view model is created on the first bind and reused afterwards, with only its
            // item replaced.
            if (binding.getNotification() == null) {
                binding.setNotification(new NotificationItemViewModel(processItem));
            } else {
                binding.getNotification().setItem(processItem);
            }
        }
    }

    /**
     * The position is fixed when the action is made, so the list must not shift before onPerformAction() runs.
     */
    private class SwipeRemoveAction extends com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionRemoveItem {
        private NotificationAdapter adapter;
        private int position;

        private SwipeRemoveAction(NotificationAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        protected void onPerformAction() {
            // Delegates to the adapter's private removeNotification, which also posts the item on
            // the bus.
            adapter.removeNotification(position);
        }
    }
}
