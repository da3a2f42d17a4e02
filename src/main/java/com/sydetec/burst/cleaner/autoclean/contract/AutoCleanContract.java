/*
 * Pairs the optimizer screen's presenter, which handles settings and close clicks, with a view
 * that reports optimizing state and can finish.
 */
package com.sydetec.burst.cleaner.autoclean.contract;

import com.sydetec.burst.cleaner.mvp.view.BaseView;

public interface AutoCleanContract {
    interface Presenter extends com.sydetec.burst.cleaner.mvp.presenter.Presenter {
        void onSettingsClicked();

        void onCloseClicked();
    }

    interface View extends BaseView<Presenter> {
        boolean isOptimizing();

        void finish();
    }
}
