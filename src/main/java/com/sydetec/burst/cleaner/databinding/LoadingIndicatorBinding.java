/*
 * Holds two image views and a text view of an inflated layout as public final fields, set once by
 * a subclass from an already mapped view array. It declares no variables.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Game launch views: the back button, the game icon and the count down text.
 */
public abstract class LoadingIndicatorBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView countDownText;

    protected LoadingIndicatorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView backButton
        , ImageView icon
        , TextView countDownText
        ) {
        // Each field is assigned exactly once here, so these references stay the same for the life
        // of the binding.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.icon = icon;
        this.countDownText = countDownText;
    }
}
