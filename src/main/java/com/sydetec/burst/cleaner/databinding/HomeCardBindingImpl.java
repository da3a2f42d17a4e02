/*
 * Turns clicks on five views of the home card into calls on the current HomeViewModel. The
 * constructor locates the views and creates five ItemClickListener objects with ids 1 to 5. The
 * first executeBindings, triggered by the full-refresh bit 0x2, attaches them, and each click
 * comes back to onItemClick, which switches on the id and calls one model method. The model is
 * never observed and no view shows its data, so setCard only stores the reference and sets bit
 * 0x1; the next click uses whatever card is current.
 */
package com.sydetec.burst.cleaner.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.home.viewmodel.HomeViewModel;

public class HomeCardBindingImpl extends HomeCardBinding implements com.sydetec.burst.cleaner.cardclick.ItemClickListener.ItemClickHandler {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These six ids have no expressions, so they are located by id into slots 6 to 11 of the
        // twelve-slot bindings array. Slot 0 is the root and slots 1 to 5 are tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_layout, 6);
        sViewsWithIds.put(R.id.donut_progress, 7);
        sViewsWithIds.put(R.id.score, 8);
        sViewsWithIds.put(R.id.boost_hint, 9);
        sViewsWithIds.put(R.id.btn_boost, 10);
        sViewsWithIds.put(R.id.scan_result_hint, 11);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public HomeCardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HomeCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is registered for change notifications. Slot numbers
        // decide each field's view: for example, scoreText takes slot 11, the view with id
        // scan_result_hint, and hintText takes slot 8, the view with id score.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.github.lzyzsd.circleprogress.DonutProgress) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (com.sydetec.burst.cleaner.view.TextViewPlus) bindings[8]
            );
        // Clears the tags that mapBindings used to find the tagged views.
        this.boostCard.setTag(null);
        this.junkCard.setTag(null);
        this.memoryCard.setTag(null);
        this.batteryCard.setTag(null);
        this.rootLayout2 = (android.support.constraint.ConstraintLayout) bindings[5];
        this.rootLayout2.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.sydetec.burst.cleaner.cardclick.ItemClickListener(this, 2);
        mCallback4 = new com.sydetec.burst.cleaner.cardclick.ItemClickListener(this, 1);
        mCallback2 = new com.sydetec.burst.cleaner.cardclick.ItemClickListener(this, 4);
        mCallback3 = new com.sydetec.burst.cleaner.cardclick.ItemClickListener(this, 5);
        mCallback1 = new com.sydetec.burst.cleaner.cardclick.ItemClickListener(this, 3);
        // Replaces the all-ones initial flags with 0x2 so the first pass attaches every click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            case 1:
                // Id 1 is the card; any other id returns false.
                setCard((HomeViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setCard(@Nullable HomeViewModel card) {
        this.card = card;
        synchronized(this) {
            // Bit 0x1 is tested nowhere in executeBindings, so this rebind changes no view;
            // onItemClick picks up the new card on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sydetec.burst.cleaner.home.viewmodel.HomeViewModel card = this.card;

        // Listeners are attached only on a full refresh, since they are the same objects for the
        // life of the binding.
        if ((dirtyFlags & 0x2L) != 0) {

            // Tracing through the ids: boostCard has id 4 and calls onPhoneBoostClick; junkCard
            // has 3 and calls onJunkCleanClick; memoryCard has 1 and calls onCpuCoolerClick;
            // batteryCard has 2 and calls onBatterySaverClick; rootLayout2 has 5 and calls
            // onBoostClick.
            this.boostCard.setOnClickListener(mCallback2);
            this.junkCard.setOnClickListener(mCallback1);
            this.memoryCard.setOnClickListener(mCallback4);
            this.batteryCard.setOnClickListener(mCallback5);
            this.rootLayout2.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // card
        com.sydetec.burst.cleaner.home.viewmodel.HomeViewModel card = this.card;
        // Each case checks the card for null first, so a click before setCard, or after
        // setCard(null), is ignored. An id outside 1 to 5 matches no case and makes no call.
        switch(callbackArg_0) {
            case 2: {
                // card != null
                boolean cardJavaLangObjectNull = false;

                cardJavaLangObjectNull = (card) != (null);
                if (cardJavaLangObjectNull) {

                    card.onBatterySaverClick();
                }
                break;
            }
            case 1: {
                // card != null
                boolean cardJavaLangObjectNull = false;

                cardJavaLangObjectNull = (card) != (null);
                if (cardJavaLangObjectNull) {

                    card.onCpuCoolerClick();
                }
                break;
            }
            case 5: {
                // card != null
                boolean cardJavaLangObjectNull = false;

                cardJavaLangObjectNull = (card) != (null);
                if (cardJavaLangObjectNull) {

                    card.onBoostClick();
                }
                break;
            }
            case 4: {
                // card != null
                boolean cardJavaLangObjectNull = false;

                cardJavaLangObjectNull = (card) != (null);
                if (cardJavaLangObjectNull) {

                    card.onPhoneBoostClick();
                }
                break;
            }
            case 3: {
                // card != null
                boolean cardJavaLangObjectNull = false;

                cardJavaLangObjectNull = (card) != (null);
                if (cardJavaLangObjectNull) {

                    card.onJunkCleanClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
