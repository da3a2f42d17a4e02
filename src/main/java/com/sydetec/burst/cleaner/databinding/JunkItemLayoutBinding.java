/*
 * Binds a JunkItemViewModel to a ConstraintLayout row, showing its label, icon and date text.
 * setJunkItem and whole-object change notifications set bit 0x1 of mDirtyFlags, and invalidateAll
 * sets 0x2. executeBindings takes and clears the flags; when either bit is present it reads the
 * model once and writes all three views.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.burst.cleaner.junkclean.JunkItemViewModel;

public class JunkItemLayoutBinding extends JunkItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootView;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public JunkItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    /**
     * bindings holds index 0 for the root, 1 for the icon, 2 for the text passed as sizeView and 3
     * for the text passed as nameView; the order of the super arguments must match these indices.
     */
    private JunkItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.nameView.setTag(null);
        this.iconView.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.sizeView.setTag(null);
        setRootTag(root);
        // invalidateAll here replaces the all-ones initial flags with 0x2 and schedules the first
        // pass, which fills the views even if no model has been set yet.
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
        // Only id 4 is handled; the cast throws ClassCastException if the value is not a
        // JunkItemViewModel, and other ids return false.
        switch (variableId) {
            case 4:
                setJunkItem((JunkItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setJunkItem(@Nullable JunkItemViewModel junkItem) {
        // Registering under local field 0 links this model's notifications to onFieldChange; a
        // null model clears the registration and, at the next pass, all three views.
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
            // Copy then clear inside the lock, so bits set by a setter during this pass stay for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String junkItemName = null;
        Drawable junkItemIcon = null;
        String junkItemSize = null;
        JunkItemViewModel junkItem = this.junkItem;

        if ((dirtyFlags & 0x3L) != 0) {

            // read junkItem
            if (junkItem != null) {
                junkItemName = junkItem.getLabel();
                // The view held as sizeView receives getDateText, so a change of what that view
                // shows is made here and not in the getter names.
                junkItemSize = junkItem.getDateText();
                junkItemIcon = junkItem.getIcon();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, junkItemName);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, junkItemIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, junkItemSize);
        }
    }

}
