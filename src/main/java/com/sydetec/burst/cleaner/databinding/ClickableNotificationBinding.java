/*
 * Declares the view handles and two variables, a NotificationItemViewModel and a
 * PendingIntentSender, for a clickable notification row. A subclass locates the four views and
 * passes them to the constructor, which stores them in final fields. setItem and setListener are
 * left to that subclass, which keeps the protected fields and the views in step.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.sydetec.burst.cleaner.notificationcleaner.viewmodel.NotificationItemViewModel;
import com.sydetec.burst.cleaner.notificationcleaner.viewmodel.PendingIntentSender;

public abstract class ClickableNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView detailText;
  /**
   * Read by getItem and by the subclass's click handling; null until setItem runs.
   */
  protected NotificationItemViewModel item;
  /**
   * This class offers no getter for it; only the subclass reads it.
   */
  protected PendingIntentSender listener;
  protected ClickableNotificationBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText,
      TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Nullable
  public NotificationItemViewModel getItem() {
    return item;
  }

  public abstract void setListener(@Nullable PendingIntentSender listener);

  public abstract void setItem(@Nullable NotificationItemViewModel item);

}
