/*
 * Holds typed references to the views of a battery screen layout so callers can reach them without
 * searching the view tree. A concrete subclass walks the inflated layout, casts each found view to
 * its declared type and hands them all to the protected constructor. The constructor stores each
 * one in a final public field, so the references never change after that. ViewDataBinding supplies
 * the rebind machinery that the subclass drives.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import org.apmem.tools.layouts.FlowLayout;

public abstract class BatteryBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final View animFive;
    @NonNull
    public final View animFour;
    @NonNull
    public final View animOne;
    @NonNull
    public final View animThree;
    @NonNull
    public final View animTwo;
    @NonNull
    public final View bgBattery;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final FrameLayout centerLayout;
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final TextView hint;
    @NonNull
    public final TextView leftHour;
    @NonNull
    public final TextView leftMin;
    @NonNull
    public final LottieAnimationView scanLottieView;
    @NonNull
    public final LottieAnimationView showLottieView;
    @NonNull
    public final FrameLayout timeLayout;

    /**
     * Takes every view already resolved and cast by the subclass. Callers must follow the
     * parameter order here, not the layout order: all five anim views share the type View, so a
     * swap would still compile.
     */
    protected BatteryBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , View animFive
            , View animFour
            , View animOne
            , View animThree
            , View animTwo
            , View bgBattery
            , ImageView btnBack
            , FrameLayout centerLayout
            , FlowLayout flowLayout
            , TextView hint
            , TextView leftHour
            , TextView leftMin
            , LottieAnimationView scanLottieView
            , LottieAnimationView showLottieView
            , FrameLayout timeLayout
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
        // shown passes 0.
        super(bindingComponent, root, localFieldCount);
        this.animFive = animFive;
        this.animFour = animFour;
        this.animOne = animOne;
        this.animThree = animThree;
        this.animTwo = animTwo;
        this.bgBattery = bgBattery;
        this.btnBack = btnBack;
        this.centerLayout = centerLayout;
        this.flowLayout = flowLayout;
        this.hint = hint;
        this.leftHour = leftHour;
        this.leftMin = leftMin;
        this.scanLottieView = scanLottieView;
        this.showLottieView = showLottieView;
        this.timeLayout = timeLayout;
    }
}
