/*
 * Exposes the game boost float's count down text and its hint as final public views. A subclass
 * hands them in once from the inflated layout; no variables or setters are declared.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Game boost float views: the count down and its hint.
 */
public abstract class CountDownTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView countDownView;

    @NonNull
    public final TextView countDownHint;

    /**
     * localFieldCount goes straight to ViewDataBinding, and CountDownTextBindingImpl passes 0.
     */
    protected CountDownTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView countDownView
        , TextView countDownHint
        ) {
        super(bindingComponent, root, localFieldCount);
        this.countDownView = countDownView;
        this.countDownHint = countDownHint;
    }
}
