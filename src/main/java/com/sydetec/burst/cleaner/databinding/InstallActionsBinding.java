/*
 * Holds the two text views of an inflated layout as public final fields, filled once by a subclass
 * constructor after the view tree is mapped. It declares no variables.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Backed-up app dialog views: install and delete.
 */
public abstract class InstallActionsBinding extends ViewDataBinding {

    @NonNull
    public final TextView installButton;

    @NonNull
    public final TextView deleteButton;

    protected InstallActionsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView installButton
        , TextView deleteButton
        ) {
        super(bindingComponent, root, localFieldCount);
        // The views arrive already located; this class only stores them and never searches the
        // tree itself.
        this.installButton = installButton;
        this.deleteButton = deleteButton;
    }
}
