/*
 * Declares the view handles and the NotificationItemViewModel slot for a notification group row.
 * The constructor receives views a subclass has already located and stores them in final fields.
 * The item lives in a protected field: getItem reads it, and the subclass's setItem writes it and
 * redraws the six views.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.burst.cleaner.notificationcleaner.viewmodel.NotificationItemViewModel;

public abstract class CleanerGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;
  @NonNull
  public final ImageView arrowImage;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  /**
   * Null until setItem runs. getItem returns whatever was last passed to setItem, even before the
   * rebind that shows it has happened.
   */
  protected NotificationItemViewModel item;
  protected CleanerGroupItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , TextView countText, ImageView arrowImage, ConstraintLayout rootLayout, ImageView iconImage
    , TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.arrowImage = arrowImage;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
  @Nullable
  public NotificationItemViewModel getItem() {
    return item;
  }
  public abstract void setItem(@Nullable NotificationItemViewModel item);

}
