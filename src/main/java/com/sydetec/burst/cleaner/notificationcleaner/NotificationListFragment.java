/*
 * Shows captured notifications as a flat, swipeable list, without the grouping and expansion of
 * ExpandableNotificationFragment. onViewCreated wraps NotificationAdapter in the swipe manager's
 * adapter, attaches the touch guard and the swipe manager, and refills the list from the items
 * stored by setItems. addItem and updateItem reach the adapter only while the view exists, and
 * onDestroyView releases the managers and the wrapper chain.
 */
package com.sydetec.burst.cleaner.notificationcleaner;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.RecyclerBaseBinding;
import com.sydetec.burst.cleaner.fragment.BaseFragment;
import com.sydetec.burst.cleaner.model.ProcessItem;
import com.sydetec.burst.cleaner.notificationcleaner.adapter.NotificationAdapter;

import java.util.List;

public class NotificationListFragment extends BaseFragment {
    private RecyclerBaseBinding binding;
    private NotificationAdapter notificationAdapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView.Adapter wrappedAdapter;
    private RecyclerViewSwipeManager swipeManager;
    private com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager touchManager;
    /**
     * Holds the last list passed to setItems and outlives onDestroyView, so a recreated view can
     * be refilled from it.
     */
    private List<ProcessItem> items;

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // savedInstanceState is not read here, because the flat list has no expand state to
        // restore.
        super.onViewCreated(view, savedInstanceState);

        touchManager = new com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager();
        // Blocks vertical scrolling while swipe-dismiss animations run, so a drag does not start
        // on rows that are still moving.
        touchManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        touchManager.setEnabled(true);

        swipeManager = new RecyclerViewSwipeManager();

        notificationAdapter = new NotificationAdapter();

        // The only wrapper is the swipe adapter; the RecyclerView receives this wrapper rather
        // than notificationAdapter, and releaseAll in onDestroyView unwinds it.
        wrappedAdapter = swipeManager.createWrappedAdapter(notificationAdapter);

        com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator animator = new SwipeDismissItemAnimator();
        // With change animations off, updateItem redraws a row in place instead of cross-fading
        // it.
        animator.setSupportsChangeAnimations(false);

        // Vertical and not reversed, so rows appear in the order of the list given to the adapter.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(wrappedAdapter);
        binding.recyclerView.setItemAnimator(animator);
        binding.recyclerView.setHasFixedSize(false);

        touchManager.attachRecyclerView(binding.recyclerView);
        swipeManager.attachRecyclerView(binding.recyclerView);

        // Refills only a fresh, empty adapter and only if setItems was called earlier; a null
        // items list leaves the view empty.
        if (notificationAdapter.getItemCount() == 0 && items != null) {
            notificationAdapter.setNotifications(items);
        }
    }

    /**
     * The list is kept even without a view, so onViewCreated can apply it later; with a live
     * adapter it is applied at once.
     */
    public void setItems(List<ProcessItem> items) {
        this.items = items;
        if (notificationAdapter != null) {
            notificationAdapter.setNotifications(items);
        }
    }

    /**
     * An item that arrives while no view exists is dropped and not stored; it appears only if a
     * later setItems list includes it.
     */
    public void addItem(ProcessItem item) {
        if (notificationAdapter != null) {
            notificationAdapter.addNotification(item);
        }
    }

    public void updateItem(ProcessItem item) {
        if (notificationAdapter != null) {
            notificationAdapter.updateNotification(item);
        }
    }

    @Override
    public String getLabel() {
        return null;
    }

    /**
     * Teardown order: managers, then detaching the adapter and animator from the RecyclerView,
     * then the wrapped adapter. Once notificationAdapter is nulled, add and update calls do
     * nothing.
     */
    @Override
    public void onDestroyView() {
        if (swipeManager != null) {
            swipeManager.release();
            swipeManager = null;
        }
        if (touchManager != null) {
            touchManager.release();
            touchManager = null;
        }

        if (binding.recyclerView != null) {
            binding.recyclerView.setItemAnimator(null);
            binding.recyclerView.setAdapter(null);
        }

        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
        notificationAdapter = null;
        layoutManager = null;
        super.onDestroyView();
    }
}
