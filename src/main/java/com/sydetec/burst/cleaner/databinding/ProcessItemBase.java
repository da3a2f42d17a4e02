/*
 * Abstract base for a process list row binding: it keeps the title, icon and value views given at
 * construction, and the ProcessItemModel that a subclass stores through setProcess and reads when
 * binding.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.burst.cleaner.process.ProcessItemModel;

public abstract class ProcessItemBase extends ViewDataBinding {

  protected ProcessItemModel process;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView valueView;

  protected ProcessItemBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView titleView, ImageView iconView, TextView valueView) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.valueView = valueView;
  }

  public abstract void setProcess(@Nullable ProcessItemModel process);

  @Nullable
  public ProcessItemModel getProcess() {
    return process;
  }
}
