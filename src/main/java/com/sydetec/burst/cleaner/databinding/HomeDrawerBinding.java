/*
 * Declares the home screen's drawer, navigation view and the binding of the included home content
 * layout. The constructor stores all three. It then registers the included binding as contained,
 * linking it to this binding as its container.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Home screen views: the drawer, its navigation view and the included home content.
 */
public abstract class HomeDrawerBinding extends ViewDataBinding {

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final AdvancedGuideBindingBase content;

    protected HomeDrawerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , DrawerLayout drawerLayout
        , NavigationView navigationView
        , AdvancedGuideBindingBase content
        ) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.content = content;
        // Must run after content is assigned, since it links that included binding to this one as
        // its container.
        setContainedBinding(this.content);
    }
}
