/*
 * Declares the unlock clean screen views that code can reach, plus the presenter that the layout's
 * click handlers call. A generated subclass supplies the views and implements setHandler. The
 * handler field stays null until setHandler runs, and until then clicks do nothing in
 * AutoCleanBindingImpl.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sydetec.burst.cleaner.ad.AdViewStub;
import com.sydetec.burst.cleaner.autoclean.contract.AutoCleanContract;

/**
 * Unlock clean screen views and its handler variable.
 */
public abstract class AutoCleanBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftButton;

    @NonNull
    public final FrameLayout animLayout;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final ImageView completeIcon;

    @NonNull
    public final TextView optimizingHint;

    @NonNull
    public final AdViewStub adStub;

    /**
     * AutoCleanBindingImpl reads this at click time rather than at bind time. Replacing it
     * therefore takes effect on the next click without rebinding listeners.
     */
    @Nullable
    protected AutoCleanContract.Presenter handler;

    protected AutoCleanBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView leftButton
        , FrameLayout animLayout
        , LottieAnimationView lottieView
        , ImageView completeIcon
        , TextView optimizingHint
        , AdViewStub adStub
        ) {
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.animLayout = animLayout;
        this.lottieView = lottieView;
        this.completeIcon = completeIcon;
        this.optimizingHint = optimizingHint;
        this.adStub = adStub;
    }

    /**
     * Implementations store the presenter, mark it dirty and schedule a rebind. Null is accepted.
     */
    public abstract void setHandler(@Nullable AutoCleanContract.Presenter handler);
}
