/*
 * Binds a JunkItemViewModel as a group summary, writing its group name to titleView and its size
 * text to sizeView. Bit 0x1 of mDirtyFlags marks a new or wholly changed model, and bit 0x2 a full
 * invalidate. executeBindings snapshots and clears the flags and rewrites both texts when either
 * bit is set.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sydetec.burst.cleaner.junkclean.JunkItemViewModel;

public class JunkSummaryLayoutBinding extends JunkSummaryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public JunkSummaryLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    /**
     * bindings index 0 is the root ConstraintLayout, 1 the size text and 2 the title text, so
     * titleView receives bindings[2] and sizeView receives bindings[1].
     */
    private JunkSummaryLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.sizeView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass, so the views
        // are filled, with null texts, even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 4 is the only variable this layout accepts; other ids return false.
        switch (variableId) {
            case 4:
                setJunkItem((JunkItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setJunkItem(@Nullable JunkItemViewModel junkItem) {
        // Local field 0 is the only observed slot, matching the count of 1 given to the superclass
        // constructor.
        updateRegistration(0, junkItem);
        this.junkItem = junkItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeJunkItem((JunkItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeJunkItem(JunkItemViewModel JunkItem, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String junkItemSize = null;
        String junkItemTitle = null;
        JunkItemViewModel junkItem = this.junkItem;

        // Example: setJunkItem followed by a whole-object notification leaves 0x1 set once, so the
        // pass reads both getters and writes both views a single time.
        if ((dirtyFlags & 0x3L) != 0) {

            // read junkItem
            if (junkItem != null) {
                junkItemSize = junkItem.getSizeText();
                junkItemTitle = junkItem.getGroupName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, junkItemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, junkItemSize);
        }
    }

}
