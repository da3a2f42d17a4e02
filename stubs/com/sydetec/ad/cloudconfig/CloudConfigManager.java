// Stand-in for the maker's ad SDK (com.sydetec.ad): cloud ad config set-up; fetches nothing.
package com.sydetec.ad.cloudconfig;

public class CloudConfigManager {
    private static final CloudConfigManager INSTANCE = new CloudConfigManager();

    public static CloudConfigManager getInstance() {
        return INSTANCE;
    }

    public void init(Options options) {
    }

    public static class Options {
        public Options setRemoteKey(String remoteKey) {
            return this;
        }
    }
}
