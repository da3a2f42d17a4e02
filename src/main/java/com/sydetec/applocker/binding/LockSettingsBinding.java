/*
 * Binds the lock-settings layout, which declares no variables or expressions. The constructor
 * resolves twelve slots through mapBindings, hands eleven views to LockSettingsBindingBase and
 * keeps slot 0 as the root. mDirtyFlags only tracks whether a pass is pending after invalidateAll,
 * and executeBindings just clears it. setVariable and onFieldChange reject every input, so any
 * listeners or text on these views must be set by callers through the base class's public fields.
 */
package com.sydetec.applocker.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sydetec.applocker.R;

public class LockSettingsBinding extends LockSettingsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.radio_group, 3);
        sViewsWithIds.put(R.id.radio_one, 4);
        sViewsWithIds.put(R.id.radio_two, 5);
        sViewsWithIds.put(R.id.radio_three, 6);
        sViewsWithIds.put(R.id.unlock_switch_layout, 7);
        sViewsWithIds.put(R.id.btn_unlock_switch, 8);
        sViewsWithIds.put(R.id.change_passcode, 9);
        sViewsWithIds.put(R.id.layout_finger, 10);
        sViewsWithIds.put(R.id.btn_finger_switch, 11);
    }
    @NonNull
    private final LinearLayout mRoot;

    /**
     * Bit 0x1 means an invalidation is pending. The -1 start is replaced by 1 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LockSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LockSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, radioThree
        // receives slot 6 and radioTwo slot 5.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (SwitchCompat) bindings[11]
                , (SwitchCompat) bindings[8]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[10]
                , (RadioGroup) bindings[3]
                , (AppCompatRadioButton) bindings[4]
                , (AppCompatRadioButton) bindings[6]
                , (AppCompatRadioButton) bindings[5]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[7]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Sets the pending flag so the first pass runs; that pass only clears it.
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
        // Clearing the flag under the lock is the pass's only effect. After it, hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so change reports are never handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
