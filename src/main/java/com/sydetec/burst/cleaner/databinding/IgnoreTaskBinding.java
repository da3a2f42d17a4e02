/*
 * Binds an AppViewModel to a row with an icon, the app name, a user/system label and a toggle
 * image, and routes a tap on the toggle to IgnoreItemListener.onRemoveClick for that row's app. In
 * mDirtyFlags, bit 0x1 marks an item change, 0x2 a listener change and 0x4 a full invalidate.
 * executeBindings reads the model under mask 0x5 and attaches the click callback only under 0x4.
 * onItemClick reads toggleListener and item at the moment of the tap, not from the last binding
 * pass.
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

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.cardclick.ItemClickListener;
import com.sydetec.burst.cleaner.ignorelist.AppViewModel;
import com.sydetec.burst.cleaner.ignorelist.IgnoreItemListener;

public class IgnoreTaskBinding extends IgnoreSwitchBase implements
        ItemClickListener.ItemClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener mCallback2;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IgnoreTaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    /**
     * The superclass takes the toggle (bindings[2]) before the icon (bindings[1]); the remaining
     * views are 0 for the root ConstraintLayout, 3 for the app name and 4 for the user/system
     * label.
     */
    private IgnoreTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
        );
        this.toggleView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that attaches the click callback, so a full invalidate both
            // reattaches it and, through mask 0x5, refreshes the icon and the two texts.
            mDirtyFlags = 0x4L;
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
        // Id 1 sets the toggle listener and id 4 the app item; any other id returns false.
        switch (variableId) {
            case 1:
                setToggleListener((IgnoreItemListener) variable);
                return true;
            case 4:
                setItem((AppViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setToggleListener(@Nullable IgnoreItemListener toggleListener) {
        // Sets only bit 0x2, which no view depends on: the listener is read when the toggle is
        // tapped, so nothing is redrawn for it.
        this.toggleListener = toggleListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable AppViewModel item) {
        // Registers the item as local field 0 so whole-object changes come back through
        // onFieldChange and onChangeTask, re-marking 0x1.
        updateRegistration(0, item);
        this.item = item;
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
                return onChangeTask((AppViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTask(AppViewModel Task, int fieldId) {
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
        IgnoreItemListener toggleListener = this.toggleListener;
        AppViewModel task = this.item;

        String taskTitle = null;
        String taskType = null;
        Drawable taskIcon = null;
        boolean isSystemTask = false;

        // Example: after setItem alone the snapshot is 0x1; 0x1 & 0x5 is nonzero so the model is
        // read, but 0x1 & 0x4 is zero, so the already-attached callback is not set again.
        if (((dirtyFlags & 0x5L) != 0)) {
            // read task
            if (task != null) {
                taskTitle = task.getAppName();
                isSystemTask = task.isSystemApp();
                taskIcon = task.getIcon();
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (isSystemTask) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // The label text comes from the resources of mboundView4 itself, picking the system or
            // user string from isSystemApp.
            if (isSystemTask) {
                taskType = mboundView4.getResources().getString(
                        R.string.ignore_system_task);
            } else {
                taskType = mboundView4.getResources().getString(
                        R.string.ignore_user_task);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.toggleView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, taskIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, taskTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, taskType);
        }
    }

    /**
     * Does nothing unless both a toggle listener and an item are set; then passes the item's app
     * to onRemoveClick. The position and view arguments are ignored.
     */
    @Override
    public final void onItemClick(int position, View view) {
        IgnoreItemListener toggleListener = this.toggleListener;
        boolean toggleJavaLangObjectNull = false;
        AppViewModel task = this.item;
        toggleJavaLangObjectNull = (toggleListener) != (null);
        if (toggleJavaLangObjectNull) {
            if (task != null) {
                toggleListener.onRemoveClick(task.getApp());
            }
        }
    }
}
