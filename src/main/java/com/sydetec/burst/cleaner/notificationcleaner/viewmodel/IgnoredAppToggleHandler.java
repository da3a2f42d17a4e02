/*
 * Forwards a toggle from a list item to the presenter's toggleIgnored, which flips the flag,
 * refreshes the view and persists the change; the handler keeps no other state.
 */
package com.sydetec.burst.cleaner.notificationcleaner.viewmodel;

import com.sydetec.burst.cleaner.model.NotificationIgnoredApp;
import com.sydetec.burst.cleaner.notificationcleaner.ignoredapps.IgnoredAppsContract;

public class IgnoredAppToggleHandler {

    private IgnoredAppsContract.IgnoredAppsPresenter presenter;

    public IgnoredAppToggleHandler(IgnoredAppsContract.IgnoredAppsPresenter presenter) {
        this.presenter = presenter;
    }

    public void toggle(NotificationIgnoredApp app) {
        presenter.toggleIgnored(app);
    }
}
