/*
 * Binds the battery screen layout. It maps fifteen view ids plus the root into a 16-slot array,
 * casts each slot and passes the views to BatteryBaseBinding, then schedules a first rebind. The
 * layout declares no variables, so setVariable rejects every id and executeBindings only clears
 * the dirty bits. mDirtyFlags is the state shared by invalidateAll, hasPendingBindings and
 * executeBindings, and each of them touches it under the instance lock.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sydetec.burst.cleaner.R;

import org.apmem.tools.layouts.FlowLayout;

public class BatteryBinding extends BatteryBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so ids start at 1, and the highest index, 15, gives the array size of 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.center_layout, 2);
        sViewsWithIds.put(R.id.show_lottie_view, 3);
        sViewsWithIds.put(R.id.scan_lottie_view, 4);
        sViewsWithIds.put(R.id.time_layout, 5);
        sViewsWithIds.put(R.id.bg_battery, 6);
        sViewsWithIds.put(R.id.anim_one, 7);
        sViewsWithIds.put(R.id.anim_two, 8);
        sViewsWithIds.put(R.id.anim_three, 9);
        sViewsWithIds.put(R.id.anim_four, 10);
        sViewsWithIds.put(R.id.anim_five, 11);
        sViewsWithIds.put(R.id.left_hour, 12);
        sViewsWithIds.put(R.id.left_min, 13);
        sViewsWithIds.put(R.id.hint, 14);
        sViewsWithIds.put(R.id.flow_layout, 15);
    }

    /**
     * Starts with all bits set, so the binding reads as pending until the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public BatteryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private BatteryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by id, not by position: animFive, the first view argument, comes from
        // slot 11 because anim_five was put at 11 above.
        super(bindingComponent, root, 0
                , (View) bindings[11]
                , (View) bindings[10]
                , (View) bindings[7]
                , (View) bindings[9]
                , (View) bindings[8]
                , (View) bindings[6]
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[2]
                , (FlowLayout) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (LottieAnimationView) bindings[4]
                , (LottieAnimationView) bindings[3]
                , (FrameLayout) bindings[5]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root tag that the mapping step relied on. setRootTag then stores this binding
        // on the root so it can later be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * @return <code>true</code> if the binding has any <i>pending</i> data
     * updates, <code>false</code> otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
