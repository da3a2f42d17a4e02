package com.sydetec.burst.cleaner.home;

import com.sydetec.burst.cleaner.home.viewmodel.HomeViewModel;

/**
 * Home tab contract: the view's animation states and entries, driven by HomePresenter.
 */
public interface HomeTabContract {
    interface View extends com.sydetec.burst.cleaner.mvp.view.BaseView<HomeViewModel> {
        boolean isBoosting();

        boolean isBoosted();

        boolean isScanning();

        void showBoostedState();

        void resetBoostState();

        void startScanning();

        void startBoostAnimation();

        void openDrawer();

        void showAppWall();

        void showInterstitialAd();
    }
}
