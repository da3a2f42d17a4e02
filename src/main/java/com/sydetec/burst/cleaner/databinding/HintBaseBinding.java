/*
 * Holds typed references to a hint layout's close area, down-arrow image and hint text. The
 * protected constructor assigns them once from views the subclass resolves.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

public abstract class HintBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout closeLayout;
    @NonNull
    public final AppCompatImageView arrowDown;
    @NonNull
    public final AppCompatTextView hintText;

    /**
     * The three views arrive in close, arrow, text order, and the subclass must match that order
     * whatever their slot numbers are.
     */
    protected HintBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FrameLayout closeLayout
            , AppCompatImageView arrowDown
            , AppCompatTextView hintText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeLayout = closeLayout;
        this.arrowDown = arrowDown;
        this.hintText = hintText;
    }
}
