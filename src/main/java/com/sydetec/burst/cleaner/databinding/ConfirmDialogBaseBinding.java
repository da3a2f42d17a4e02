/*
 * Stores the cancel button, submit button and hint text views of a confirm dialog as public final
 * fields. A subclass finds these views in the inflated layout and hands them to the constructor,
 * so dialog code can set text and click handlers without looking views up.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class ConfirmDialogBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final TextView hint;
    protected ConfirmDialogBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView btnCancel
        , TextView btnSubmit
        , TextView hint
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.hint = hint;
    }
}
