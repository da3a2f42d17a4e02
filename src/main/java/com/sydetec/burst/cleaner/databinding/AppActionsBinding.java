/*
 * Exposes the three action buttons as final public fields, set once from the views a subclass
 * finds in the inflated layout. The root and the local field count go to ViewDataBinding
 * unchanged.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * App operation dialog views: open, back up and uninstall.
 */
public abstract class AppActionsBinding extends ViewDataBinding {

    @NonNull
    public final TextView openButton;

    @NonNull
    public final TextView backupButton;

    @NonNull
    public final TextView uninstallButton;

    /**
     * AppActionsBindingImpl passes 0 here, as it tracks no observable fields.
     */
    protected AppActionsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView openButton
        , TextView backupButton
        , TextView uninstallButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.openButton = openButton;
        this.backupButton = backupButton;
        this.uninstallButton = uninstallButton;
    }
}
