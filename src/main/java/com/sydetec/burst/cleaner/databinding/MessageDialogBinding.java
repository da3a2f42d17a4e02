/*
 * Stores the four text views of a dialog-style layout as public final fields, handed in already
 * located by a subclass. No variables, included layouts or listeners are declared here.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Message dialog views: title, message and the two buttons.
 */
public abstract class MessageDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final TextView dialogMessage;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final TextView positiveButton;

    /**
     * All four views share one type, so correct wiring depends on the subclass passing them in
     * exactly this order.
     */
    protected MessageDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView dialogTitle
        , TextView dialogMessage
        , TextView negativeButton
        , TextView positiveButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }
}
