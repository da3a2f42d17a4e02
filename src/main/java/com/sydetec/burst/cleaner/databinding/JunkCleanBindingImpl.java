/*
 * Binds the junk clean layout and wires one click listener, on the action button, that calls
 * startScan on the current presenter. It maps 23 views: 21 by id, plus the root and the action
 * button through their tags. The presenter can be set through setJunkInfo or through setVariable
 * with id 1; either way dirty bit 0x1 is set and a rebind is requested. Bit 0x2 marks a full
 * invalidation, and only then does executeBindings attach the listener. Because the listener reads
 * the presenter when clicked, swapping the presenter needs no new listener.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.cardclick.ItemClickListener;
import com.sydetec.burst.cleaner.junkclean.JunkContract;
import com.sydetec.burst.cleaner.view.TextViewPlus;
import com.wang.avi.AVLoadingIndicatorView;

public class JunkCleanBindingImpl extends JunkCleanBinding implements com.sydetec.burst.cleaner.cardclick.ItemClickListener.ItemClickHandler  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 (the root) and 1 (the action
        // button) are missing because those views are found by tag, which gives 23 entries,
        // indices 0 to 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.result_layout, 2);
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.bg_health, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.scan_clean_hint, 6);
        sViewsWithIds.put(R.id.scan_clean_progress, 7);
        sViewsWithIds.put(R.id.scan_layout, 8);
        sViewsWithIds.put(R.id.scan_size, 9);
        sViewsWithIds.put(R.id.scan_size_unit, 10);
        sViewsWithIds.put(R.id.clean_layout, 11);
        sViewsWithIds.put(R.id.clean_size, 12);
        sViewsWithIds.put(R.id.clean_size_unit, 13);
        sViewsWithIds.put(R.id.clean_found_left_hint, 14);
        sViewsWithIds.put(R.id.scan_progress_layout, 15);
        sViewsWithIds.put(R.id.app_cache_progress, 16);
        sViewsWithIds.put(R.id.app_cache_complete, 17);
        sViewsWithIds.put(R.id.system_junk_progress, 18);
        sViewsWithIds.put(R.id.system_junk_complete, 19);
        sViewsWithIds.put(R.id.memory_cache_progress, 20);
        sViewsWithIds.put(R.id.memory_cache_complete, 21);
        sViewsWithIds.put(R.id.recycler_view, 22);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Click listener built with this binding as handler and source id 1. It is created once and
     * attached again on each full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public JunkCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length: the root, the tagged button and the 21 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private JunkCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are tracked, which is why onFieldChange has no
        // cases. Slot 1 is passed fourth and so becomes actionButton.
        super(bindingComponent, root, 0
            , (ImageView) bindings[17]
            , (AVLoadingIndicatorView) bindings[16]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextViewPlus) bindings[14]
            , (ConstraintLayout) bindings[11]
            , (TextViewPlus) bindings[12]
            , (TextViewPlus) bindings[13]
            , (ImageView) bindings[21]
            , (AVLoadingIndicatorView) bindings[20]
            , (ProgressBar) bindings[5]
            , (RecyclerView) bindings[22]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[15]
            , (TextViewPlus) bindings[9]
            , (TextViewPlus) bindings[10]
            , (ImageView) bindings[19]
            , (AVLoadingIndicatorView) bindings[18]
            , (ConstraintLayout) bindings[3]
            );
        // Clears the binding tags that the mapper used to find these two views.
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        // The invalidation has to come after mCallback1 is created, because it sets bit 0x2 and
        // the first rebind pass attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, since bit 0x2 already stands for
                // rebinding everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1 is the same id setJunkInfo passes to notifyPropertyChanged. Other ids return false,
        // telling the caller the variable does not belong to this layout.
        switch (variableId) {
            case 1:
                setJunkInfo((JunkContract.Presenter) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setJunkInfo(@Nullable JunkContract.Presenter JunkInfo) {
        // The field is written before the dirty bit is set and the rebind requested, so the pass
        // that follows sees the new presenter.
        this.junkInfo = JunkInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JunkContract.Presenter junkInfo = this.junkInfo;

        // Example: right after construction the flags are 0x2, so the listener is attached. A
        // later setJunkInfo leaves only 0x1, the listener is left as it was, and the next tap uses
        // the new presenter.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // junkInfo
        JunkContract.Presenter junkInfo = this.junkInfo;
        // junkInfo != null
        boolean junkInfoJavaLangObjectNull = false;



        // If no presenter has been set, the tap is ignored; sourceId is not checked because only
        // mCallback1 uses this handler.
        junkInfoJavaLangObjectNull = (junkInfo) != (null);
        if (junkInfoJavaLangObjectNull) {




            junkInfo.startScan();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): junkInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
