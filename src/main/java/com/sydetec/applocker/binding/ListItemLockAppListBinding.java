/*
 * Keeps one app row of the locked-app list in step with its AppItemBinder and routes the row's
 * clicks to an AppClickAction. The setters and onFieldChange set dirty bits under this object's
 * lock and ask for a rebind. executeBindings takes and clears those bits, refreshes icon, name and
 * lock mark when the model changed or on a full invalidate, and attaches the click listener only
 * on a full invalidate. The model is registered as observed field 0, so its notifyChange reaches
 * onFieldChange. A PositionClickListener built in the constructor forwards clicks to onItemClick.
 */
package com.sydetec.applocker.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydetec.applocker.LockFlags;
import com.sydetec.applocker.listener.PositionClickListener;
import com.sydetec.applocker.mvp.binder.AppClickAction;
import com.sydetec.applocker.mvp.binder.AppItemBinder;

/**
 * Binds res/layout/list_item_lock_app_list.xml. Dirty bits: 1 viewModel, 2 handler, 4 full
 * invalidate. The row shows the view model's icon and name, and the lock mark is selected while
 * the app is locked. A row click goes to handler.onClick(viewModel).
 */
public class ListItemLockAppListBinding extends ListItemLockAppBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id, so mapBindings locates every slot through its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final ImageView mIcon;
    @NonNull
    private final TextView mName;
    @NonNull
    private final ImageView mLockState;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces that with 4, the
     * full-invalidate bit.
     */
    private long mDirtyFlags = -1L;

    public ListItemLockAppListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; slots 1 to 3 are found by their binding_N tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemLockAppListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1: the view model is observed in local field 0.
        super(bindingComponent, root, 1);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mIcon = (ImageView) bindings[1];
        this.mIcon.setTag(null);
        this.mName = (TextView) bindings[2];
        this.mName.setTag(null);
        this.mLockState = (ImageView) bindings[3];
        this.mLockState.setTag(null);
        setRootTag(root);
        // onItemClick does not read its sourceId, so the 1 given here does not change which action
        // a click runs.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops bits 1 and 2. Bit 4 is in both masks that
            // executeBindings tests, so views and listener are all refreshed anyway.
            mDirtyFlags = 4;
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
        // FLAG_ENABLED stands for the viewModel variable id, as in the module's other bindings;
        // 2 is handler.
        if (LockFlags.FLAG_ENABLED == variableId) {
            // A variable of another type throws ClassCastException here; null passes the cast and
            // clears the model.
            setViewModel((AppItemBinder) variable);
            return true;
        } else if (2 == variableId) {
            setHandler((AppClickAction) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AppItemBinder viewModel) {
        // Moves the change observer from the previous model to this one; a null model leaves field
        // 0 unobserved.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners observing this binding itself that the viewModel variable changed.
        notifyPropertyChanged(LockFlags.FLAG_ENABLED);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable AppClickAction handler) {
        // The handler is not observed, and its bit 2 is in neither mask that executeBindings
        // tests, so setting it alone changes no view. onItemClick picks up the new handler because
        // it reads the field at click time.
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells ViewDataBinding that the change needs a rebind; any other field id
        // or local field returns false.
        switch (localFieldId) {
            case 0:
                // Any change of the view model (notifyChange, field 0) rebinds the row.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change made during the pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppItemBinder viewModel = this.mViewModel;
        Drawable viewModelIcon = null;
        String viewModelName = null;
        boolean viewModelLocked = false;

        // 0x5 covers bit 1 (model changed) and bit 4 (full invalidate). After setViewModel the
        // flags are 1: 1 & 5 = 1 refreshes the views, and 1 & 4 = 0 leaves the listener alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // With no model the defaults apply: no icon, null text and an unselected lock mark.
            if (viewModel != null) {
                viewModelIcon = viewModel.getIcon();
                viewModelName = viewModel.getName();
                viewModelLocked = viewModel.isLocked();
            }
            ImageViewBindingAdapter.setImageDrawable(this.mIcon, viewModelIcon);
            TextViewBindingAdapter.setText(this.mName, viewModelName);
            this.mLockState.setSelected(viewModelLocked);
        }
        // Only a full invalidate sets the listener; it stays attached through later passes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mRoot.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Nothing happens unless both the handler and the view model are set.
        AppClickAction handler = this.mHandler;
        // Both fields are read at click time, so the values in effect are the latest ones set,
        // even if no rebind has run yet.
        AppItemBinder viewModel = this.mViewModel;
        if (handler != null && viewModel != null) {
            handler.onClick(viewModel);
        }
    }
}
