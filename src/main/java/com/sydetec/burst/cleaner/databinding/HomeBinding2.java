/*
 * Binds the home screen layout to a HomeViewModel and routes taps on its views to that model. The
 * constructor maps sixteen slots, passes fourteen cast views to HomeAdCardBinding, keeps the root
 * and a content layout privately, and builds six click listeners, each tagged with the index that
 * onItemClick switches on. setCard stores the model and marks bit 0x1, and invalidateAll marks bit
 * 0x2. Each click reads the current card at tap time, so replacing the model needs no new
 * listeners.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.ad.AdViewStub;
import com.sydetec.burst.cleaner.cardclick.ItemClickListener;
import com.sydetec.burst.cleaner.home.viewmodel.HomeViewModel;
import com.sydetec.burst.cleaner.view.TextViewPlus;

public class HomeBinding2 extends HomeAdCardBinding implements ItemClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only slots 7 to 15 come from ids. Slots 1 to 6 hold the clickable views and the content
        // layout, which mapBindings finds by their binding tags instead, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 7);
        sViewsWithIds.put(R.id.donut_progress, 8);
        sViewsWithIds.put(R.id.score, 9);
        sViewsWithIds.put(R.id.boost_hint, 10);
        sViewsWithIds.put(R.id.btn_boost, 11);
        sViewsWithIds.put(R.id.scan_result_hint, 12);
        sViewsWithIds.put(R.id.ads_content_layout, 13);
        sViewsWithIds.put(R.id.ad_view, 14);
        sViewsWithIds.put(R.id.bottom_layout, 15);
    }

    /**
     * Bit 0x1 means the card changed and bit 0x2 means a full invalidation. The initial -1 sets
     * both, so the binding is pending before the constructor finishes.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout3;
    @NonNull
    private final ConstraintLayout contentLayout;
    /**
     * A listener's number names the onItemClick case it triggers, not the order in which listeners
     * are attached: for example, clickListener2 goes on iconImage and calls onCloseAdsClick.
     */
    @Nullable
    private final View.OnClickListener clickListener6;
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener5;
    @Nullable
    private final View.OnClickListener clickListener4;
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener2;

    public HomeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private HomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (AdViewStub) bindings[14]
                , (FrameLayout) bindings[13]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (DonutProgress) bindings[8]
                , (TextView) bindings[12]
                , (TextViewPlus) bindings[9]
                , (ConstraintLayout) bindings[7]
        );
        // The views that were found by tag have those tags cleared once mapping has used them; the
        // root and contentLayout get the same treatment below.
        this.iconImage.setTag(null);
        this.boostCard.setTag(null);
        this.junkCard.setTag(null);
        this.memoryCard.setTag(null);
        this.batteryCard.setTag(null);
        rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        this.clickListener6 = new ItemClickListener(this, 6);
        this.clickListener3 = new ItemClickListener(this, 3);
        this.clickListener5 = new ItemClickListener(this, 5);
        this.clickListener4 = new ItemClickListener(this, 4);
        this.clickListener1 = new ItemClickListener(this, 1);
        this.clickListener2 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending card bit is dropped; that is harmless
            // because executeBindings never checks 0x1.
            mDirtyFlags = 0x2L;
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
        // Id 1 is the card variable, and a value of another type makes the cast throw
        // ClassCastException. Any other id returns false.
        switch (variableId) {
            case 1:
                setCard((HomeViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setCard(@Nullable HomeViewModel card) {
        this.card = card;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel card = this.card;

        // click listeners are only bound on a full invalidation
        if ((dirtyFlags & 0x2L) != 0) {
            this.iconImage.setOnClickListener(this.clickListener2);
            this.boostCard.setOnClickListener(this.clickListener6);
            this.junkCard.setOnClickListener(this.clickListener5);
            this.memoryCard.setOnClickListener(this.clickListener3);
            this.batteryCard.setOnClickListener(this.clickListener4);
            this.contentLayout.setOnClickListener(this.clickListener1);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void onItemClick(int index, View view) {
        // Index 1 comes from contentLayout and calls onBoostClick; index 2 comes from iconImage, 3
        // from memoryCard, 4 from batteryCard, 5 from junkCard and 6 from boostCard. With no card
        // set, every case does nothing.
        switch (index) {
            case 1: {
                // Copying the field to a local means the null check and the call use the same
                // reference, even if setCard runs in between.
                HomeViewModel card = this.card;
                if (card != null) {
                    card.onBoostClick();
                }
                break;
            }
            case 2: {
                HomeViewModel card = this.card;
                if (card != null) {
                    card.onCloseAdsClick();
                }
                break;
            }
            case 3: {
                HomeViewModel card = this.card;
                if (card != null) {
                    card.onCpuCoolerClick();
                }
                break;
            }
            case 4: {
                HomeViewModel card = this.card;
                if (card != null) {
                    card.onBatterySaverClick();
                }
                break;
            }
            case 5: {
                HomeViewModel card = this.card;
                if (card != null) {
                    card.onJunkCleanClick();
                }
                break;
            }
            case 6: {
                HomeViewModel card = this.card;
                if (card != null) {
                    card.onPhoneBoostClick();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
