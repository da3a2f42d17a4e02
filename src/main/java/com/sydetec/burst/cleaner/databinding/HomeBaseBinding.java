/*
 * Holds the home screen views and the HomeViewModel they bind to. The views are two Lottie
 * animations, the app name text, two images and three ViewStubProxy wrappers for the app-lock
 * guide and the two ad sections. A concrete subclass maps and wraps these views, passes them to
 * the constructor and implements setViewModel. Callers use the public fields directly and reach
 * stub content through the proxies.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sydetec.burst.cleaner.home.viewmodel.HomeViewModel;

public abstract class HomeBaseBinding extends ViewDataBinding {
    // variables
    protected HomeViewModel viewModel;

    @NonNull
    public final LottieAnimationView upgradeLottie;
    @NonNull
    public final ViewStubProxy appLockGuideStub;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final ImageView guideImage;
    @NonNull
    public final LottieAnimationView settingsLottie;
    @NonNull
    public final ImageView hintImage;
    @NonNull
    public final ViewStubProxy adStubNoAd;
    @NonNull
    public final ViewStubProxy adStubWithAd;
    /**
     * The three ViewStubProxy arguments stand for sections whose stubs may not be inflated yet;
     * their inflated views are reached through the proxy, not through a direct view field.
     */
    protected HomeBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LottieAnimationView upgradeLottie
        , ViewStubProxy appLockGuideStub
        , TextView appNameText
        , ImageView guideImage
        , LottieAnimationView settingsLottie
        , ImageView hintImage
        , ViewStubProxy adStubNoAd
        , ViewStubProxy adStubWithAd
    ) {
        super(bindingComponent, root, localFieldCount);
        this.upgradeLottie = upgradeLottie;
        this.appLockGuideStub = appLockGuideStub;
        this.appNameText = appNameText;
        this.guideImage = guideImage;
        this.settingsLottie = settingsLottie;
        this.hintImage = hintImage;
        this.adStubNoAd = adStubNoAd;
        this.adStubWithAd = adStubWithAd;
    }
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
