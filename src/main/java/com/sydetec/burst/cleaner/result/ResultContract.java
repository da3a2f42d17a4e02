/*
 * Defines the view and presenter pair for the result screen. The view can be finished, and the
 * presenter handles back, each feature card, removing or closing ads, and app lock.
 */
package com.sydetec.burst.cleaner.result;

import com.sydetec.burst.cleaner.mvp.presenter.Presenter;
import com.sydetec.burst.cleaner.mvp.view.BaseView;

public interface ResultContract {

    interface ResultView extends BaseView<ResultPresenter>{
        void finish();
    }

    interface ResultPresenter extends Presenter {
        void onBackClicked();

        void onBatterySaverClicked();

        void onJunkCleanClicked();

        void onCpuCoolerClicked();

        void onPhoneBoostClicked();

        void onRemoveAdsClicked();

        void onCloseAdsClicked();

        void onAppLockClicked();
    }
}
