/*
 * Abstract base for a notification cleaner row binding: it keeps the title, checked and unchecked
 * images, description and icon views fixed at construction, plus the AppItemViewModel and
 * IgnoredAppToggleHandler that a subclass stores through the abstract setters. The constructor
 * forwards localFieldCount to ViewDataBinding, which sets how many observables the subclass may
 * register.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.burst.cleaner.notificationcleaner.viewmodel.AppItemViewModel;
import com.sydetec.burst.cleaner.notificationcleaner.viewmodel.IgnoredAppToggleHandler;

public abstract class NotificationItemBase extends ViewDataBinding {

  protected AppItemViewModel notificationItem;
  protected IgnoredAppToggleHandler listener;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final ImageView checkedView;
  @NonNull
  public final ImageView uncheckedView;
  @NonNull
  public final TextView descriptionView;
  @NonNull
  public final ImageView iconView;

  protected NotificationItemBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView titleView, ImageView checkedView, ImageView uncheckedView, TextView descriptionView,
      ImageView iconView) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.checkedView = checkedView;
    this.uncheckedView = uncheckedView;
    this.descriptionView = descriptionView;
    this.iconView = iconView;
  }

  public abstract void setNotificationItem(@Nullable AppItemViewModel notificationItem);

  @Nullable
  public AppItemViewModel getNotificationItem() {
    return notificationItem;
  }

  public abstract void setListener(@Nullable IgnoredAppToggleHandler listener);
}
