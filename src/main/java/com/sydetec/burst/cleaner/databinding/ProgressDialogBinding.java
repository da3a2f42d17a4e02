/*
 * Stores an image view, three text views and a progress bar of a dialog-style layout as public
 * final fields, passed in already located by a subclass. No variables are declared.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Backup progress dialog views.
 */
public abstract class ProgressDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView savedHint;

    @NonNull
    public final TextView cancelButton;

    /**
     * Argument order is fixed by the subclass's indexes 1 to 5. hintText, savedHint and
     * cancelButton share a type, so swapping them would compile but store the wrong views.
     */
    protected ProgressDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView closeButton
        , TextView hintText
        , ProgressBar progressBar
        , TextView savedHint
        , TextView cancelButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.hintText = hintText;
        this.progressBar = progressBar;
        this.savedHint = savedHint;
        this.cancelButton = cancelButton;
    }
}
