/*
 * Binds a constraint layout screen to a presenter variable and turns a click on one image view,
 * located by binding tag rather than by id, into a call to the presenter's stop. The constructor
 * maps thirteen slots, keeps the root and that image view privately, creates one click callback
 * with source id 1 and invalidates all. setVariable routes variable id 1 to setProcessItem, which
 * stores the presenter, sets dirty bit 0x1 and requests a rebind. A binding pass attaches the
 * click listener only when bit 0x2, the full-invalidation bit, is set. The presenter is looked up
 * at click time, not at bind time.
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

import com.airbnb.lottie.LottieAnimationView;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.cardclick.ItemClickListener;
import com.sydetec.burst.cleaner.process.BoostContract;

/**
 * Binds the CPU cooler screen; the close button calls the presenter's stop.
 */
public class ProcessPageBindingImpl extends ProcessPageBinding implements ItemClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root (0) and the close view (1) have no id entry and are found by their binding
        // tags, so these ids fill indexes 2 to 12.
        sViewsWithIds.put(R.id.health_background, 2);
        sViewsWithIds.put(R.id.temperature_text, 3);
        sViewsWithIds.put(R.id.temperature_unit, 4);
        sViewsWithIds.put(R.id.heating_count_hint, 5);
        sViewsWithIds.put(R.id.stop_hint, 6);
        sViewsWithIds.put(R.id.stop_progress, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.start_animation, 9);
        sViewsWithIds.put(R.id.repeat_animation, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.result_layout, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView closeButton;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ProcessPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indexes 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ProcessPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ProgressBar) bindings[8]
            , (LottieAnimationView) bindings[9]
            , (LottieAnimationView) bindings[10]
            , (RecyclerView) bindings[11]
            , (LinearLayout) bindings[12]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (ImageView) bindings[1];
        // Clears the tag mapBindings used to find this view, now that it is stored.
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; it is the bit that makes executeBindings
                // attach the click listener.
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
        switch (variableId) {
            // Variable id 1 is the presenter. Any other id returns false with no side effects.
            case 1:
                setProcessItem((BoostContract.BoostPresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setProcessItem(@Nullable BoostContract.BoostPresenter processItem) {
        this.processItem = processItem;
        synchronized(this) {
            // Example: once the first pass has cleared the flags, setting a presenter gives 0x1.
            // The next pass runs but leaves the listener as it is, since 0x2 is clear.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable id 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener reads the presenter on each click, so it only needs attaching on a full
        // invalidation and not on every presenter change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        BoostContract.BoostPresenter processItem = this.processItem;
        // A click before a presenter is set, or after it is set to null, does nothing.
        if (processItem == null) {
            return;
        }
        // Only source id 1 exists here; other ids fall through without a call.
        switch (sourceId) {
            case 1:
                processItem.stop();
                break;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
