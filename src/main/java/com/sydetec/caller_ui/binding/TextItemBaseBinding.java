package com.sydetec.caller_ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Holds the date header row of the call log; the row itself is the text. All fields are set once
 * in the constructor.
 */
public abstract class TextItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    protected TextItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
