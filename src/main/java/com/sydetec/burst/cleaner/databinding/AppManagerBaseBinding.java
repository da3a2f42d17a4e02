/*
 * Holds final references to the views of an app-list layout and the presenter it binds to. The
 * views are the back, search and sort buttons, the header, the title, the toolbar, the refresh
 * layout and the RecyclerView. A concrete subclass maps these views from the inflated tree and
 * passes them up through the constructor. It also implements setViewModel, so callers reach the
 * views directly and give the presenter through that one method.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydetec.burst.cleaner.appmgr.ui.AppListContract;

public abstract class AppManagerBaseBinding extends ViewDataBinding {
    // variables
    protected AppListContract.AppItemPresenter viewModel;

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final ImageView sortButton;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView appRecyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;
    protected AppManagerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView backButton
        , ImageView searchButton
        , ImageView sortButton
        , RelativeLayout headerLayout
        , TextView titleText
        , RecyclerView appRecyclerView
        , SwipeRefreshLayout refreshLayout
        , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.sortButton = sortButton;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.appRecyclerView = appRecyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
    /**
     * Abstract because the concrete binding decides how a new presenter marks the binding dirty
     * and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable AppListContract.AppItemPresenter viewModel);
}
