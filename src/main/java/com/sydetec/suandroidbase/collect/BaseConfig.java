package com.sydetec.suandroidbase.collect;

import android.content.Context;

/**
 * Settings of the base library, filled by BaseApplication.
 */
public class BaseConfig {

    private static final BaseConfig INSTANCE = new BaseConfig();

    private Context context;

    public static BaseConfig getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return INSTANCE.context;
    }

    void init(Context appContext) {
        context = appContext;
    }

    /**
     * The keep-alive services run for every app built on this library.
     */
    public boolean isKeepAliveEnabled() {
        return true;
    }
}
