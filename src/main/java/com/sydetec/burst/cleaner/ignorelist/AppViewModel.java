/*
 * Wraps one IgnoredApp for data binding and exposes its name, system flag and icon. setApp swaps
 * the app and calls notifyChange, so a recycled row redraws every bound property at once.
 */
package com.sydetec.burst.cleaner.ignorelist;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

public class AppViewModel extends BaseObservable {
    private IgnoredApp app;

    public AppViewModel(IgnoredApp app) {
        this.app = app;
    }

    public IgnoredApp getApp() {
        return app;
    }

    public void setApp(IgnoredApp app) {
        this.app = app;
        notifyChange();
    }

    public String getAppName() {
        return app.appName;
    }

    public boolean isSystemApp() {
        return app.isSystemApp;
    }

    public Drawable getIcon() {
        return app.icon;
    }
}
