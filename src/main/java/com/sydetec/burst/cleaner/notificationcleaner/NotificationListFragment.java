package com.sydetec.burst.cleaner.notificationcleaner;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.h6ah4i.android.widget.advrecyclerview.b.e;
import com.h6ah4i.android.widget.advrecyclerview.e.c;
import com.h6ah4i.android.widget.advrecyclerview.g.f;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.RecyclerBaseBinding;
import com.sydetec.burst.cleaner.fragment.BaseFragment;
import com.sydetec.burst.cleaner.model.ProcessItem;
import com.sydetec.burst.cleaner.notificationcleaner.adapter.NotificationAdapter;

import java.util.List;

/**
 * Flat, swipeable list of notification items. Items given before the view exists are kept and
 * applied when it is created.
 */
public class NotificationListFragment extends BaseFragment {
    private RecyclerBaseBinding binding;
    private NotificationAdapter notificationAdapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView.Adapter wrappedAdapter;
    private c swipeManager;
    private com.h6ah4i.android.widget.advrecyclerview.f.a_2 touchManager;
    private List<ProcessItem> items;

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        touchManager = new com.h6ah4i.android.widget.advrecyclerview.f.a_2();
        touchManager.b(true);
        touchManager.a(true);

        swipeManager = new c();

        notificationAdapter = new NotificationAdapter();

        // Only the swipe wrapper is used, because this list has no expandable groups.
        wrappedAdapter = swipeManager.a(notificationAdapter);

        com.h6ah4i.android.widget.advrecyclerview.b.c animator = new e();
        animator.setSupportsChangeAnimations(false);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(wrappedAdapter);
        binding.recyclerView.setItemAnimator(animator);
        binding.recyclerView.setHasFixedSize(false);

        touchManager.a(binding.recyclerView);
        swipeManager.a(binding.recyclerView);

        // Applies items that arrived before the view existed, but only if the adapter is still
        // empty.
        if (notificationAdapter.getItemCount() == 0 && items != null) {
            notificationAdapter.setItems(items);
        }
    }

    public void setItems(List<ProcessItem> items) {
        this.items = items;
        if (notificationAdapter != null) {
            notificationAdapter.setItems(items);
        }
    }

    /**
     * Not cached: an item added while there is no view is dropped, and items is not updated.
     */
    public void addItem(ProcessItem item) {
        if (notificationAdapter != null) {
            notificationAdapter.addItem(item);
        }
    }

    public void removeItem(ProcessItem item) {
        if (notificationAdapter != null) {
            notificationAdapter.removeItem(item);
        }
    }

    @Override
    public String getLabel() {
        return null;
    }

    /**
     * Teardown order: managers, then detaching the adapter and animator from the RecyclerView,
     * then the wrapped adapter. Once notificationAdapter is nulled, add and remove calls do
     * nothing.
     */
    @Override
    public void onDestroyView() {
        if (swipeManager != null) {
            swipeManager.b();
            swipeManager = null;
        }
        if (touchManager != null) {
            touchManager.b();
            touchManager = null;
        }

        if (binding.recyclerView != null) {
            binding.recyclerView.setItemAnimator(null);
            binding.recyclerView.setAdapter(null);
        }

        if (wrappedAdapter != null) {
            f.a(wrappedAdapter);
            wrappedAdapter = null;
        }
        notificationAdapter = null;
        layoutManager = null;
        super.onDestroyView();
    }
}
