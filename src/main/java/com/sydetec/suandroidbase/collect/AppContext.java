/*
 * Holds the application context and the debuggable flag for library code; both stay null and false
 * until BaseApplication.onCreate calls the package-private init.
 */
package com.sydetec.suandroidbase.collect;

import android.content.Context;

/**
 * The application context and debug flag, set by BaseApplication.
 */
public class AppContext {

    private static Context context;
    private static boolean debugMode;

    static void init(Context appContext, boolean debug) {
        context = appContext;
        debugMode = debug;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
}
