/*
 * Formats byte counts as text with 1024-based units and keeps the local table of installed apps up
 * to date. refreshInstalledApps reads the saved apps and the device's installed apps. It inserts a
 * row for each package not yet saved and runs all inserts in one ActiveAndroid transaction.
 */
package com.sydetec.burst.cleaner.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.sydetec.burst.cleaner.appmgr.db.InstalledApp;
import com.sydetec.cleaner.engine.appinfo.AppInfo;
import com.sydetec.cleaner.engine.appinfo.AppInfoManager;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class FormatUtils {
    /**
     * Picks bytes, KB, MB or GB by powers of 1024, and 0 is shown as "0 MB". For example, 5000
     * gives 5000/1024 = 4.88, printed with one decimal as "4.9 KB".
     */
    public static String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("####.0");
        if (size == 0) {
            return "0 MB";
        }
        if (size < 1024) {
            return size + " bytes";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024f) + " KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / 1024f / 1024f) + " MB";
        } else {
            return format.format(size / 1024f / 1024f / 1024f) + " GB";
        }
    }

    /**
     * Always uses GB with two decimals, even for small values; for example, 536870912 bytes give
     * "0.50 GB".
     */
    public static String formatSizeInGb(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(size / 1024f / 1024f / 1024f) + " GB";
    }

    /**
     * Uses the same thresholds and units as formatSize, with the caller's DecimalFormat pattern
     * for the number.
     */
    public static String formatSizeWith(long size, String patten) {
        DecimalFormat format = new DecimalFormat(patten);
        if (size == 0) {
            return "0 MB";
        }

        if (size < 1024) {
            return size + " bytes";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024f) + " KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / 1024f / 1024f) + " MB";
        } else {
            return format.format(size / 1024f / 1024f / 1024f) + " GB";
        }
    }

    public static void saveApp(InstalledApp app) {
        app.save();
    }

    public static void refreshInstalledApps(@NonNull Context context) {
        // Saved rows are read once before the loop, so packages inserted in this run are not in
        // the list that containsApp checks.
        List<InstalledApp> savedApps = new Select().from(InstalledApp.class).execute();
        ActiveAndroid.beginTransaction();
        List<AppInfo> installedApps = AppInfoManager.getInstance(context).getInstalledApps();
        try {
            for (int i = 0; i < installedApps.size(); i++) {
                AppInfo appInfo = installedApps.get(i);
                InstalledApp app = new InstalledApp();
                app.packageName = appInfo.getPackageName();
                app.appName = appInfo.getAppName();
                // An app with an empty APK path keeps a null size text.
                if (!TextUtils.isEmpty(appInfo.getApkPath())) {
                    app.size = FormatUtils.formatSize(new File(appInfo.getApkPath()).length());
                }
                // Only new package names are inserted. Saved rows are never updated with a new
                // name or size, and rows for removed apps are not deleted.
                if (!containsApp(savedApps, app)) {
                    app.save();
                }
            }
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            // setTransactionSuccessful is skipped after an exception, so endTransaction rolls back
            // every insert from this run.
            Log.e("FormatUtils", "refreshInstalledApps failed, changes rolled back", e);
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * A linear scan that compares package names only.
     */
    private static boolean containsApp(List<InstalledApp> savedApps, InstalledApp app) {
        for (InstalledApp item : savedApps) {
            if (item.packageName.equals(app.packageName)) {
                return true;
            }
        }
        return false;
    }
}
