/*
 * Binds the remove-ads layout. Fourteen ids plus the root fill a fifteen-slot array, the views are
 * cast and passed to RemoveAdsBaseBinding, and the root ConstraintLayout is kept privately. The
 * layout has no variables or observables, so setVariable and onFieldChange always return false,
 * and executeBindings only resets the dirty flags that invalidateAll sets.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydetec.burst.cleaner.R;

public class RemoveAdsBinding extends RemoveAdsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids are numbered in layout order from 1, leaving 0 for the root. The top index, 14, plus
        // one gives the array size of 15 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.ic_remove_trash, 2);
        sViewsWithIds.put(R.id.hint, 3);
        sViewsWithIds.put(R.id.hint_des, 4);
        sViewsWithIds.put(R.id.btn_remove_ads, 5);
        sViewsWithIds.put(R.id.layout_price, 6);
        sViewsWithIds.put(R.id.btn_yearly, 7);
        sViewsWithIds.put(R.id.tv_price_year, 8);
        sViewsWithIds.put(R.id.tv_desc_year, 9);
        sViewsWithIds.put(R.id.btn_check_yearly, 10);
        sViewsWithIds.put(R.id.btn_monthly, 11);
        sViewsWithIds.put(R.id.tv_price_monthly, 12);
        sViewsWithIds.put(R.id.tv_desc_monthly, 13);
        sViewsWithIds.put(R.id.btn_check_monthly, 14);
    }

    /**
     * The initial -1 marks the binding pending from creation until the first executeBindings; the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public RemoveAdsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private RemoveAdsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's field order, so slots are picked by id: btnCheckMonthly, the
        // second argument, takes slot 14 because btn_check_monthly was put at 14.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[14]
                , (ImageView) bindings[10]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[13]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once mapping has used it, and setRootTag then makes this binding
        // reachable from the root view.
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
        // Setting the flags to 0 under the lock marks every pending change as handled, so
        // hasPendingBindings turns false.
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
