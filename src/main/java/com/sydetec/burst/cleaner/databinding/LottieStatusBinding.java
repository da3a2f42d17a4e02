/*
 * Holds handles for a status layout made of a text view, a LinearLayout content area and a
 * LottieAnimationView, stored in final fields by a constructor that receives the views already
 * located. It declares no variables, so callers update these views directly through the fields.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView statusText;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final LottieAnimationView animationView;
  protected LottieStatusBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView statusText, LinearLayout contentLayout, LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.contentLayout = contentLayout;
    this.animationView = animationView;
  }
}
