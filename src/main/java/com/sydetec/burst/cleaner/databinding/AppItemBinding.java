/*
 * Declares the binding for an app list row. It exposes the icon and summary views, keeps the row's
 * view model and click handler, and leaves to a subclass how setting either one schedules a
 * refresh.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.burst.cleaner.appmgr.ui.AppItemPresenterProxy;
import com.sydetec.burst.cleaner.appmgr.ui.AppItemViewModel;

public abstract class AppItemBinding extends ViewDataBinding {

  /**
   * Both fields stay null until their setters run; the subclass reads them during binding and when
   * the row is tapped.
   */
  protected AppItemViewModel item;
  protected AppItemPresenterProxy handler;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView summary;

  protected AppItemBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount,
                           final ImageView icon, final TextView summary) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.summary = summary;
  }

  @Nullable
  public AppItemViewModel getItem() {
    return item;
  }

  public abstract void setHandler(@Nullable AppItemPresenterProxy handler);

  public abstract void setItem(@Nullable AppItemViewModel item);
}
