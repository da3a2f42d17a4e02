/*
 * Pairs a presenter that flips an app's ignored flag with a view that shows, updates and loads the
 * app list; IgnoredAppsPresenterImpl implements the presenter and calls back into the view.
 */
package com.sydetec.burst.cleaner.notificationcleaner.ignoredapps;

import com.sydetec.burst.cleaner.model.NotificationIgnoredApp;
import com.sydetec.burst.cleaner.mvp.presenter.Presenter;
import com.sydetec.burst.cleaner.mvp.view.BaseView;

import java.util.List;

public interface IgnoredAppsContract {

    interface IgnoredAppsPresenter extends Presenter {

        void toggleIgnored(NotificationIgnoredApp app);
    }

    interface IgnoredAppsView extends BaseView<IgnoredAppsPresenter> {

        void updateApp(NotificationIgnoredApp app);

        void showApps(List<NotificationIgnoredApp> ignoredApps);

        void showLoading();

        void hideLoading();
    }
}
