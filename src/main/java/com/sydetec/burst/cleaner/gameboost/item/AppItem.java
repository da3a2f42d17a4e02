/*
 * Wraps a single BoostApp that is set at construction and only read back afterwards.
 */
package com.sydetec.burst.cleaner.gameboost.item;

import com.sydetec.burst.cleaner.gameboost.model.BoostApp;

public class AppItem {
    private BoostApp app;

    public AppItem(BoostApp app) {
        this.app = app;
    }

    public BoostApp getApp() {
        return app;
    }
}
