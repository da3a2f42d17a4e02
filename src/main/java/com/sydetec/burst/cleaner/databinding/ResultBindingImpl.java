/*
 * Binds the result layout, which has no variables. The static table assigns four view ids to array
 * slots 1 to 4, the private constructor hands those views up with the FrameLayout root from slot
 * 0, and a first pass is scheduled. executeBindings only clears the pending flag.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydetec.burst.cleaner.R;

public class ResultBindingImpl extends ResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, so four ids need the 5 slots passed to mapBindings; each slot must match
    // the index read in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ad_layout, 1);
    sViewsWithIds.put(R.id.close_image, 2);
    sViewsWithIds.put(R.id.detail_text, 3);
    sViewsWithIds.put(R.id.result_text, 4);
  }

  /**
   * Every bit is set until the constructor's invalidateAll replaces the value with 1, so a pass
   * counts as pending from the start.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final FrameLayout rootLayout;

  public ResultBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ResultBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
    rootLayout = (FrameLayout) bindings[0];
    // Clears the root's tag after mapping, and setRootTag then ties the root view back to this
    // binding.
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 1 is the only flag this class uses; it stays until executeBindings zeroes it.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout declares no variables, so every id is rejected.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flag is read and reset under the lock so a request made during a pass is kept for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }
}
