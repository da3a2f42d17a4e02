package com.sydetec.cleaner.engine.appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Installed user apps (system apps left out unless updated), read from the PackageManager.
 */
public class AppInfoManager {

    private static AppInfoManager instance;

    private final Context context;
    private List<AppInfo> apps;

    private AppInfoManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AppInfoManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppInfoManager(context);
        }
        return instance;
    }

    /**
     * Reads the list once: the application and CleanerEngine.init both call it at start.
     */
    public void init() {
        synchronized (this) {
            if (apps != null) {
                return;
            }
        }
        getInstalledApps();
    }

    /**
     * Reads the list afresh on each call, so apps installed or removed since are seen.
     */
    public List<AppInfo> getInstalledApps() {
        PackageManager pm = context.getPackageManager();
        List<AppInfo> list = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            if (isUserApp(info.applicationInfo)) {
                list.add(new AppInfo(info, pm));
            }
        }
        synchronized (this) {
            apps = list;
        }
        return new ArrayList<>(list);
    }

    /**
     * @return the app, or null when the package is not installed
     */
    public AppInfo getAppInfo(String packageName) {
        synchronized (this) {
            if (apps != null) {
                for (AppInfo app : apps) {
                    if (app.getPackageName().equals(packageName)) {
                        return app;
                    }
                }
            }
        }
        PackageManager pm = context.getPackageManager();
        try {
            return new AppInfo(pm.getPackageInfo(packageName, 0), pm);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * A user app: not part of the system image, or a system app the user updated.
     */
    public static boolean isUserApp(ApplicationInfo info) {
        return info != null && ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                || (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
    }
}
