/*
 * Stores the skip button, upgrade button, message and title of an upgrade dialog as public final
 * fields. A subclass maps these text views from the layout and passes them to the constructor.
 * Dialog code then sets text and click handlers through the fields.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class UpgradeDialogBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView buttonSkip;
    @NonNull
    public final TextView buttonUpgrade;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView title;
    /**
     * The arguments are stored in the order given, so a subclass must pass them as skip, upgrade,
     * message, then title.
     */
    protected UpgradeDialogBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView buttonSkip
        , TextView buttonUpgrade
        , TextView message
        , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonSkip = buttonSkip;
        this.buttonUpgrade = buttonUpgrade;
        this.message = message;
        this.title = title;
    }
}
