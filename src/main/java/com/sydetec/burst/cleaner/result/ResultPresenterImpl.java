/*
 * Handles clicks from the result screen. Each of the four feature clicks logs two analytics
 * events, clears the "AD_RESULT" slot, calls ResultActivity.showResultAd, starts that feature's
 * activity and then finishes the view. Remove ads, close ads and app lock only log and open
 * another screen, leaving the result screen in place. The presenter holds only the view given to
 * its constructor and takes every Context from it.
 */
package com.sydetec.burst.cleaner.result;

import android.support.annotation.Nullable;

import com.sydetec.ad.DcNativeAd;
import com.sydetec.applocker.activity.LockAppListActivity;
import com.sydetec.billing.BillingActivity;
import com.sydetec.burst.cleaner.battery.BatterySaverActivity;
import com.sydetec.burst.cleaner.junkclean.JunkCleanActivity;
import com.sydetec.burst.cleaner.process.CpuCoolerActivity;
import com.sydetec.burst.cleaner.process.PhoneBoostActivity;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

public class ResultPresenterImpl implements ResultContract.ResultPresenter {

    /**
     * Set once by the package-private constructor; ResultActivity passes itself in onCreate.
     */
    private ResultContract.ResultView view;


    ResultPresenterImpl(ResultContract.ResultView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void onBackClicked() {
        Analytics.logEvent("result", "click", "back");
        Analytics.logEvent("result_click_back", null, null);
        // Logs the same events as ResultActivity.goBack, but finishes at once with no isAnimating
        // check.
        view.finish();
    }

    @Override
    public void onBatterySaverClicked() {
        Analytics.logEvent("result", "click", "battery_saver");
        Analytics.logEvent("result_click_battery_saver", null, null);

        // The slot is cleared first, and showResultAd inflates a new ad when it finds none or an
        // expired one. The feature activity is started before this screen finishes.
        DcNativeAd.clear("AD_RESULT");
        ResultActivity.showResultAd(view.getContext());
        BatterySaverActivity.start(view.getContext());
        view.finish();
    }

    @Override
    public void onJunkCleanClicked() {
        Analytics.logEvent("result", "click", "junk_clean");
        Analytics.logEvent("result_click_junk_clean", null, null);

        DcNativeAd.clear("AD_RESULT");
        ResultActivity.showResultAd(view.getContext());
        JunkCleanActivity.start(view.getContext());
        view.finish();
    }

    @Override
    public void onCpuCoolerClicked() {
        Analytics.logEvent("result", "click", "cpu_cooler");
        Analytics.logEvent("result_click_cpu_cooler", null, null);

        DcNativeAd.clear("AD_RESULT");
        ResultActivity.showResultAd(view.getContext());
        CpuCoolerActivity.start(view.getContext());
        view.finish();
    }

    @Override
    public void onPhoneBoostClicked() {
        Analytics.logEvent("result", "click", "phone_boost");
        Analytics.logEvent("result_click_phone_boost", null, null);

        DcNativeAd.clear("AD_RESULT");
        ResultActivity.showResultAd(view.getContext());
        PhoneBoostActivity.start(view.getContext());
        view.finish();
    }

    @Override
    public void onRemoveAdsClicked() {
        Analytics.logEvent("result", "click", "remove ads");
        Analytics.logEvent("result_click_remove_ads", null, null);

        BillingActivity.start(view.getContext());
    }

    /**
     * Logs differently from onRemoveAdsClicked but opens the same billing screen.
     */
    @Override
    public void onCloseAdsClicked() {
        Analytics.logEvent("result", "click", "close_ads");
        Analytics.logSimpleEvent("result_click_close_ads");

        BillingActivity.start(view.getContext());
    }

    @Override
    public void onAppLockClicked() {
        Analytics.logEvent("result", "click", "app_lock");
        Analytics.logSimpleEvent("result_click_app_locker");

        // Unlike the feature clicks, this does not finish the result screen.
        LockAppListActivity.start(view.getContext());
    }

    @Override
    @Nullable
    public String getLabel() {
        // Delegates to the view, which gives "Result" for ResultActivity.
        return view.getLabel();
    }
}
