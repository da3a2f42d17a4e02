/*
 * Binds the result screen to a ResultViewModel for display and a ResultContract.ResultPresenter
 * for clicks. Each setter stores its variable, sets its dirty bit and requests a rebind;
 * executeBindings later snapshots and clears the bits under the lock and updates only the groups
 * of views whose inputs changed. Bit 0x1 is the presenter, 0x2 the view model and 0x4 a full
 * refresh from invalidateAll. The full refresh installs the click listeners and applies the
 * AppPrefs premium-user and remove-ads settings, while the view-model block copies visibilities,
 * images and texts. Clicks come back through onItemClick and onPosition, which read the presenter
 * at that moment.
 */
package com.sydetec.burst.cleaner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.config.AppPrefs;
import com.sydetec.burst.cleaner.cardclick.ItemClickListener;
import com.sydetec.burst.cleaner.cardclick.PositionClickListener;
import com.sydetec.burst.cleaner.result.ResultContract;
import com.sydetec.burst.cleaner.result.ResultViewModel;
import com.sydetec.burst.cleaner.view.ResultCard;

public class ResultPageBinding extends ResultPageBaseBinding implements PositionClickListener.PositionCallback, ItemClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.bg_mask, 15);
        sViewsWithIds.put(R.id.card_content_layout, 16);
        sViewsWithIds.put(R.id.ad_view, 17);
        sViewsWithIds.put(R.id.lottie_view, 18);
        sViewsWithIds.put(R.id.bg_title, 19);
    }
    /**
     * All bits are set at construction, so nothing counts as clean before the constructor's
     * invalidateAll assigns 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener appLockListener;
    @Nullable
    private final View.OnClickListener cpuCoolerListener;
    @Nullable
    private final ResultCard.OnActionClickListener appLockActionListener;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener batterySaveListener;
    @Nullable
    private final View.OnClickListener iconListener;
    @Nullable
    private final View.OnClickListener junkCleanListener;
    @Nullable
    private final View.OnClickListener phoneBoostListener;
    @Nullable
    private final View.OnClickListener closeListener;
    @NonNull
    private final TextView titleText;
    @Nullable
    private final View.OnClickListener specialListener;

    public ResultPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root at 0, tagged views at 1 to 13, and id-mapped views at 14 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ResultPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.sydetec.burst.cleaner.ad.AdViewStub) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (com.sydetec.burst.cleaner.view.ResultCard) bindings[11]
            , (com.sydetec.burst.cleaner.view.ResultCard) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (com.sydetec.burst.cleaner.view.ResultCard) bindings[9]
            , (com.sydetec.burst.cleaner.view.ResultCard) bindings[7]
            , (com.sydetec.burst.cleaner.view.ResultCard) bindings[8]
            , (com.sydetec.burst.cleaner.view.ResultCard) bindings[6]
            , (com.sydetec.burst.cleaner.view.TextViewPlus) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (com.sydetec.burst.cleaner.view.ObservableScrollView) bindings[14]
            );
        // Clears the binding tags that mapBindings used to find these views; the root gets its own
        // tag through setRootTag.
        this.closeButton.setTag(null);
        this.headerLayout.setTag(null);
        this.iconImage.setTag(null);
        this.cleanIcon.setTag(null);
        this.cardAppLock.setTag(null);
        this.cardBatterySave.setTag(null);
        this.cardCpuCooler.setTag(null);
        this.cardJunkClean.setTag(null);
        this.cardPhoneBoost.setTag(null);
        this.cardSpecial.setTag(null);
        this.cleanHint.setTag(null);
        this.cleanSign.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[13];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        appLockListener = new ItemClickListener(this, 7);
        cpuCoolerListener = new ItemClickListener(this, 5);
        appLockActionListener = new PositionClickListener(this, 8);
        batterySaveListener = new ItemClickListener(this, 6);
        iconListener = new ItemClickListener(this, 9);
        junkCleanListener = new ItemClickListener(this, 3);
        phoneBoostListener = new ItemClickListener(this, 4);
        closeListener = new ItemClickListener(this, 1);
        specialListener = new ItemClickListener(this, 2);
        // Replaces the initial all-ones flags with 0x4, so the first pass takes the full-refresh
        // branch and installs the listeners created above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed. Since 0x4 already makes both
                // executeBindings blocks run (the second one tests 0x6), any pending 0x1 or 0x2
                // bits would add nothing.
                mDirtyFlags = 0x4L;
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
        // Ids 1 and 4 are the presenter and the view model; returning false for any other id tells
        // the caller that this layout has no such variable.
        switch (variableId) {
            case 1:
                setPresenter((ResultContract.ResultPresenter) variable);
                return true;
            case 4:
                setViewModel((ResultViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable ResultContract.ResultPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ResultViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResultContract.ResultPresenter presenter = this.presenter;
        ResultViewModel viewModel = this.viewModel;
        int viewModelPhoneBoostVisibility = 0;
        String viewModelCleanHint = null;
        int viewModelBackground = 0;
        int cardSpecialAndroidViewVisibilityVISIBLEViewGONE = 0;
        boolean premiumUser = false;
        int viewModelCpuCoolerVisibility = 0;
        int viewModelAppLockVisibility = 0;
        int viewModelIsBatterySaveVisibility = 0;
        int viewModelJunkCleanVisibility = 0;
        int viewModelCleanSign = 0;
        String viewModelTitle = null;

        // Only a full refresh reaches this block. The listeners and the premium and remove-ads
        // visibilities do not depend on the two variables, so setting the presenter or the view
        // model alone never redoes them, and an AppPrefs change shows only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
                // record which branch each static condition took
                dirtyFlags = com.sydetec.burst.cleaner.config.AppPrefs.isPremiumUser() ? dirtyFlags | 0x10L : dirtyFlags | 0x8L;
                dirtyFlags = com.sydetec.burst.cleaner.config.AppPrefs.shouldShowRemoveAdsCard() ? dirtyFlags | 0x40L : dirtyFlags | 0x20L;

            this.closeButton.setOnClickListener(closeListener);

                premiumUser = com.sydetec.burst.cleaner.config.AppPrefs.isPremiumUser();
                // The header shows for users who are not premium: isPremiumUser true gives
                // View.GONE, and false gives View.VISIBLE.
                premiumUser = !premiumUser;
            this.headerLayout.setVisibility(((premiumUser) ? (View.VISIBLE) : (View.GONE)));


            this.cleanIcon.setOnClickListener(iconListener);



            this.cardAppLock.setOnClickListener(appLockListener);



            this.cardAppLock.setOnActionClickListener(appLockActionListener);

            this.cardBatterySave.setOnClickListener(batterySaveListener);

            this.cardCpuCooler.setOnClickListener(cpuCoolerListener);

            this.cardJunkClean.setOnClickListener(junkCleanListener);

            this.cardPhoneBoost.setOnClickListener(phoneBoostListener);

            this.cardSpecial.setOnClickListener(specialListener);

                // Here the variable holds the remove-ads setting; the special card is visible only
                // when that setting is true.
                premiumUser = AppPrefs.shouldShowRemoveAdsCard();
                cardSpecialAndroidViewVisibilityVISIBLEViewGONE = ((premiumUser) ? (View.VISIBLE) : (View.GONE));
            this.cardSpecial.setVisibility(cardSpecialAndroidViewVisibilityVISIBLEViewGONE);
        }
        // Runs for a view-model change (0x2) or a full refresh (0x4). For example, flags of 0x1
        // alone, from setPresenter, skip it because 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null view model the locals keep their defaults: the cards get visibility 0,
            // which is View.VISIBLE, and both text views get null text.
            if (viewModel != null) {
                viewModelPhoneBoostVisibility = viewModel.getPhoneBoostVisibility();
                viewModelCleanHint = viewModel.getCleanHint();
                viewModelBackground = viewModel.getBackground();
                viewModelCpuCoolerVisibility = viewModel.getCpuCoolerVisibility();
                viewModelAppLockVisibility = viewModel.getAppLockVisibility();
                viewModelIsBatterySaveVisibility = viewModel.isBatterySaveVisibility();
                viewModelJunkCleanVisibility = viewModel.getJunkCleanVisibility();
                viewModelCleanSign = viewModel.getCleanSign();
                viewModelTitle = viewModel.getTitle();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.iconImage.setImageResource(viewModelBackground);

            this.cardAppLock.setVisibility(viewModelAppLockVisibility);

            this.cardBatterySave.setVisibility(viewModelIsBatterySaveVisibility);

            this.cardCpuCooler.setVisibility(viewModelCpuCoolerVisibility);

            this.cardJunkClean.setVisibility(viewModelJunkCleanVisibility);

            this.cardPhoneBoost.setVisibility(viewModelPhoneBoostVisibility);
            // Goes through the data binding text adapter, which leaves the view alone when the new
            // text matches the current text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cleanHint, viewModelCleanHint);

            this.cleanSign.setImageResource(viewModelCleanSign);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Dispatches on the number each listener was built with. The presenter is read once per click,
     * and a null presenter makes the click do nothing; a number with no case here, such as 8,
     * results in no call.
     */
    @Override
    public final void onItemClick(int cardType, View view){
        // presenter
        ResultContract.ResultPresenter presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        switch(cardType) {
            case(1): {


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onCloseAdsClicked();
                }
                break;
            }
            case(2): {


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onRemoveAdsClicked();
                }
                break;
            }
            case(3): {


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onJunkCleanClicked();
                }
                break;
            }
            case(4): {


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onPhoneBoostClicked();
                }
                break;
            }
            case(5): {


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onCpuCoolerClicked();
                }
                break;
            }
            case(6): {


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onBatterySaverClicked();
                }
                break;
            }
            case(7): {


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onAppLockClicked();
                }
                break;
            }
            // Number 9 comes from the clean icon listener.
            case(9): {


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onBackClicked();
                }
                break;
            }
        }
    }
    /**
     * Receives the app lock action button's click. The position is ignored, and the call, with the
     * same null check, matches a click on the card itself (case 7).
     */
    @Override
    public final void onPosition(int position){
        // presenter
        ResultContract.ResultPresenter presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onAppLockClicked();
        }
    }
}
