package com.sydetec.applocker.model;

public class AppEntry {

    private LockApp lockApp;
    private String packageName;

    public AppEntry(LockApp app) {
        lockApp = app;
    }

    public AppEntry(String packageNamme) {
        this.packageName = packageNamme;
    }

    public LockApp getLockApp() {
        return lockApp;
    }

    public String getPackageName() {
        return packageName;
    }
}
