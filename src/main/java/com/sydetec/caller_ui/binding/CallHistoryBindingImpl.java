/*
 * Connects the contact detail layout to its base class by placing each view with an id in a fixed
 * slot and casting the slots into the base constructor. The public constructor runs mapBindings
 * over the root with 13 slots, slot 0 being the root LinearLayout and slots 1 to 12 the ids listed
 * in sViewsWithIds. After construction the dirty flag marks a pending pass, which executeBindings
 * later clears.
 */
package com.sydetec.caller_ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sydetec.caller_ui.R;

/**
 * Binds res/layout/activity_contact_detail.xml. Nothing is bound by expression, so it only maps
 * the views.
 */
public class CallHistoryBindingImpl extends CallHistoryBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers run 1 to 12 in the order the base constructor takes its views; if one is
        // renumbered, the matching cast index must move too.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.phone_number_text, 4);
        sViewsWithIds.put(R.id.call_type_image, 5);
        sViewsWithIds.put(R.id.location_text, 6);
        sViewsWithIds.put(R.id.btn_call, 7);
        sViewsWithIds.put(R.id.btn_message, 8);
        sViewsWithIds.put(R.id.btn_share, 9);
        sViewsWithIds.put(R.id.btn_record, 10);
        sViewsWithIds.put(R.id.btn_history, 11);
        sViewsWithIds.put(R.id.ad_container, 12);
    }

    @NonNull
    private final LinearLayout mRoot;

    /**
     * With all bits set, hasPendingBindings returns true from the start.
     */
    private long mDirtyFlags = -1L;

    public CallHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot, 12, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CallHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type the layout uses for that id; for example, if btn_call
        // were an ImageView, the TextView cast on slot 7 would throw ClassCastException at
        // inflation.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (FrameLayout) bindings[12]
        );
        // Slot 0 is the root, so the root must be a LinearLayout for this cast to succeed.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view; invalidateAll then
        // queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes 1, not -1L: with no variables, one bit is enough to mean that everything
            // needs binding.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the lock, so the answer matches the last write by invalidateAll or
            // executeBindings.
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
            // Taking and clearing the flag together means a concurrent invalidateAll either lands
            // before this pass or sets it again afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the default branch exists, so this returns false for every id.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
