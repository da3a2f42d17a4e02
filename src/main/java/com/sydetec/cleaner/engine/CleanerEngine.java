package com.sydetec.cleaner.engine;

import android.content.Context;

import com.sydetec.cleaner.engine.appinfo.AppInfoManager;
import com.sydetec.cleaner.engine.config.EngineConfig;

/**
 * Entry point of the engine: one instance per process, started from the application.
 */
public class CleanerEngine {

    private static CleanerEngine instance;

    private final Context context;

    private CleanerEngine(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized CleanerEngine getInstance(Context context) {
        if (instance == null) {
            instance = new CleanerEngine(context);
        }
        return instance;
    }

    public static void setDebug(boolean debug) {
        EngineConfig.DEBUG = debug;
    }

    /**
     * Loads the installed-app list the scanners work on.
     */
    public void init() {
        AppInfoManager.getInstance(context).init();
    }
}
