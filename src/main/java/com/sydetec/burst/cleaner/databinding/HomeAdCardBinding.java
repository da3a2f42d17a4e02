/*
 * Declares handles for a home card layout with a score ring, five LinearLayout cards, title, score
 * and hint texts, icon and arrow images, and an ad area made of an AdViewStub and a FrameLayout.
 * The constructor takes fourteen already-located views from a subclass and stores each in a final
 * field, so callers reach the views directly through this object. The HomeViewModel is kept in a
 * protected field and is set only through the abstract setCard, which leaves the subclass to
 * decide how the model reaches views and clicks.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.sydetec.burst.cleaner.ad.AdViewStub;
import com.sydetec.burst.cleaner.home.viewmodel.HomeViewModel;
import com.sydetec.burst.cleaner.view.TextViewPlus;

public abstract class HomeAdCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final AdViewStub adStub;
  @NonNull
  public final FrameLayout adContainer;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final LinearLayout cleanCard;
  @NonNull
  public final LinearLayout boostCard;
  @NonNull
  public final ImageView arrowImage;
  @NonNull
  public final LinearLayout junkCard;
  @NonNull
  public final LinearLayout memoryCard;
  @NonNull
  public final LinearLayout batteryCard;
  @NonNull
  public final DonutProgress progressRing;
  @NonNull
  public final TextView scoreText;
  @NonNull
  public final TextViewPlus hintText;
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * This class offers no getter, so only subclasses can read the model back.
   */
  protected HomeViewModel card;
  /**
   * The parameter order must match the order in which the subclass passes its located views.
   * Swapping two views of the same type, such as two of the LinearLayouts, still compiles but
   * stores the wrong view in each field.
   */
  protected HomeAdCardBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, AdViewStub adStub, FrameLayout adContainer,
      TextView titleText, LinearLayout cleanCard, LinearLayout boostCard, ImageView arrowImage,
      LinearLayout junkCard, LinearLayout memoryCard, LinearLayout batteryCard,
      DonutProgress progressRing, TextView scoreText, TextViewPlus hintText,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.adStub = adStub;
    this.adContainer = adContainer;
    this.titleText = titleText;
    this.cleanCard = cleanCard;
    this.boostCard = boostCard;
    this.arrowImage = arrowImage;
    this.junkCard = junkCard;
    this.memoryCard = memoryCard;
    this.batteryCard = batteryCard;
    this.progressRing = progressRing;
    this.scoreText = scoreText;
    this.hintText = hintText;
    this.rootLayout = rootLayout;
  }
  public abstract void setCard(@Nullable HomeViewModel card);

}
