/*
 * Maps the views of the lock screen layout into the view fields of PatternResetBindingBase and
 * binds no values. The public constructor asks mapBindings for seven slots, and sViewsWithIds
 * decides which slot each id'd view lands in. The private constructor then casts those slots and
 * hands them to the base class. The dirty flags exist only so that the ViewDataBinding rebind
 * cycle can start and finish.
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
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.sydetec.applocker.R;

/**
 * Binds the lock screen layout (activity_unlock). It binds no values and no listeners, so it only
 * maps views by id.
 */
public class ActivityUnlockBinding extends PatternResetBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so these six views take slots 1 to 6; the private constructor reads
        // the same numbers back, so the two places must change together.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.lock_icon, 2);
        sViewsWithIds.put(R.id.btn_finger, 3);
        sViewsWithIds.put(R.id.hint, 4);
        sViewsWithIds.put(R.id.pattern_lock_view, 5);
        sViewsWithIds.put(R.id.btn_back, 6);
    }
    @NonNull
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    public ActivityUnlockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityUnlockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: title_bar (1), hint (4),
        // btn_back (6), lock_icon (2), btn_finger (3), pattern_lock_view (5). The leading 0 means
        // no observed local fields.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (PatternLockView) bindings[5]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Starts the first rebind pass, which only clears the flags.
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
            // Stays true from construction until the first executeBindings, because invalidateAll
            // sets the flags to 1.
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
        // There is nothing to bind, so the pass only takes the flags and resets them to 0.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
