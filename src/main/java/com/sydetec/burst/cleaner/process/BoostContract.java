/*
 * Defines the calls between a cleaning presenter and its screen: the view shows the item list,
 * per-package progress, the done animation and the result, and the presenter can be stopped or
 * told to clean up.
 */
package com.sydetec.burst.cleaner.process;

import com.sydetec.burst.cleaner.mvp.presenter.Presenter;
import com.sydetec.burst.cleaner.mvp.view.BaseView;
import com.sydetec.cleaner.engine.process.AppCacheInfo;

import java.util.List;

public interface BoostContract {

    interface BoostPresenter extends Presenter {

        void stop();

        void cleanUp();
    }

    interface BoostView extends BaseView<BoostPresenter> {

        void finish();

        void showProgress(String packageName, int progress);

        void setItems(List<AppCacheInfo> appCacheInfos);

        void addItem(AppCacheInfo item);

        void showResult(boolean empty);

        void showDone();

        void hideContent();
    }
}
