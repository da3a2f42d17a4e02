/*
 * Binds a layout made of a FrameLayout root and two included layouts, and it has no variables of
 * its own. The constructor maps the view tree into a three-slot array, hands the two included
 * bindings to the parent constructor, and then invalidates everything. A rebind pass only forwards
 * to the two included bindings. Dirty bit 0x1 records a change reported by includeInstall, 0x2 one
 * reported by includeInstallUninstallNoAds, and 0x4 a full invalidation.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.sydetec.burst.cleaner.R;

public class InstallBindingImpl extends InstallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in total: index 0 is the root, and 1 and 2 hold the included bindings.
        // setIncludes says both includes sit inside the view at index 0, with names, slot indices
        // and layout resources given position by position in the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_install", "include_install_uninstall_no_ads"}, new int[] {1, 2}, new int[] {R.layout.include_install, R.layout.include_install_uninstall_no_ads});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public InstallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an Object array of length 3, filled according to
        // sIncludes. No view is looked up by id because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InstallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two localFieldId cases (0 and
        // 1) in onFieldChange.
        super(bindingComponent, root, 2
            , (AdCardBindingBase) bindings[1]
            , (AdBannerBindingBase) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidation, which also resets the included bindings, so
        // the first rebind pass covers everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included bindings are reset too, because this binding's own pass only triggers
        // theirs and they would otherwise keep stale state.
        includeInstall.invalidateAll();
        includeInstallUninstallNoAds.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit set; otherwise pending only if either
            // included binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeInstall.hasPendingBindings()) {
            return true;
        }
        if (includeInstallUninstallNoAds.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is includeInstall and 1 is includeInstallUninstallNoAds; any
                // other id is not tracked and returns false.
                return onChangeIncludeInstall((AdCardBindingBase) object, fieldId);
            case 1 :
                return onChangeIncludeInstallUninstallNoAds((AdBannerBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeInstall(AdCardBindingBase IncludeInstall, int fieldId) {
        // Only field id 0 of the included binding marks this binding dirty; for example, fieldId 3
        // returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeInstallUninstallNoAds(AdBannerBindingBase IncludeInstallUninstallNoAds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a change reported while binding sets
            // fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // Both included bindings are rebound on every pass, whichever bit was set.
        executeBindingsOn(includeInstall);
        executeBindingsOn(includeInstallUninstallNoAds);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeInstall
        flag 1 (0x2L): includeInstallUninstallNoAds
        flag 2 (0x4L): null
    flag mapping end*/
}
