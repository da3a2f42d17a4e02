/*
 * Declares the result screen's views and its two variables for the subclass that binds them. The
 * views are a header with a close button and an icon, a Lottie animation view, an ad stub, a
 * scrolling column of ResultCard entries for junk cleaning, phone boost, CPU cooling, battery
 * saving and app lock, and a special card. The subclass resolves every view once in its
 * constructor and passes it here, so all the view fields are final. presenter and viewModel are
 * written only through the abstract setters, which in the subclass also mark the binding dirty and
 * schedule a rebind.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.sydetec.burst.cleaner.ad.AdViewStub;
import com.sydetec.burst.cleaner.result.ResultContract;
import com.sydetec.burst.cleaner.result.ResultViewModel;
import com.sydetec.burst.cleaner.view.ObservableScrollView;
import com.sydetec.burst.cleaner.view.ResultCard;
import com.sydetec.burst.cleaner.view.TextViewPlus;

public abstract class ResultPageBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final AdViewStub adView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final View bgMask;
    @NonNull
    public final View bgTitle;
    @NonNull
    public final ImageView cleanIcon;
    @NonNull
    public final ResultCard cardAppLock;
    @NonNull
    public final ResultCard cardBatterySave;
    @NonNull
    public final LinearLayout cardContentLayout;
    @NonNull
    public final ResultCard cardCpuCooler;
    @NonNull
    public final ResultCard cardJunkClean;
    @NonNull
    public final ResultCard cardPhoneBoost;
    @NonNull
    public final ResultCard cardSpecial;
    @NonNull
    public final TextViewPlus cleanHint;
    @NonNull
    public final ImageView cleanSign;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final ObservableScrollView scrollView;
    // variables
    protected ResultContract.ResultPresenter presenter;
    /**
     * Source of the card visibilities, icons and texts; a null value leaves those outputs at
     * default values on the next rebind.
     */
    protected ResultViewModel viewModel;

    protected ResultPageBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView closeButton
        , AdViewStub adView
        , ConstraintLayout headerLayout
        , ImageView iconImage
        , View bgMask
        , View bgTitle
        , ImageView cleanIcon
        , ResultCard cardAppLock
        , ResultCard cardBatterySave
        , LinearLayout cardContentLayout
        , ResultCard cardCpuCooler
        , ResultCard cardJunkClean
        , ResultCard cardPhoneBoost
        , ResultCard cardSpecial
        , TextViewPlus cleanHint
        , ImageView cleanSign
        , LottieAnimationView lottieView
        , ObservableScrollView scrollView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.adView = adView;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.bgMask = bgMask;
        this.bgTitle = bgTitle;
        this.cleanIcon = cleanIcon;
        this.cardAppLock = cardAppLock;
        this.cardBatterySave = cardBatterySave;
        this.cardContentLayout = cardContentLayout;
        this.cardCpuCooler = cardCpuCooler;
        this.cardJunkClean = cardJunkClean;
        this.cardPhoneBoost = cardPhoneBoost;
        this.cardSpecial = cardSpecial;
        this.cleanHint = cleanHint;
        this.cleanSign = cleanSign;
        this.lottieView = lottieView;
        this.scrollView = scrollView;
    }
    /**
     * Accepts null; in ResultPageBinding a null presenter makes every click callback do nothing.
     */
    public abstract void setPresenter(@Nullable ResultContract.ResultPresenter presenter);
    /**
     * Accepts null; a null view model makes the next rebind show default values.
     */
    public abstract void setViewModel(@Nullable ResultViewModel viewModel);

}
