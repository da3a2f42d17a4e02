/*
 * Handles the home tab's start-up and clicks, holding only the view and reading its flags to
 * decide what to do. start shows the recent-boost state or begins a scan. The boost, junk, phone
 * boost, CPU cooler and battery saver clicks are refused while the view reports boosting. Each
 * accepted click logs an event, calls ResultActivity.showResultAd, opens its screen and asks the
 * view for an interstitial. The app lock and close-ads clicks skip that guard.
 */
package com.sydetec.burst.cleaner.home;

import android.support.annotation.Nullable;

import com.sydetec.applocker.activity.LockAppListActivity;
import com.sydetec.billing.BillingActivity;
import com.sydetec.burst.cleaner.battery.BatterySaverActivity;
import com.sydetec.burst.cleaner.config.AppPrefs;
import com.sydetec.burst.cleaner.home.viewmodel.HomeViewModel;
import com.sydetec.burst.cleaner.junkclean.JunkCleanActivity;
import com.sydetec.burst.cleaner.process.CleanThrottle;
import com.sydetec.burst.cleaner.process.CpuCoolerActivity;
import com.sydetec.burst.cleaner.process.PhoneBoostActivity;
import com.sydetec.burst.cleaner.result.ResultActivity;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

import java.util.Map;

public class HomePresenter implements HomeViewModel {

    private HomeTabContract.View view;

    HomePresenter(HomeTabContract.View view) {
        this.view = view;
    }

    /**
     * Called from every HomeFragment.onResume. A recent clean shows the boosted state. Otherwise a
     * new scan starts unless one is marked running, and resetBoostState must come first so the
     * countdown starts from the full layout.
     */
    @Override
    public void start() {
        if (CleanThrottle.wasCleanedRecently()) {
            view.showBoostedState();
        } else {
            if (view.isScanning()) {
                return;
            }

            view.resetBoostState();
            view.startScanning();
        }
    }

    @Override
    public void onAppWallClick() {
        // app wall
        Analytics.logEvent("home_click_app_wall", (Map) null);

        // The premium check comes after logging, so the event is recorded even when nothing is
        // shown.
        if (AppPrefs.isPremiumUser()) {
            // hidden for premium user
            return;
        }

        view.showAppWall();
    }

    @Override
    public void onBoostClick() {
        // boost!
        if (view.isBoosting()) {
            // can't click when scanning or boosting
            return;
        }

        Analytics.logEvent("home_click_ball", (Map) null);

        ResultActivity.showResultAd(view.getContext());
        view.showInterstitialAd();

        if (view.isBoosted()) {
            PhoneBoostActivity.start(view.getContext());
            return;
        }

        view.startBoostAnimation();
    }

    @Override
    public void onDrawerClick() {
        // drawer
        view.openDrawer();
    }

    /**
     * Unlike onBoostClick, the interstitial is requested after the target screen is started. The
     * same order holds in the three handlers below.
     */
    @Override
    public void onJunkCleanClick() {
        // trash clean
        if (view.isBoosting()) {
            // can't click when scanning or boosting
            return;
        }

        Analytics.logEvent("home_click_junk_clean", (Map) null);

        ResultActivity.showResultAd(view.getContext());
        JunkCleanActivity.start(view.getContext());

        view.showInterstitialAd();
    }

    @Override
    public void onPhoneBoostClick() {
        // 手机加速
        if (view.isBoosting()) {
            // can't click when scanning or boosting
            return;
        }

        Analytics.logEvent("home_click_phone_boost", (Map) null);

        ResultActivity.showResultAd(view.getContext());
        PhoneBoostActivity.start(view.getContext());

        view.showInterstitialAd();
    }

    @Override
    public void onCpuCoolerClick() {
        // cpu cooler
        if (view.isBoosting()) {
            // can't click when scanning or boosting
            return;
        }

        Analytics.logEvent("home_click_cpu_cooler", (Map) null);

        ResultActivity.showResultAd(view.getContext());
        CpuCoolerActivity.start(view.getContext());

        view.showInterstitialAd();
    }

    @Override
    public void onBatterySaverClick() {
        // battery saver
        if (view.isBoosting()) {
            // can't click when scanning or boosting
            return;
        }

        Analytics.logEvent("home_click_battery_saver", (Map) null);

        ResultActivity.showResultAd(view.getContext());
        BatterySaverActivity.start(view.getContext());

        view.showInterstitialAd();
    }

    /**
     * No boosting guard here, so app lock opens even in the middle of a scan or boost animation.
     */
    @Override
    public void onHomeAppLockClick() {
        Analytics.logEvent("home_click_app_lock");

        LockAppListActivity.start(view.getContext());
    }

    @Override
    public void onCloseAdsClick() {
        Analytics.logEvent("home_click_close_ads");

        BillingActivity.start(view.getContext());
    }

    @Nullable
    @Override
    public String getLabel() {
        return view.getLabel();
    }

    /**
     * Called from HomeFragment.onDestroyView. The presenter holds nothing beyond the view, so
     * there is no work to do.
     */
    public void release() {
    }
}
