/*
 * Binds the home screen layout to a HomeViewModel and sends taps on four views to view-model
 * methods. The constructor maps nine slots, wraps three ViewStubs in proxies, clears the view tags
 * and creates one click listener per source id. It then calls invalidateAll to schedule the first
 * executeBindings. That pass attaches the listeners, sets settingsLottie's visibility from
 * AppPrefs and forwards bindings into any inflated stub. onItemClick reads the current viewModel
 * on each tap, so setViewModel may come before or after the views are bound.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.cardclick.ItemClickListener;
import com.sydetec.burst.cleaner.config.AppPrefs;
import com.sydetec.burst.cleaner.home.viewmodel.HomeViewModel;

public class HomeBinding extends HomeBaseBinding implements ItemClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 5 to 8 come from this id map; slot 0 is the root, and slots 1 to 4 are the views
     * whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.stub_home_with_ad, 5);
        sViewsWithIds.put(R.id.stub_home_no_ad, 6);
        sViewsWithIds.put(R.id.app_name, 7);
        sViewsWithIds.put(R.id.app_lock_guide, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener lottieClickListener;
    /**
     * The constructor creates each listener once with a fixed number that matches a case in
     * onItemClick: hint is 1, settings is 2, lottie is 3 and ad is 4.
     */
    @Nullable
    private final android.view.View.OnClickListener hintClickListener;
    @Nullable
    private final android.view.View.OnClickListener adClickListener;
    @Nullable
    private final android.view.View.OnClickListener settingsClickListener;

    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is root slot 0 plus view slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Stub slots 8, 6 and 5 are wrapped in new ViewStubProxy objects because the base class
        // keeps proxies; slot 4 becomes upgradeLottie and slot 3 becomes settingsLottie.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[4]
            , new ViewStubProxy((ViewStub) bindings[8])
            , (TextView) bindings[7]
            , (ImageView) bindings[2]
            , (LottieAnimationView) bindings[3]
            , (ImageView) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[6])
            , new ViewStubProxy((ViewStub) bindings[5])
            );
        this.upgradeLottie.setTag(null);
        // Each proxy is given its containing binding before any stub can inflate, so a binding
        // created from the stub later belongs to this one.
        this.appLockGuideStub.setContainingBinding(this);
        this.guideImage.setTag(null);
        this.settingsLottie.setTag(null);
        this.hintImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.adStubNoAd.setContainingBinding(this);
        this.adStubWithAd.setContainingBinding(this);
        setRootTag(root);
        // listeners
        this.lottieClickListener = new ItemClickListener(this, 3);
        this.adClickListener = new ItemClickListener(this, 4);
        this.hintClickListener = new ItemClickListener(this, 1);
        this.settingsClickListener = new ItemClickListener(this, 2);
        // Called last so every final field, including the listeners, is set before the first
        // rebind is scheduled.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag that executeBindings checks before attaching listeners; this
                // replaces the all-ones starting value.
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
        // Id 1 is the view model; any other id returns false to show it was not handled, and a
        // non-HomeViewModel value for id 1 throws ClassCastException.
        switch (variableId) {
            case 1:
                setViewModel((HomeViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setViewModel or invalidateAll
            // that arrives during the pass schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sydetec.burst.cleaner.home.viewmodel.HomeViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x2L) != 0) {
            if (AppPrefs.isPremiumUser()) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }
        // Only invalidateAll sets 0x2, because setViewModel sets just 0x1, so a new view model
        // does not reattach listeners; they need no rebinding since onItemClick looks up viewModel
        // on each tap.
        if ((dirtyFlags & 0x2L) != 0) {
            upgradeLottie.setOnClickListener(adClickListener);
            guideImage.setOnClickListener(settingsClickListener);
            settingsLottie.setOnClickListener(lottieClickListener);
            // Premium status is read only at bind time, with GONE for premium users and VISIBLE
            // otherwise, and a later change appears only after invalidateAll.
            settingsLottie.setVisibility(AppPrefs.isPremiumUser() ? View.GONE : View.VISIBLE);
            hintImage.setOnClickListener(hintClickListener);
        }
        // A proxy's binding is null until its stub is inflated, so pending bindings are pushed
        // only into sections that exist.
        if (appLockGuideStub.getBinding() != null) {
            executeBindingsOn(appLockGuideStub.getBinding());
        }
        if (adStubNoAd.getBinding() != null) {
            executeBindingsOn(adStubNoAd.getBinding());
        }
        if (adStubWithAd.getBinding() != null) {
            executeBindingsOn(adStubWithAd.getBinding());
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Trace: a tap on upgradeLottie comes in as id 4 and calls onHomeAppLockClick, and a tap
        // on settingsLottie comes in as id 3 and calls onAppWallClick.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.sydetec.burst.cleaner.home.viewmodel.HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the tap is ignored rather than raising an error.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAppWallClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.sydetec.burst.cleaner.home.viewmodel.HomeViewModel viewModel1 = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel1.onDrawerClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.sydetec.burst.cleaner.home.viewmodel.HomeViewModel viewModel2 = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel2.onHomeAppLockClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.sydetec.burst.cleaner.home.viewmodel.HomeViewModel viewModel0 = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel0) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel0.onHomeAppLockClick();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The 0x1 bit marks the view model dirty, and notifyPropertyChanged uses the same id 1
            // that setVariable accepts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings instead of running it, so several quick setter
        // calls can share one pass.
        super.requestRebind();
    }

    /** flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): AppPrefs.isPremiumUser() ? false
        flag 3 (0x8L): AppPrefs.isPremiumUser() ? true
    flag mapping end*/
}
