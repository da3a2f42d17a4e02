/*
 * Binds the lock service dialog directly on ViewDataBinding, with no abstract class in between.
 * sViewsWithIds is null, so mapBindings returns a one-slot array holding only the root. A rebind
 * just clears the pending flag, since there is nothing to set.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binds the lock service dialog layout, which has no variables and no views read by code.
 */
public class CheckDialogBindingImpl extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public CheckDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 1: slot 0 is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CheckDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since nothing in the layout is observed.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags without reading them, because no bit selects any work.
            // hasPendingBindings returns false after this.
            mDirtyFlags = 0;
        }
    }

    /**
     * Has every bit set until invalidateAll in the constructor replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
