/*
 * Holds the lock-success screen's views as public final fields: a ConstraintLayout, three
 * TextViews, an ImageView, a LottieAnimationView and a LinearLayout. The constructor forwards the
 * binding component, root and field count to ViewDataBinding and then stores each reference as
 * passed.
 */
package com.sydetec.applocker.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LockSuccessBindingBase extends ViewDataBinding {

    /**
     * Holds the animLayout argument, not the binding's root view; ViewDataBinding's getRoot
     * returns the latter.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final LinearLayout nameLayout;

    /**
     * Three TextView parameters sit side by side, so swapping two of them in a call compiles and
     * assigns the wrong views.
     */
    protected LockSuccessBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     ConstraintLayout animLayout, TextView titleText, TextView hintText,
                                     TextView nameText, ImageView iconImage, LottieAnimationView lottieView,
                                     LinearLayout nameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.root = animLayout;
        this.titleText = titleText;
        this.hintText = hintText;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.lottieView = lottieView;
        this.nameLayout = nameLayout;
    }
}
