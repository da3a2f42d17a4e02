/*
 * Binds a Lottie auth layout onto LottieStatusBinding. Three ids and the root are mapped into a
 * four-slot array; the three views go to the base and the root ConstraintLayout stays here. The
 * layout has no variables, so setVariable rejects every id and executeBindings just clears the
 * pending flags.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sydetec.burst.cleaner.R;

public class LottieAuthBinding extends LottieStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the animation view, hidden layout and auth button take slots 1 to
        // 3.
        sViewsWithIds.put(R.id.lottie_view, 1);
        sViewsWithIds.put(R.id.hide_layout, 2);
        sViewsWithIds.put(R.id.btn_auth, 3);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public LottieAuthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LottieAuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in button, layout, animation order, which is slots 3, 2, 1. Each
        // cast must match the view type that its id names in the layout.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (LinearLayout) bindings[2]
                , (LottieAnimationView) bindings[1]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock means hasPendingBindings and executeBindings never see a half-updated flag
        // value.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * @return <code>true</code> if the binding has any <i>pending</i> data
     * updates, <code>false</code> otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
