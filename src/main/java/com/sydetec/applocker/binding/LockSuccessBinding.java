/*
 * Binds the lock-success layout, which has no variables or expressions, so each binding pass only
 * clears mDirtyFlags. The constructor resolves eight slots through mapBindings, passes seven views
 * to LockSuccessBindingBase and keeps slot 0, a RelativeLayout, as mRoot. setVariable and
 * onFieldChange reject every input.
 */
package com.sydetec.applocker.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sydetec.applocker.R;

public class LockSuccessBinding extends LockSuccessBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.anim_layout, 1);
        sViewsWithIds.put(R.id.hint, 2);
        sViewsWithIds.put(R.id.name_layout, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.app_name, 5);
        sViewsWithIds.put(R.id.lottie_view, 6);
        sViewsWithIds.put(R.id.btn_ok, 7);
    }
    @NonNull
    private final RelativeLayout mRoot;

    /**
     * Bit 0x1 marks a pending pass. The -1 start is replaced by 1 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public LockSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LockSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's widget type; a mismatch throws ClassCastException
        // during construction.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (ImageView) bindings[4]
                , (LottieAnimationView) bindings[6]
                , (LinearLayout) bindings[3]
        );
        // The root is a RelativeLayout, distinct from the base field named root, which holds the
        // ConstraintLayout in slot 1.
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        // The layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the pending flag under the lock; nothing else is bound.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so every change report returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
