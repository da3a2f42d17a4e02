/*
 * Holds the application, its context and two key strings in static fields set by init, which also
 * initializes ActiveAndroid and then starts LockService; every getter returns null until init has
 * run.
 */
package com.sydetec.applocker;

import android.app.Application;
import android.content.Context;

import com.activeandroid.ActiveAndroid;
import com.sydetec.applocker.service.LockService;

public class AppLockerContext {
    private static Application application;
    private static Context appContext;
    private static String primaryKey;
    private static String secondaryKey;

    public static void init(Application application, String primaryKey, String secondaryKey) {
        AppLockerContext.application = application;
        appContext = AppLockerContext.application.getApplicationContext();
        AppLockerContext.primaryKey = primaryKey;
        AppLockerContext.secondaryKey = secondaryKey;
        ActiveAndroid.initialize(AppLockerContext.application);
        // Started last, after the keys and ActiveAndroid are set up, and given the application
        // context rather than the Application object.
        LockService.start(appContext);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getPrimaryKey() {
        return primaryKey;
    }

    public static String getSecondaryKey() {
        return secondaryKey;
    }
}
