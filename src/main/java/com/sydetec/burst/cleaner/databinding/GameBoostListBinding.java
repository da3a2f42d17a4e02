/*
 * Declares the game boost add screen's swipe refresh and list views, plus the add presenter that
 * the back button calls. A subclass passes the views in once and implements setGameBoostItem. The
 * presenter field is null until then.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydetec.burst.cleaner.gameboost.GameBoostAddContract;

/**
 * Game boost add screen views and its presenter variable.
 */
public abstract class GameBoostListBinding extends ViewDataBinding {

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * GameBoostListBindingImpl looks this up at each click, so replacing it needs no listener
     * rebinding.
     */
    @Nullable
    protected GameBoostAddContract.GameBoostAddPresenter gameBoostItem;

    protected GameBoostListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , SwipeRefreshLayout swipeRefresh
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    /**
     * Null is accepted; clicks then do nothing.
     */
    public abstract void setGameBoostItem(@Nullable GameBoostAddContract.GameBoostAddPresenter gameBoostItem);
}
