/*
 * Abstract base for an ignore-list row binding: it keeps the toggle and icon views given at
 * construction, plus the AppViewModel and IgnoreRemoveListener that a subclass stores through the
 * abstract setters and reads when binding or handling a tap.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.sydetec.burst.cleaner.ignorelist.AppViewModel;
import com.sydetec.burst.cleaner.ignorelist.IgnoreRemoveListener;

public abstract class IgnoreItemBase extends ViewDataBinding {

  protected AppViewModel item;
  protected IgnoreRemoveListener listener;
  @NonNull
  public final ImageView toggleView;
  @NonNull
  public final ImageView iconView;

  protected IgnoreItemBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView toggleView, ImageView iconView) {
    super(bindingComponent, root, localFieldCount);
    this.toggleView = toggleView;
    this.iconView = iconView;
  }

  public abstract void setListener(@Nullable IgnoreRemoveListener listener);

  public abstract void setItem(@Nullable AppViewModel item);

  @Nullable
  public AppViewModel getItem() {
    return item;
  }
}
