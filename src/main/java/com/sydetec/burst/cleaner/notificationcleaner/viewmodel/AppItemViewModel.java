/*
 * Exposes a NotificationIgnoredApp's name, icon and ignored flag to data binding. The getters read
 * the wrapped object live, but bound views refresh only when setApp calls notifyChange, so a field
 * changed in place is not redrawn until setApp runs.
 */
package com.sydetec.burst.cleaner.notificationcleaner.viewmodel;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

import com.sydetec.burst.cleaner.model.NotificationIgnoredApp;

public class AppItemViewModel extends BaseObservable {

    private NotificationIgnoredApp app;

    public AppItemViewModel(NotificationIgnoredApp app) {
        this.app = app;
    }

    public NotificationIgnoredApp getApp() {
        return app;
    }

    public void setApp(NotificationIgnoredApp app) {
        this.app = app;
        notifyChange();
    }

    public String getAppName() {
        return app.appName;
    }

    public boolean isIgnored() {
        return app.ignored;
    }

    public Drawable getIcon() {
        return app.icon;
    }
}
