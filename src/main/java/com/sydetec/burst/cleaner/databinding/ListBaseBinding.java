/*
 * Holds typed references to a list screen's toolbar, swipe-refresh container, RecyclerView and
 * item-count views. Each is set once in the protected constructor from views that a subclass
 * resolves.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ListBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RelativeLayout countLayout;
    @NonNull
    public final TextView itemCount;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters run count layout, count text, list, refresh container, toolbar, which is not the
     * subclass's slot order, so callers must match by name rather than by slot number.
     */
    protected ListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout countLayout
            , TextView itemCount
            , RecyclerView recyclerView
            , SwipeRefreshLayout swipeRefreshLayout
            , Toolbar toolbar
    ) {
        // The subclass shown passes a localFieldCount of 0, so no observables are watched.
        super(bindingComponent, root, localFieldCount);
        this.countLayout = countLayout;
        this.itemCount = itemCount;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }
}
