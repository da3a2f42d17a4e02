package com.sydetec.caller_ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Holds a row of the call history for one number: call type, date and duration. All fields are
 * set once in the constructor.
 */
public abstract class CallTypeItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView callTypeText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView durationText;

    protected CallTypeItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView callTypeText,
            TextView dateText,
            TextView durationText) {
        super(bindingComponent, root, localFieldCount);
        this.callTypeText = callTypeText;
        this.dateText = dateText;
        this.durationText = durationText;
    }
}
