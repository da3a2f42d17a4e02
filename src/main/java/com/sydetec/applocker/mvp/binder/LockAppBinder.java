package com.sydetec.applocker.mvp.binder;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

import com.sydetec.applocker.model.LockApp;

/**
 * View model of a row of the first-run list: icon, name and whether it is picked.
 */
public class LockAppBinder extends BaseObservable {
    private LockApp app;

    public LockAppBinder(LockApp app) {
        this.app = app;
    }

    public void setApp(LockApp app) {
        this.app = app;
        notifyChange();
    }

    public LockApp getApp() {
        return app;
    }

    public String getName() {
        return app.appName;
    }

    public Drawable getIcon() {
        return app.icon;
    }

    public boolean isSelected() {
        return app.selected;
    }
}
