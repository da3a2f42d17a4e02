/*
 * Shows captured notifications grouped by app in an expandable, swipeable RecyclerView.
 * onViewCreated builds the adapter chain, with the group adapter wrapped first by the expandable
 * item manager and then by the swipe manager, attaches the touch guard, swipe and expand managers,
 * and restores the expand state saved in the Bundle. Groups passed to setGroupedItems before the
 * view exists are kept in groupedItems and applied once the adapter is built. addItem and
 * updateItem reach the adapter only while the view exists, and onDestroyView releases the managers
 * and the wrapper chain.
 */
package com.sydetec.burst.cleaner.notificationcleaner;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.RecyclerBaseBinding;
import com.sydetec.burst.cleaner.fragment.BaseFragment;
import com.sydetec.burst.cleaner.model.ProcessItem;
import com.sydetec.burst.cleaner.notificationcleaner.adapter.NotificationGroupAdapter;

import java.util.List;

public class ExpandableNotificationFragment extends BaseFragment {
    private RecyclerBaseBinding binding;
    private RecyclerViewExpandableItemManager itemManager;
    private LinearLayoutManager layoutManager;
    private NotificationGroupAdapter groupAdapter;
    private RecyclerView.Adapter wrappedAdapter;
    private RecyclerViewSwipeManager swipeManager;
    private com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager touchManager;
    /**
     * Holds the last list passed to setGroupedItems and outlives onDestroyView, so a recreated
     * view can refill its new adapter from it.
     */
    private List<Pair<ProcessItem, List<ProcessItem>>> groupedItems;

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reads back the expanded and collapsed group state that onSaveInstanceState stored under
        // the same key; on first creation the Bundle is null and the manager starts with its
        // default state.
        final Parcelable eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable("RecyclerViewExpandableItemManager") : null;
        itemManager = new RecyclerViewExpandableItemManager(eimSavedState);

        touchManager = new com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager();
        // Blocks vertical scrolling while swipe-dismiss animations run, so a drag does not start
        // on items that are still moving.
        touchManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        touchManager.setEnabled(true);

        swipeManager = new RecyclerViewSwipeManager();

        groupAdapter = new NotificationGroupAdapter(itemManager);

        // The expandable wrapper sits inside and the swipe wrapper outside; only the outermost
        // adapter is given to the RecyclerView, and WrapperAdapterUtils.releaseAll later unwinds
        // this same chain.
        wrappedAdapter = itemManager.createWrappedAdapter(groupAdapter);
        wrappedAdapter = swipeManager.createWrappedAdapter(wrappedAdapter);

        com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator animator = new SwipeDismissItemAnimator();
        // With change animations off, an updateItem that rebinds a row redraws it in place instead
        // of cross-fading.
        animator.setSupportsChangeAnimations(false);

        layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(wrappedAdapter);
        binding.recyclerView.setItemAnimator(animator);
        binding.recyclerView.setHasFixedSize(false);

        // The touch guard, the swipe manager and the expandable manager are attached in that
        // order, each adding its own listeners to the same RecyclerView.
        touchManager.attachRecyclerView(binding.recyclerView);
        swipeManager.attachRecyclerView(binding.recyclerView);
        itemManager.attachRecyclerView(binding.recyclerView);

        // Refills only when the new adapter is empty and a list arrived earlier; if groupedItems
        // is still null the list stays empty until setGroupedItems is called.
        if (groupAdapter.getItemCount() == 0 && groupedItems != null) {
            groupAdapter.setGroups(groupedItems);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // itemManager is null once onDestroyView has run, so a save made after that stores
        // nothing, and the next onViewCreated starts from the default expand state.
        if (itemManager != null) {
            outState.putParcelable("RecyclerViewExpandableItemManager", itemManager.getSavedState());
        }
    }

    /**
     * Teardown order: managers, then detaching the adapter and animator from the RecyclerView,
     * then the wrapped adapter. With groupAdapter nulled, later add and update calls do nothing.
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
        if (itemManager != null) {
            itemManager.release();
            itemManager = null;
        }

        if (binding.recyclerView != null) {
            binding.recyclerView.setItemAnimator(null);
            binding.recyclerView.setAdapter(null);
        }

        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
        groupAdapter = null;
        layoutManager = null;
        super.onDestroyView();
    }

    /**
     * The list is stored even when no view exists, so onViewCreated can apply it later; while the
     * adapter is live, the list is applied at once.
     */
    public void setGroupedItems(List<Pair<ProcessItem, List<ProcessItem>>> groupedItems) {
        this.groupedItems = groupedItems;
        if (groupAdapter != null) {
            groupAdapter.setGroups(groupedItems);
        }
    }

    /**
     * Unlike setGroupedItems, an item that arrives with no view is dropped and not stored, so it
     * shows up only if a later setGroupedItems list contains it.
     */
    public void addItem(ProcessItem item) {
        if (groupAdapter != null) {
            groupAdapter.insertNotification(item);
        }
    }

    public void updateItem(ProcessItem item) {
        if (groupAdapter != null) {
            groupAdapter.updateNotification(item);
        }
    }

    @Override
    public String getLabel() {
        return null;
    }
}
