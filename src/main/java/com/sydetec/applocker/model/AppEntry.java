/*
 * Wraps one list row: either an app, with a null title, or a header title, with a null app.
 */
package com.sydetec.applocker.model;

public class AppEntry {

    private LockApp lockApp;
    private String title;

    public AppEntry(LockApp app) {
        lockApp = app;
    }

    public AppEntry(String title) {
        this.title = title;
    }

    public LockApp getLockApp() {
        return lockApp;
    }

    public String getTitle() {
        return title;
    }
}
