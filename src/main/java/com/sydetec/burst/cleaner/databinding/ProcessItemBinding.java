/*
 * Binds one process row: a ProcessItemModel's icon and name go into the icon and title views, and
 * its memory text is formatted into the cpu_cooler_ram_used string for the value view. There is no
 * click handling; the only inputs are setProcess and change notices from the process, which is
 * observed in slot 0. Both set bit 0x1 under this object's lock and request a rebind.
 * executeBindings() then takes and clears the mask and rewrites all three views when bit 0x1 or
 * the first-bind bit 0x2 is pending.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.process.ProcessItemModel;

public class ProcessItemBinding extends ProcessItemBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;

  public ProcessItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
      @NonNull View view) {
    // Four slots: 0 root, 1 icon, 2 value, 3 title.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
  }

  private ProcessItemBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // A local field count of 1 reserves the observable slot that setProcess registers into.
    super(bindingComponent, view, 1
        , (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.valueView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks the first full bind. executeBindings() tests 0x3, so either this bit or the process bit
      // 0x1 refreshes all three views.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      // Only variable id 4 is accepted; other ids return false.
      case 4:
        setProcess((ProcessItemModel) variable);
        return true;
    }
    return false;
  }

  @Override
  public void setProcess(@Nullable ProcessItemModel Process) {
    // Moves the observer from the previous process to this one; a null process only unregisters.
    updateRegistration(0, Process);
    this.process = Process;
    synchronized (this) {
      // Bit 0x1 is set after the field is assigned, so the next executeBindings() reads the new process.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeProcess((ProcessItemModel) object, fieldId);
      }
    }
    return false;
  }

  /**
   * Returns true only for an all-properties notice; single-property notices do not mark the row
   * dirty.
   */
  private boolean onChangeProcess(ProcessItemModel Process, int fieldId) {
    // field id 0: the whole observable changed
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copy and clear happen under one lock, so bits set during the pass are kept for the next.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable processIcon = null;
    java.lang.String processGetName = null;
    ProcessItemModel process = this.process;
    java.lang.String valueViewJavaLangObjectResourcesGetStringRstringCpuCoolerRamUsedProcessMemoryText =
        null;
    java.lang.String processMemoryText = null;
    boolean dirtyFlagsP0 = (dirtyFlags & 0x3L) != 0;
    if (dirtyFlagsP0) {
      if (process != null) {
        processIcon = process.getIcon();
        processGetName = process.getName();
        processMemoryText = process.getMemoryText();
      }
      // Formatted even when process is null, in which case the memory argument passed to getString
      // is null.
      valueViewJavaLangObjectResourcesGetStringRstringCpuCoolerRamUsedProcessMemoryText =
          this.valueView.getResources().getString(R.string.cpu_cooler_ram_used, processMemoryText);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // A null process clears the icon and title, so a recycled row shows nothing stale.
      android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, processIcon);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, processGetName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.valueView,
          valueViewJavaLangObjectResourcesGetStringRstringCpuCoolerRamUsedProcessMemoryText);
    }
  }
}
