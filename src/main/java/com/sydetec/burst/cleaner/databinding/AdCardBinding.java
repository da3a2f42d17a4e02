/*
 * Maps a card layout whose root is a CardView onto AdCardBindingBase. mapBindings fills four
 * slots, and the private constructor casts them into the base fields. invalidateAll then flags a
 * rebind, which only clears the dirty state because the layout binds no variables.
 */
package com.sydetec.burst.cleaner.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydetec.burst.cleaner.R;

public class AdCardBinding extends com.sydetec.burst.cleaner.databinding.AdCardBindingBase  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot order differs from the base constructor's parameter order: slot 3 (the ad view
        // stub) is passed first, then slot 1 (close button) and slot 2 (content).
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.ad_view_stub, 3);
    }
    /**
     * -1 sets every bit, so the binding is pending from construction onward.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.v7.widget.CardView root;

    public AdCardBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdCardBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sydetec.burst.cleaner.ad.AdViewStub) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.root = (android.support.v7.widget.CardView) bindings[0];
        // Clears the root's plain tag after mapping, so getTag() on the card returns null.
        this.root.setTag(null);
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
        // Every variable id is refused, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is registered, so no change can arrive here.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The copied flags are not read; swapping them out under the lock is what ends the pending
        // state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
