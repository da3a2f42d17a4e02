// Stand-in for the maker's ad SDK (com.sydetec.ad): SDK entry point; keeps its config, reaches no network.
package com.sydetec.ad;

import android.content.Context;

public class DcAdNetWork {
    private static final DcAdNetWork INSTANCE = new DcAdNetWork();

    private Config config = new Config();

    public static DcAdNetWork getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Config config) {
        this.config = config;
    }

    public boolean isDebug() {
        return config.debug;
    }

    public static class Config {
        private boolean debug;
        private String admobAppId;

        public Config debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Config admobConfig(String appId) {
            this.admobAppId = appId;
            return this;
        }
    }
}
