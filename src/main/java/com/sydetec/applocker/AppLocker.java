package com.sydetec.applocker;

import android.app.Application;

/**
 * Entry point the host app calls once at start.
 */
public class AppLocker {
    /**
     * googleClientId and googleApiKey are used by the forgotten-pattern recovery.
     */
    public static void init(Application application, String googleClientId, String googleApiKey) {
        AppLockerContext.init(application, googleClientId, googleApiKey);
    }
}
