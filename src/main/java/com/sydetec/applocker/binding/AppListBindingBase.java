/*
 * Holds the app-list screen's views as public final fields, plus the SetupContract.Presenter
 * variable, and leaves setViewModel and the rebind logic to a subclass such as AppListBinding. The
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * stores each view reference unchanged. Screen code reaches the recycler, swipe layout, title bar
 * and icons through these fields.
 */
package com.sydetec.applocker.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sydetec.applocker.mvp.contract.SetupContract;

public abstract class AppListBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    @NonNull
    public final LinearLayout titleBar;

    protected AppListBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 ImageView leftIcon, ImageView rightIcon, RecyclerView recyclerView,
                                 SwipeRefreshLayout swipeLayout, LinearLayout titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.titleBar = titleBar;
    }
    /**
     * Implementations store the presenter in viewModel and schedule a rebind. AppListBinding reads
     * it again on every click rather than caching it in the listeners.
     */
    public abstract void setViewModel(@Nullable SetupContract.Presenter viewModel);
    @Nullable
    protected SetupContract.Presenter viewModel;
}
