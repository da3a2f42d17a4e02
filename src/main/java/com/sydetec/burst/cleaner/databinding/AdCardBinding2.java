/*
 * Abstract data-binding holder for a layout whose one named view is the exit button; a subclass
 * supplies that view through the protected constructor.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Exit screen views: the exit button.
 */
public abstract class AdCardBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView exitButton;

    /**
     * localFieldCount is handed to ViewDataBinding unchanged, and exitButton is stored once in a
     * final field.
     */
    protected AdCardBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView exitButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.exitButton = exitButton;
    }
}
