/*
 * Declares handles for a process row, with a title, an icon and a value text, plus a
 * ProcessRowModel slot. The constructor stores views a subclass has located. getProcess returns
 * the protected field that the subclass's setProcess writes before it redraws the row.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.burst.cleaner.process.ProcessRowModel;

public abstract class ProcessItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final TextView valueText;
  /**
   * Null until setProcess runs.
   */
  protected ProcessRowModel process;
  protected ProcessItemBinding2(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, ImageView iconImage, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.valueText = valueText;
  }

  @Nullable
  public ProcessRowModel getProcess() {
    return process;
  }

  public abstract void setProcess(@Nullable ProcessRowModel process);

}
