/*
 * Pairs the first-run lock list screen with its presenter: the presenter receives row toggles,
 * back and protect clicks and exposes the list and current selection count, while the view shows
 * loading, rows, counts and navigation.
 */
package com.sydetec.applocker.mvp.contract;

import com.sydetec.applocker.model.LockApp;
import com.sydetec.applocker.mvp.BaseView;
import com.sydetec.applocker.mvp.presenter.BasePresenter;

import java.util.List;

public interface LockListContract {

    interface Presenter extends BasePresenter {
        void onItemToggled(final LockApp item);

        void onBackPressed();

        void onProtectClicked();

        int getSelectedCount();

        List<LockApp> getItems();
    }

    interface View2 extends BaseView {
        void showLoading();

        void showItems(List<LockApp> items);

        void showSelectedCount(int count);

        void updateItem(final LockApp item);

        void openProtection();

        void finish();
    }
}
