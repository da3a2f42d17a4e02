/*
 * Maps one call log row onto its avatar, name, call type, time and dial fields. The public
 * constructor has mapBindings fill six slots, slot 0 the root LinearLayout and slots 1 to 5 the
 * ids in sViewsWithIds, and the private constructor casts them in parameter order into the base
 * class. A dirty flag locked on this records whether a bind pass is pending.
 */
package com.sydetec.caller_ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sydetec.caller_ui.R;

/**
 * Binds res/layout/list_item_caller_call_log.xml. Nothing is bound by expression, so it only maps
 * the views.
 */
public class ContactCardBindingImpl extends ContactCardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 follow the base constructor's order; for example btn_call is slot 5 and is
        // cast to ImageView.
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.call_type_text, 3);
        sViewsWithIds.put(R.id.time_text, 4);
        sViewsWithIds.put(R.id.btn_call, 5);
    }

    @NonNull
    private final LinearLayout mRoot;

    /**
     * -1L keeps the row pending until the first bind pass.
     */
    private long mDirtyFlags = -1L;

    public ContactCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots is the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ContactCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 5 must be ImageViews and slots 2 to 4 TextViews in the layout, or the casts
        // throw ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
        );
        // Slot 0 must be a LinearLayout; clearing its tag and attaching the binding to the root
        // follow.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules a pass after the flag is set, so the pass finds work pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until executeBindings has cleared the flag.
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
        synchronized (this) {
            // Taken and reset under one lock, so an invalidateAll made during the pass is not
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the default branch exists, so this returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
