// Stand-in for the maker's ad SDK (com.sydetec.ad): holder of loaded ad resources; holds none.
package com.sydetec.ad.core;

public class AdResourceManager {
    private static final AdResourceManager INSTANCE = new AdResourceManager();

    public static AdResourceManager getInstance() {
        return INSTANCE;
    }

    public void release() {
    }
}
