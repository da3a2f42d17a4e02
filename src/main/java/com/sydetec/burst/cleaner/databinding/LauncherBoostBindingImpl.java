/*
 * Binds a RelativeLayout root with a FrameLayout container at slot 1 that hosts two included
 * layouts at slots 2 and 3, plus three views found by id at slots 4 to 6. There are no variables.
 * A rebind pass only forwards to the two included bindings. Dirty bits 0x1 and 0x2 record field
 * changes reported by includeLauncherBoost and includeLauncherBoostNoAds, and 0x4 is a full
 * invalidation.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sydetec.burst.cleaner.R;

public class LauncherBoostBindingImpl extends LauncherBoostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the container, 2 and 3 the includes, and 4 to 6 the
        // id-mapped views. setIncludes(1, ...) places both includes inside the view at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"include_launcher_boost", "include_launcher_boost_no_ads"}, new int[] {2, 3}, new int[] {R.layout.include_launcher_boost, R.layout.include_launcher_boost_no_ads});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.boost_layout, 4);
        sViewsWithIds.put(R.id.lottie_view, 5);
        sViewsWithIds.put(R.id.text_boosting, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final FrameLayout containerLayout;

    public LauncherBoostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of length 7 using both the include table and the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LauncherBoostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per included binding, matching the
        // onFieldChange cases.
        super(bindingComponent, root, 2
            , (AdResultBinding) bindings[2]
            , (LinearLayout) bindings[4]
            , (LottieAnimationView) bindings[5]
            , (ResultBinding) bindings[3]
            , (TextView) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The container has no entry in the id map, so it is found by tag; that tag is cleared
        // once mapping is done.
        this.containerLayout = (FrameLayout) bindings[1];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation here also resets both included bindings, because this
                // binding's own pass only triggers theirs.
                mDirtyFlags = 0x4L;
        }
        includeLauncherBoost.invalidateAll();
        includeLauncherBoostNoAds.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear; then either included binding with
        // work makes the answer true.
        if (includeLauncherBoost.hasPendingBindings()) {
            return true;
        }
        if (includeLauncherBoostNoAds.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a report with localFieldId 1 and fieldId 0 sets bit 0x2 and returns true;
        // fieldId 5 for the same include returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLauncherBoost((AdResultBinding) object, fieldId);
            case 1 :
                return onChangeIncludeLauncherBoostNoAds((ResultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLauncherBoost(AdResultBinding IncludeLauncherBoost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLauncherBoostNoAds(ResultBinding IncludeLauncherBoostNoAds, int fieldId) {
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
            // Read and cleared under the lock, so changes reported during the pass set bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both included bindings are rebound on every pass, first the ad result and then the
        // other.
        executeBindingsOn(includeLauncherBoost);
        executeBindingsOn(includeLauncherBoostNoAds);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLauncherBoost
        flag 1 (0x2L): includeLauncherBoostNoAds
        flag 2 (0x4L): null
    flag mapping end*/
}
