/*
 * Holds two text views and an image view of an inflated layout as public final fields, set once by
 * a subclass constructor. It declares no variables and no included bindings.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Notification guide dialog views: the OK button, the hint and the icon.
 */
public abstract class ItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView hint;

    @NonNull
    public final ImageView icon;

    protected ItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleView
        , TextView hint
        , ImageView icon
        ) {
        // localFieldCount comes from the subclass and sets the size of the base class's table of
        // observed fields.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.hint = hint;
        this.icon = icon;
    }
}
