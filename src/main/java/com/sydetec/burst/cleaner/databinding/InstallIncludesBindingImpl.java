/*
 * Wires a frame layout root to two included layouts and passes every binding operation on to both
 * of them. The constructor maps the tree, gives the two child bindings to the superclass as local
 * fields 0 and 1, and invalidates all. Each child reports changes through onFieldChange, which
 * sets that child's own dirty bit (0x1 or 0x2); 0x4 marks a full invalidation. A binding pass
 * clears the bits, then runs the children in a fixed order: field 0 first, then field 1.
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

/**
 * Binds the uninstall reminder layout, which has no variables.
 */
public class InstallIncludesBindingImpl extends InstallIncludesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes belong to slot 0, the root. The first child lands at index 1 and the
        // second at index 2 of the three-slot array. No view is looked up by id, so sViewsWithIds
        // is null.
        sIncludes.setIncludes(0, new String[] {"include_uninstall", "include_install_uninstall_no_ads"}, new int[] {1, 2}, new int[] {R.layout.include_uninstall, R.layout.include_install_uninstall_no_ads});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public InstallIncludesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InstallIncludesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per child binding, in the order onFieldChange uses.
        super(bindingComponent, root, 2
            , (AdViewBinding) bindings[1]
            , (AdBannerBindingBase) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated too, so the parent's pass finds work pending in each of
        // them.
        install.invalidateAll();
        installUninstall.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children after its own flags, so pending work in either child counts as
        // pending for the parent.
        if (install.hasPendingBindings()) {
            return true;
        }
        if (installUninstall.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInstall((AdViewBinding) object, fieldId);
            // Case 1 is the second child; unknown ids fall through to false.
            case 1:
                return onChangeInstallUninstall((AdBannerBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInstall(AdViewBinding Install, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInstallUninstall(AdBannerBindingBase InstallUninstall, int fieldId) {
        // With the flags at 0x4, a whole-object change here (field id 0) gives 0x6 until the next
        // pass clears them.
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
            mDirtyFlags = 0;
        }
        // The children run inside this pass, so parent and child views update together.
        executeBindingsOn(install);
        executeBindingsOn(installUninstall);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
