/*
 * Holds a boost screen's LinearLayout, Lottie animation view and text view as public final fields,
 * together with two included result bindings, one an AdResultBinding and one a ResultBinding. Both
 * included bindings are registered as contained, so their rebinds go through this binding.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LauncherBoostBinding extends ViewDataBinding {
  @NonNull
  public final AdResultBinding includeLauncherBoost;

  @NonNull
  public final LinearLayout boostLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ResultBinding includeLauncherBoostNoAds;

  @NonNull
  public final TextView textBoosting;

  /**
   * Arguments must follow this order; the two included bindings are registered as contained right
   * after each is stored.
   */
  protected LauncherBoostBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AdResultBinding includeLauncherBoost, LinearLayout boostLayout,
      LottieAnimationView lottieView, ResultBinding includeLauncherBoostNoAds,
      TextView textBoosting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLauncherBoost = includeLauncherBoost;
     setContainedBinding(this.includeLauncherBoost);
    this.boostLayout = boostLayout;
    this.lottieView = lottieView;
    this.includeLauncherBoostNoAds = includeLauncherBoostNoAds;
     setContainedBinding(this.includeLauncherBoostNoAds);
    this.textBoosting = textBoosting;
  }
}
