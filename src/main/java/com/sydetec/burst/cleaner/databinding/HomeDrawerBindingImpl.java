/*
 * Connects an inflated drawer layout to its views and to one included content layout, and passes
 * invalidation, pending-binding checks and binding passes on to that included binding. The
 * constructor maps the view tree once, hands the root, the navigation view and the included
 * binding to the superclass, then invalidates everything so the first frame binds. Dirty bits are
 * read and written under this object's lock. Bit 0x1 is set when the included binding reports a
 * whole-object change, and bit 0x2 marks a full invalidation.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.sydetec.burst.cleaner.R;

/**
 * Binds the home screen layout, which has no variables.
 */
public class HomeDrawerBindingImpl extends HomeDrawerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the root, holds one include, and its binding goes to index 2 of the mapped
        // array, matching the cast in the private constructor.
        sIncludes.setIncludes(0, new String[] {"include_home_content"}, new int[] {2}, new int[] {R.layout.include_home_content});
        sViewsWithIds = new SparseIntArray();
        // The navigation view is found by id and stored at index 1; the array size of 3 passed to
        // mapBindings covers indexes 0 to 2.
        sViewsWithIds.put(R.id.navigation_view, 1);
    }

    public HomeDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: the included binding, observed as field 0 so its changes
        // reach onFieldChange.
        super(bindingComponent, root, 1
            , (DrawerLayout) bindings[0]
            , (NavigationView) bindings[1]
            , (AdvancedGuideBindingBase) bindings[2]
            );
        // Clears the tag used while mapping, before setRootTag marks the root with this binding.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidation also goes to the included binding, so both are rebound on the next pass.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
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
                // Local field 0 is the included binding; any other id is not tracked and reports
                // no change.
                return onChangeContent((AdvancedGuideBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContent(AdvancedGuideBindingBase Content, int fieldId) {
        // Field id 0 stands for a change to the whole object; any other property id returns false
        // and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets bits for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work now, inside this pass, rather than waiting for
        // its own frame callback.
        executeBindingsOn(content);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
