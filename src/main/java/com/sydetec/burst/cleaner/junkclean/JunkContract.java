/*
 * Defines the presenter and view contract for the junk scan screen. The presenter supplies the
 * title and starts or cancels the scan. The view receives progress, the found items, totals,
 * health level, messages and the loading, empty, cleaning and done states.
 */
package com.sydetec.burst.cleaner.junkclean;

import com.sydetec.burst.cleaner.model.HEALTH_LEVEL;
import com.sydetec.burst.cleaner.mvp.view.BaseView;

import java.util.List;

public interface JunkContract {
    /**
     * The base Presenter type is written with its full name because the nested interface here is
     * also named Presenter.
     */
    interface Presenter extends com.sydetec.burst.cleaner.mvp.presenter.Presenter {
        String getTitle();

        void startScan();

        void cancelScan();
    }

    /**
     * The view is tied to this contract's Presenter through BaseView's type parameter.
     */
    interface JunkView extends BaseView<Presenter> {
        void showTitle(String title);

        void showScanProgress(int percent);

        void showJunkItem(JunkItem item);

        void showSummary(String count, String size);

        void showHealthLevel(HEALTH_LEVEL healthLevel);

        void showMessage(String message, String cta);

        void showJunkCount(int count);

        void hideLoading();

        void showJunkItems(List<JunkItem> junkItems);

        void showNoJunk();

        void setLoading(boolean loading);

        void finish();

        void showEmpty();

        void showCleanDone();

        void showCleaning();
    }
}
