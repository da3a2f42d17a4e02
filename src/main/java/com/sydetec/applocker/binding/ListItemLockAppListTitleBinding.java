/*
 * Shows the name of an AppItemBinder as the text of a title row whose root view is the TextView
 * itself. setViewModel registers the model as observed field 0 and sets bit 1, and onFieldChange
 * sets the same bit when the model reports a change. executeBindings takes and clears the bits. On
 * bit 1 or the full-invalidate bit 2, it writes the name into the root text.
 */
package com.sydetec.applocker.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sydetec.applocker.LockFlags;
import com.sydetec.applocker.mvp.binder.AppItemBinder;

/**
 * Binds res/layout/list_item_lock_app_list_title.xml: the root text shows the view model's name,
 * which for a title entry is the section title. Dirty bits: 1 viewModel, 2 full invalidate.
 */
public class ListItemLockAppListTitleBinding extends ListItemLockAppListTitleBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mRoot;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public ListItemLockAppListTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the root is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ListItemLockAppListTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, used to observe the view model.
        super(bindingComponent, root, 1);
        this.mRoot = (TextView) bindings[0];
        // Clears the layout tag; setRootTag then stores this binding on the same view.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 2 is inside the mask that executeBindings tests.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // FLAG_ENABLED stands for the viewModel variable id, as in the module's other bindings.
        if (LockFlags.FLAG_ENABLED == variableId) {
            // A variable of another type throws ClassCastException; null clears the model.
            setViewModel((AppItemBinder) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AppItemBinder viewModel) {
        // Moves the change observer from the previous model to this one; null leaves nothing
        // observed.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(LockFlags.FLAG_ENABLED);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change of the view model marks the row dirty.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a change made during the pass for the next one.
            mDirtyFlags = 0;
        }
        AppItemBinder viewModel = this.mViewModel;
        String viewModelName = null;

        // 0x3 covers bit 1 and bit 2. For example, flags 2 after invalidateAll give 2 & 3 = 2, so
        // the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // With no model the name stays null and the text is set from null.
                viewModelName = viewModel.getName();
            }
            TextViewBindingAdapter.setText(this.mRoot, viewModelName);
        }
    }
}
