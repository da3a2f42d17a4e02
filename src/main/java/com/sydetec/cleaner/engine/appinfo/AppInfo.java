/*
 * Copies the fields it needs from a PackageInfo once, at construction, so later reads need no
 * PackageManager calls. Its constructor is package-private, so AppInfo objects can only be created
 * from within this package.
 */
package com.sydetec.cleaner.engine.appinfo;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * One installed package: its PackageInfo, label and icon.
 */
public class AppInfo {

    private final String packageName;
    private final String appName;
    private final Drawable icon;
    private final String apkPath;
    private final int versionCode;
    private final String versionName;
    private final long firstInstallTime;
    private final long lastUpdateTime;

    AppInfo(PackageInfo info, PackageManager pm) {
        packageName = info.packageName;
        // A package without applicationInfo gets no label, icon or APK path.
        CharSequence label = info.applicationInfo != null ? info.applicationInfo.loadLabel(pm) : null;
        appName = label != null ? label.toString() : info.packageName;
        // loadIcon runs once here, so a slow icon load costs nothing on later getIcon calls.
        icon = info.applicationInfo != null ? info.applicationInfo.loadIcon(pm) : null;
        apkPath = info.applicationInfo != null ? info.applicationInfo.sourceDir : null;
        // The int versionCode field of PackageInfo is copied as it is.
        versionCode = info.versionCode;
        versionName = info.versionName;
        // Both times are copied from PackageInfo as they are, in milliseconds since the epoch.
        firstInstallTime = info.firstInstallTime;
        lastUpdateTime = info.lastUpdateTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getApkPath() {
        return apkPath;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public long getFirstInstallTime() {
        return firstInstallTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }
}
