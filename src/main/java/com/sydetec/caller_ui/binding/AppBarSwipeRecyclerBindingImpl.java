/*
 * Maps the inflated call log layout onto the toolbar, refresh and list fields of its base class
 * and tracks whether a bind pass is pending. mapBindings fills a four-slot array, with the root in
 * slot 0 and the ids in the slots sViewsWithIds gives them, and the private constructor casts
 * those slots into the base constructor. invalidateAll, hasPendingBindings and executeBindings
 * share one dirty flag, locked on this.
 */
package com.sydetec.caller_ui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.sydetec.caller_ui.R;

/**
 * Binds res/layout/activity_call_log.xml. Nothing is bound by expression, so it only maps the
 * views.
 */
public class AppBarSwipeRecyclerBindingImpl extends AppBarSwipeRecyclerBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        // refresh_layout takes slot 2, and the private constructor casts that slot to
        // SwipeRefreshLayout; the two must stay in step.
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    @NonNull
    private final LinearLayout mRoot;

    /**
     * -1L has all bits set, which counts as pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public AppBarSwipeRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AppBarSwipeRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Toolbar) bindings[1]
                , (SwipeRefreshLayout) bindings[2]
                , (RecyclerView) bindings[3]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag under the lock and then calling requestRebind schedules one bind
            // pass, which clears the flag in executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            // Clears the flag while holding the lock, so hasPendingBindings reports false after
            // this pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable fields are registered (localFieldCount is 0), so any change report
                // is declined.
                return false;
        }
    }
}
