/*
 * Exposes the guide dialog's OK button as a final public view, set once by a subclass from the
 * inflated layout. No variables are declared.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Game boost guide dialog views: the OK button.
 */
public abstract class HintDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView okButton;

    /**
     * HintDialogBindingImpl passes 0 local fields.
     */
    protected HintDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView okButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.okButton = okButton;
    }
}
