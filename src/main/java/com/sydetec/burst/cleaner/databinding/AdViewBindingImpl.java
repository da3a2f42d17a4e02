/*
 * Binds the ad card layout, which has no bound variables. Three view ids map to array slots 1 to
 * 3, slot 0 holds the CardView root, and the constructor passes those views up and schedules a
 * first pass. The dirty flags only tell whether a pass is pending, and executeBindings clears them
 * and sets nothing.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.ad.AdViewStub;

public class AdViewBindingImpl extends AdViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each slot here must match the index read in the private constructor; for example, btn_close
    // goes to slot 1 and becomes closeButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_close, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.ad_view_stub, 3);
  }

  private long mDirtyFlags = -1L;
  @NonNull
  private final CardView rootCard;

  public AdViewBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Four slots: the root plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AdViewBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0, (AdViewStub) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
    rootCard = (CardView) bindings[0];
    rootCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 1 is this class's only flag; any nonzero value marks a pending pass until executeBindings
      // zeroes it.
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
    // No variables exist here, so every id is rejected with false.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }
}
