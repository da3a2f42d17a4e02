/*
 * Declares the views of a screen with a temperature readout, a progress bar, two Lottie
 * animations, a list and a result area, plus one nullable presenter variable. The eleven views
 * arrive located through the constructor and are kept as public final fields. The presenter sits
 * in a protected field and is set through the abstract setProcessItem; a subclass implements that
 * setter to record the value and schedule a rebind.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sydetec.burst.cleaner.process.BoostContract;

/**
 * CPU cooler screen views and its presenter variable.
 */
public abstract class ProcessPageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView healthBackground;

    @NonNull
    public final TextView temperatureText;

    @NonNull
    public final TextView temperatureUnit;

    @NonNull
    public final TextView heatingCountHint;

    @NonNull
    public final TextView stopHint;

    @NonNull
    public final TextView stopProgress;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LottieAnimationView startAnimation;

    @NonNull
    public final LottieAnimationView repeatAnimation;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout resultLayout;

    /**
     * Read at click time by the subclass's click handler, which ignores clicks while this is null.
     */
    @Nullable
    protected BoostContract.BoostPresenter processItem;

    /**
     * Parameter order mirrors the subclass's array indexes 2 to 12. Several views share a type, so
     * a reordering would still compile but store the wrong views.
     */
    protected ProcessPageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView healthBackground
        , TextView temperatureText
        , TextView temperatureUnit
        , TextView heatingCountHint
        , TextView stopHint
        , TextView stopProgress
        , ProgressBar progressBar
        , LottieAnimationView startAnimation
        , LottieAnimationView repeatAnimation
        , RecyclerView recyclerView
        , LinearLayout resultLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.healthBackground = healthBackground;
        this.temperatureText = temperatureText;
        this.temperatureUnit = temperatureUnit;
        this.heatingCountHint = heatingCountHint;
        this.stopHint = stopHint;
        this.stopProgress = stopProgress;
        this.progressBar = progressBar;
        this.startAnimation = startAnimation;
        this.repeatAnimation = repeatAnimation;
        this.recyclerView = recyclerView;
        this.resultLayout = resultLayout;
    }

    /**
     * Abstract so each subclass can mark its own dirty bits when the presenter changes. Null is
     * accepted and disables the click handling.
     */
    public abstract void setProcessItem(@Nullable BoostContract.BoostPresenter processItem);
}
