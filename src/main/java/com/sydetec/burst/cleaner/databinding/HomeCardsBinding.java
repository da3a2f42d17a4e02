/*
 * Drives the home screen's grid of seven cards, plus an ad stub and a grid layout. The constructor
 * maps ten slots (the root, seven tagged cards, and the grid and ad view by ID), creates seven
 * click listeners with ids 1–7 and requests a full rebind. executeBindings works only when the
 * full-rebind bit 0x2 is set: it attaches each listener to its card and sets the last card's
 * visibility. setViewModel stores the presenter and sets 0x1, which executeBindings does not test,
 * so the presenter is read only at click time.
 */
package com.sydetec.burst.cleaner.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydetec.burst.cleaner.R;

/**
 * Binds the home grid's seven cards to a HomeContract.Presenter. Every card click goes through
 * onItemClick with a fixed callback id. cardSeven's visibility follows the premium flag read from AppPrefs.
 */
public class HomeCardsBinding extends com.sydetec.burst.cleaner.databinding.HomeGridBaseBinding implements com.sydetec.burst.cleaner.cardclick.ItemClickListener.ItemClickHandler {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the grid and ad view are found by ID, in slots 8 and 9; slots 1–7 hold tagged
        // cards, whose tags the constructor clears.
        sViewsWithIds.put(R.id.grid_layout, 8);
        sViewsWithIds.put(R.id.ad_view, 9);
    }
    /**
     * -1 marks every bit dirty until invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout root;
    /**
     * Listener ids do not follow card order: cardOne gets id 2, cardTwo 5, cardThree 7, cardFour
     * 1, cardFive 4, cardSix 3 and cardSeven 6, as executeBindings attaches them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public HomeCardsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, seven cards, the grid layout and the ad view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeCardsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base constructor in the order 9, 2, 5, 7, 1, 4, 3, 6, 8, so the
        // parameter position, not the slot number, decides which base field each view lands in.
        super(bindingComponent, root, 0
            , (com.sydetec.burst.cleaner.ad.AdViewStub) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.support.v7.widget.GridLayout) bindings[8]
            );
        this.cardOne.setTag(null);
        this.cardTwo.setTag(null);
        this.cardThree.setTag(null);
        this.cardFour.setTag(null);
        this.cardFive.setTag(null);
        this.cardSix.setTag(null);
        this.cardSeven.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.sydetec.burst.cleaner.cardclick.ItemClickListener(this, 1);
        mCallback2 = new com.sydetec.burst.cleaner.cardclick.ItemClickListener(this, 2);
        mCallback5 = new com.sydetec.burst.cleaner.cardclick.ItemClickListener(this, 5);
        mCallback3 = new com.sydetec.burst.cleaner.cardclick.ItemClickListener(this, 3);
        mCallback7 = new com.sydetec.burst.cleaner.cardclick.ItemClickListener(this, 7);
        mCallback6 = new com.sydetec.burst.cleaner.cardclick.ItemClickListener(this, 6);
        mCallback4 = new com.sydetec.burst.cleaner.cardclick.ItemClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2L is the bit executeBindings tests; without it no listener is attached and
                // cardSeven keeps the visibility it had in the layout.
                mDirtyFlags = 2L;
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
        // Only id 1 is accepted; it matches the id that setViewModel passes to
        // notifyPropertyChanged.
        switch (variableId) {
            case 1:
                setViewModel((com.sydetec.burst.cleaner.home.HomeContract.Presenter) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.sydetec.burst.cleaner.home.HomeContract.Presenter ViewModel) {
        this.viewModel = ViewModel;
        // 0x1 marks the presenter as changed, yet no view update depends on it, so the requested
        // rebind changes nothing; clicks read this.viewModel directly.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable is registered and every call returns false.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sydetec.burst.cleaner.home.HomeContract.Presenter viewModel = this.viewModel;

        // Example: after construction the flags are 2, so 2 & 0x2 is nonzero and the whole block
        // runs; after setViewModel alone they are 1, so 1 & 0x2 is zero and nothing runs.
        if ((dirtyFlags & 0x2L) != 0) {
            // read AppPrefs.isPremiumUser()
            boolean viewModelIsPremiumUser = com.sydetec.burst.cleaner.config.AppPrefs.isPremiumUser();
            if ((dirtyFlags & 0x2L) != 0) {
                if(viewModelIsPremiumUser) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read AppPrefs.isPremiumUser() ? View.INVISIBLE : View.VISIBLE
            int ViewModelIsPremiumUserViewINVISIBLEViewVISIBLE = ((viewModelIsPremiumUser) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));

                this.cardOne.setOnClickListener(mCallback2);
                this.cardTwo.setOnClickListener(mCallback5);
                this.cardThree.setOnClickListener(mCallback7);
                this.cardFour.setOnClickListener(mCallback1);
                this.cardFive.setOnClickListener(mCallback4);
                this.cardSix.setOnClickListener(mCallback3);
                this.cardSeven.setOnClickListener(mCallback6);
                this.cardSeven.setVisibility(ViewModelIsPremiumUserViewINVISIBLEViewVISIBLE);
        }
    }

    @Override
    public final void onItemClick(int id, android.view.View callbackArg_0) {
        // Every case does nothing when no presenter is set at click time, so clicks before
        // setViewModel are dropped.
        switch(id) {
            // Id 1 is cardFour's listener.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.sydetec.burst.cleaner.home.HomeContract.Presenter viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onGameBoostClick();
                }
                break;
            }
            // Id 2 is cardOne's listener.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.sydetec.burst.cleaner.home.HomeContract.Presenter viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onAppLockClick();
                }
                break;
            }
            // Id 5 is cardTwo's listener.
            case 5: {
                com.sydetec.burst.cleaner.home.HomeContract.Presenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onAppManagerClick();
                }
                break;
            }
            // Id 3 is cardSix's listener.
            case 3: {
                com.sydetec.burst.cleaner.home.HomeContract.Presenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onNotificationCleanerClick();
                }
                break;
            }
            // Id 7 is cardThree's listener.
            case 7: {
                com.sydetec.burst.cleaner.home.HomeContract.Presenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onCallerClick();
                }
                break;
            }
            // Id 6 is cardSeven's listener, so this action is reachable only while that card is
            // visible.
            case 6: {
                com.sydetec.burst.cleaner.home.HomeContract.Presenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onRemoveAdsClick();
                }
                break;
            }
            // Id 4 is cardFive's listener.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.sydetec.burst.cleaner.home.HomeContract.Presenter viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onLargeFilesClick();
                }
                break;
            }
        }
    }
}
