/*
 * Observable view model over a BoostApp whose getters read name, version and icon straight from
 * the wrapped app, so the app must be non-null while bound. setApp swaps the app and calls
 * notifyChange so every bound property refreshes at once.
 */
package com.sydetec.burst.cleaner.gameboost.viewmodel;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

import com.sydetec.burst.cleaner.gameboost.model.BoostApp;

/**
 * A {@link BaseObservable} wrapping a {@link BoostApp} for data binding
 */
public class GameBoostInfo extends BaseObservable {
    private BoostApp app;

    public GameBoostInfo(BoostApp app) {
        this.app = app;
    }

    public BoostApp getApp() {
        return app;
    }

    public void setApp(BoostApp app) {
        this.app = app;
        notifyChange();
    }

    public String getAppName() {
        return app.appName;
    }

    public String getVersionName() {
        return app.versionName;
    }

    public Drawable getIcon() {
        return app.icon;
    }
}
