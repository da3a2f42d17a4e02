package com.sydetec.suandroidbase.collect;

import android.content.Context;

/**
 * Settings of the base library; the application context comes from AppContext.
 */
public class BaseConfig {

    private static final BaseConfig INSTANCE = new BaseConfig();

    public static BaseConfig getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    /**
     * The keep-alive services run for every app built on this library.
     */
    public boolean isKeepAliveEnabled() {
        return true;
    }
}
