package com.sydetec.burst.cleaner.home.viewmodel;

import com.sydetec.burst.cleaner.mvp.presenter.Presenter;

/**
 * Click handlers of the Home tab (fragment_home and its two card stubs), implemented by
 * HomePresenter.
 */
public interface HomeViewModel extends Presenter {
    void onAppWallClick();

    void onBoostClick();

    void onDrawerClick();

    void onJunkCleanClick();

    void onPhoneBoostClick();

    void onCpuCoolerClick();

    void onBatterySaverClick();

    void onHomeAppLockClick();

    void onCloseAdsClick();
}
