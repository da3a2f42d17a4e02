/*
 * Immutable wrapper carrying one IgnoredApp, set at construction and read back unchanged.
 */
package com.sydetec.burst.cleaner.model.holder;

import com.sydetec.burst.cleaner.ignorelist.IgnoredApp;

public class IgnoredAppHolder {
    private IgnoredApp ignoredApp;

    public IgnoredAppHolder(IgnoredApp app) {
        this.ignoredApp = app;
    }

    public IgnoredApp getIgnoredApp() {
        return ignoredApp;
    }
}
