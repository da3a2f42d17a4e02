// Stand-in for the maker's ad SDK (com.sydetec.ad): cloud ad config set-up; keeps the options, fetches nothing.
package com.sydetec.ad.cloudconfig;

public class CloudConfigManager {
    private static final CloudConfigManager INSTANCE = new CloudConfigManager();

    private Options options;

    public static CloudConfigManager getInstance() {
        return INSTANCE;
    }

    public void init(Options options) {
        this.options = options;
    }

    public static class Options {
        private String remoteKey;

        public Options setRemoteKey(String remoteKey) {
            this.remoteKey = remoteKey;
            return this;
        }
    }
}
