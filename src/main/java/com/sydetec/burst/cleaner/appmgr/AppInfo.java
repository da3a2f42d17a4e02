/*
 * Holds one installed app's metadata plus a UI selection flag, and orders instances so that
 * sorting a list puts the most recently updated app first.
 */
package com.sydetec.burst.cleaner.appmgr;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

public class AppInfo implements Comparable {

    public String appName;
    public String packageName;
    public Drawable icon;
    public long size;
    public long firstInstallTime;
    public int versionCode;
    public String versionName;
    public String apkPath; // apk path for backup
    public long lastUpdateTime;
    public boolean isSystem;
    public boolean selected;

    @Override
    public int compareTo(@NonNull Object o) {
        // The cast throws ClassCastException if the other object is not an AppInfo.
        return compareByLastUsed((AppInfo) o);
    }

    // most recently updated first
    public int compareByLastUsed(@NonNull AppInfo another) {
        // The comparison is reversed: an app updated at 200 against one at 100 returns -1, so the
        // newer app sorts ahead; equal times return 0.
        if (lastUpdateTime < another.lastUpdateTime) return 1;
        else if (lastUpdateTime > another.lastUpdateTime) return -1;
        else return 0;
    }
}
