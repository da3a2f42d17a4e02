/*
 * Ties a ConstraintLayout root holding a view pager, a guide view and a tab layout to
 * AdvancedGuideBindingBase. mapBindings builds a four-slot array from the ID table. The private
 * constructor casts slots 1–3 into the base fields in the base's parameter order. The binding
 * stays variable-free, so executeBindings only clears its flag.
 */
package com.sydetec.burst.cleaner.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydetec.burst.cleaner.R;

public class GuidePagerBinding extends com.sydetec.burst.cleaner.databinding.AdvancedGuideBindingBase  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 1 is the pager, 2 the guide view and 3 the tab layout; the constructor passes them
        // in the order 2, 3, 1 to match the base parameters.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.advanced_guide_view, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
    }
    /**
     * All bits are set at start, so the binding reads as pending both before and after
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout root;

    public GuidePagerBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GuidePagerBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sydetec.burst.cleaner.view.AdvancedGuideView) bindings[2]
            , (com.sydetec.ui.tablayout.TabLayout) bindings[3]
            , (android.support.v4.view.ViewPager) bindings[1]
            );
        this.root = (android.support.constraint.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Records this binding on the root view so the view can yield it again.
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
        // No variables exist, so false is returned for all ids.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
}
