/*
 * Declares the nine views of the after-call layout as public final fields that screen code reads
 * directly. A subclass casts them from the mapped layout and passes them in order to the
 * constructor, which hands the root to ViewDataBinding first.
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
 * Holds the views of the after-call screen: the caller, the call and the call back, message and
 * detail buttons. All fields are set once in the constructor.
 */
public abstract class CallerDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    /**
     * callInfoText is a single TextView, so all call details are shown in one string.
     */
    @NonNull
    public final TextView callInfoText;
    @NonNull
    public final TextView locationText;
    /**
     * callButton, messageButton and detailButton are TextViews, so their labels and click
     * listeners are set as TextViews.
     */
    @NonNull
    public final TextView callButton;
    @NonNull
    public final TextView messageButton;
    @NonNull
    public final TextView detailButton;
    /**
     * A FrameLayout, so other code can add a child view into it.
     */
    @NonNull
    public final FrameLayout adContainer;

    protected CallerDetailBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView backButton,
            ImageView avatarImage,
            TextView nameText,
            TextView callInfoText,
            TextView locationText,
            TextView callButton,
            TextView messageButton,
            TextView detailButton,
            FrameLayout adContainer) {
        // The super call must come first; localFieldCount is the number of observable fields the
        // base class tracks.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.callInfoText = callInfoText;
        this.locationText = locationText;
        this.callButton = callButton;
        this.messageButton = messageButton;
        this.detailButton = detailButton;
        this.adContainer = adContainer;
    }
}
