/*
 * Declares the twelve views of the contact detail layout as public final fields that screen code
 * reads directly. A subclass casts the views found in the layout and passes them in declaration
 * order to the constructor, which hands the root and localFieldCount to ViewDataBinding before
 * storing them.
 */
package com.sydetec.caller_ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of the contact detail screen: the contact, the last call type and the action
 * buttons. All fields are set once in the constructor.
 */
public abstract class CallHistoryBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneNumberText;
    /**
     * callTypeImage is an ImageView, so the last call type is shown as a picture rather than as
     * text.
     */
    @NonNull
    public final ImageView callTypeImage;
    @NonNull
    public final TextView locationText;
    /**
     * callButton through historyButton are TextViews despite their names, so they take text and
     * click listeners as TextViews.
     */
    @NonNull
    public final TextView callButton;
    @NonNull
    public final TextView messageButton;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final TextView recordButton;
    @NonNull
    public final TextView historyButton;
    /**
     * A FrameLayout, so other code can place a child view into it.
     */
    @NonNull
    public final FrameLayout adContainer;

    protected CallHistoryBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView backButton,
            ImageView avatarImage,
            TextView nameText,
            TextView phoneNumberText,
            ImageView callTypeImage,
            TextView locationText,
            TextView callButton,
            TextView messageButton,
            TextView shareButton,
            TextView recordButton,
            TextView historyButton,
            FrameLayout adContainer) {
        // Java requires the super call first; ViewDataBinding receives localFieldCount to size its
        // tracking of observable fields, and the field assignments follow.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.phoneNumberText = phoneNumberText;
        this.callTypeImage = callTypeImage;
        this.locationText = locationText;
        this.callButton = callButton;
        this.messageButton = messageButton;
        this.shareButton = shareButton;
        this.recordButton = recordButton;
        this.historyButton = historyButton;
        this.adContainer = adContainer;
    }
}
