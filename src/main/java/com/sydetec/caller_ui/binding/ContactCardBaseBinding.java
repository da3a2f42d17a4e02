/*
 * Declares the five views of one call log row as public final fields; a subclass passes them in
 * already cast, and the constructor hands the root to ViewDataBinding first.
 */
package com.sydetec.caller_ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a call log row: photo, name, call type, time and the dial button. All fields are set once
 * in the constructor.
 */
public abstract class ContactCardBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView callTypeText;
    @NonNull
    public final TextView timeText;
    /**
     * The row's dial button is an ImageView, so it shows an icon and takes a click listener.
     */
    @NonNull
    public final ImageView callButton;

    protected ContactCardBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView avatarImage,
            TextView nameText,
            TextView callTypeText,
            TextView timeText,
            ImageView callButton) {
        // The super call comes first; the field assignments follow in parameter order.
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.callTypeText = callTypeText;
        this.timeText = timeText;
        this.callButton = callButton;
    }
}
