/*
 * Binds a square layout root and its cover image to ImageViewBindingBase. mapBindings fills two
 * slots, and the private constructor casts slot 0 to the root and passes slot 1 on as the image,
 * then marks everything dirty. With no variables, a rebind only swaps the dirty flag back to zero.
 */
package com.sydetec.burst.cleaner.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydetec.burst.cleaner.R;

public class SquareCoverBinding extends com.sydetec.burst.cleaner.databinding.ImageViewBindingBase  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The cover image's ID maps to slot 1, the only child slot.
        sViewsWithIds.put(R.id.cover, 1);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.sydetec.burst.cleaner.view.SquareLayout squareLayout;

    public SquareCoverBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SquareCoverBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Slot 0 is always the root, so this cast requires the layout's root to be a SquareLayout.
        this.squareLayout = (com.sydetec.burst.cleaner.view.SquareLayout) bindings[0];
        this.squareLayout.setTag(null);
        // Uses the root View parameter, which is the same object as the field assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, since the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from the copied flags; clearing them under the lock ends the pending
        // state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
