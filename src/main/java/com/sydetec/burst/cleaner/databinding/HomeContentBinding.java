/*
 * Holds typed references to the home screen views: three text buttons, a notification count, a
 * content layout, an empty-state layout and a view pager that cannot be swiped. A subclass looks
 * the views up and hands them to the constructor, which stores them in final public fields, so
 * callers reach each view without searching the hierarchy.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydetec.burst.cleaner.view.NonSwipeableViewPager;

public abstract class HomeContentBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnApp;
    @NonNull
    public final TextView btnDelete;
    @NonNull
    public final TextView btnTime;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout emptyHint;
    @NonNull
    public final TextView notificationCount;
    @NonNull
    public final NonSwipeableViewPager viewPager;

    protected HomeContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView btnApp
        , TextView btnDelete
        , TextView btnTime
        , LinearLayout contentLayout
        , LinearLayout emptyHint
        , TextView notificationCount
        , NonSwipeableViewPager viewPager
        ) {
        // localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because this
        // layout observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.btnApp = btnApp;
        this.btnDelete = btnDelete;
        this.btnTime = btnTime;
        this.contentLayout = contentLayout;
        this.emptyHint = emptyHint;
        this.notificationCount = notificationCount;
        this.viewPager = viewPager;
    }

}
