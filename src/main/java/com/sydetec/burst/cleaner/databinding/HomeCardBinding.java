/*
 * Declares handles for the home card layout: a score ring, score and hint texts, a title, an icon,
 * a root layout and five LinearLayout cards. These are held in eleven final fields that the
 * constructor fills from views a subclass has already located. The HomeViewModel is stored in a
 * protected field that only setCard, implemented by the subclass, writes; there is no getter.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.sydetec.burst.cleaner.home.viewmodel.HomeViewModel;
import com.sydetec.burst.cleaner.view.TextViewPlus;

public abstract class HomeCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;
  @NonNull
  public final LinearLayout cleanCard;
  @NonNull
  public final LinearLayout boostCard;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final LinearLayout junkCard;
  @NonNull
  public final LinearLayout memoryCard;
  @NonNull
  public final LinearLayout batteryCard;
  @NonNull
  public final DonutProgress progressRing;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView scoreText;
  @NonNull
  public final TextViewPlus hintText;
  /**
   * Read by the subclass when a click arrives, so it can be replaced without redrawing any view.
   */
  protected HomeViewModel card;
  /**
   * Views of the same type are easy to swap in this positional list; the subclass's slot order
   * decides which view lands in which field.
   */
  protected HomeCardBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , TextView titleText, LinearLayout cleanCard, LinearLayout boostCard, ImageView iconImage
    , LinearLayout junkCard, LinearLayout memoryCard, LinearLayout batteryCard
    , DonutProgress progressRing, ConstraintLayout rootLayout, TextView scoreText
    , TextViewPlus hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cleanCard = cleanCard;
    this.boostCard = boostCard;
    this.iconImage = iconImage;
    this.junkCard = junkCard;
    this.memoryCard = memoryCard;
    this.batteryCard = batteryCard;
    this.progressRing = progressRing;
    this.rootLayout = rootLayout;
    this.scoreText = scoreText;
    this.hintText = hintText;
  }
  public abstract void setCard(@Nullable HomeViewModel card);

}
