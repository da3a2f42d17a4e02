/*
 * Pairs the advanced tab's view, a BaseView typed to this presenter, with a presenter that adds
 * one click handler per feature entry.
 */
package com.sydetec.burst.cleaner.home;

public interface HomeContract {
    interface View extends com.sydetec.burst.cleaner.mvp.view.BaseView<Presenter> {
    }

    interface Presenter extends com.sydetec.burst.cleaner.mvp.presenter.Presenter {
        void onGameBoostClick();

        void onNotificationCleanerClick();

        void onLargeFilesClick();

        void onAppManagerClick();

        void onRemoveAdsClick();

        void onAppLockClick();

        void onCallerClick();
    }
}
