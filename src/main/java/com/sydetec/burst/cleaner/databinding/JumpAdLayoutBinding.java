/*
 * Holds an ad layout's views as public final fields, each set once in the constructor: a
 * FrameLayout container, a title TextView, a JumpAdView, an icon ImageView and a RelativeLayout.
 * There are no variables and no included bindings.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydetec.burst.cleaner.view.JumpAdView;

public abstract class JumpAdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final JumpAdView jumpAdView;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final RelativeLayout adLayout;

  /**
   * Views must arrive in this parameter order; each is stored as given, and none is registered as
   * a contained binding.
   */
  protected JumpAdLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContainer, TextView adTitle, JumpAdView jumpAdView,
      ImageView adIcon, RelativeLayout adLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adTitle = adTitle;
    this.jumpAdView = jumpAdView;
    this.adIcon = adIcon;
    this.adLayout = adLayout;
  }
}
