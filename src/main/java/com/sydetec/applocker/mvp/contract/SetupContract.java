/*
 * Pairs the lock setup screen with its presenter: the view reports back presses, settings taps and
 * row toggles, and the presenter drives loading, list display, single-row refreshes and closing
 * the screen.
 */
package com.sydetec.applocker.mvp.contract;

import com.sydetec.applocker.model.AppEntry;
import com.sydetec.applocker.mvp.BaseView;
import com.sydetec.applocker.mvp.presenter.BasePresenter;

import java.util.List;

public interface SetupContract {

    interface Presenter extends BasePresenter {
        void onBackPressed();

        void openSettings();

        void onItemToggled(final AppEntry item);
    }

    interface View2 extends BaseView<Presenter> {
        void showLoading();

        void showItems(List<AppEntry> items);

        void updateItem(final AppEntry item);

        void hideLoading();

        void finish();
    }
}
