/*
 * Lists running apps with their memory use. collectRunningApps merges the ActivityManager's
 * running processes and running services into one entry per package, keeping each pid and whether
 * any of the package's processes was in the foreground. scanProcesses then resolves each package
 * and skips this app, packages that no longer resolve, system apps unless asked, and those the
 * filter rejects. It fills an AppCacheInfo for every app left, with memory as the summed PSS of
 * its pids. The callback gets the start, each listed app with a progress figure, and the final
 * list, all on the calling thread.
 */
package com.sydetec.cleaner.engine.process;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.support.annotation.Nullable;

import com.sydetec.cleaner.engine.appinfo.AppInfoManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the running apps (from the ActivityManager's running processes and services) with the
 * memory they use. It runs on the caller's thread.
 */
public class ProcessScanner {

    private final Context context;

    private ProcessScanner(Context context) {
        this.context = context;
    }

    public static ProcessScanner create(Context context) {
        return new ProcessScanner(context);
    }

    /**
     * @param filter        leaves apps out, and stops the scan once it accepts the count listed
     * @param loadIcon      load each app's icon
     * @param loadMemory    read each app's memory use
     * @param includeSystem list system apps too
     * @return the running apps, this app left out
     */
    public List<AppCacheInfo> scanProcesses(@Nullable ProcessFilter filter, boolean loadIcon, boolean loadMemory,
                                            boolean includeSystem, @Nullable ScanCallback callback) {
        if (callback != null) {
            callback.onScanStarted();
        }
        List<AppCacheInfo> result = new ArrayList<>();
        // The LinkedHashMap keeps packages in the order processes and then services reported them,
        // so results and progress follow that order.
        Map<String, RunningApp> running = collectRunningApps();
        PackageManager pm = context.getPackageManager();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int index = 0;
        for (RunningApp app : running.values()) {
            // index counts every entry, skipped ones too, so progress is a share of all running
            // packages: with 4 entries and the first skipped, the second entry reports 2*100/4 =
            // 50.
            index++;
            if (app.packageName.equals(context.getPackageName())) {
                continue;
            }
            ApplicationInfo appInfo;
            try {
                // A package that has a process but no longer resolves throws here and is skipped.
                appInfo = pm.getApplicationInfo(app.packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            if (!includeSystem && !AppInfoManager.isUserApp(appInfo)) {
                continue;
            }
            if (filter != null && !filter.accept(new ProcessFilter.ProcessFilterCandidate(app.packageName))) {
                continue;
            }
            AppCacheInfo info = new AppCacheInfo();
            info.packageName = app.packageName;
            info.appName = appInfo.loadLabel(pm).toString();
            if (loadIcon) {
                info.icon = appInfo.loadIcon(pm);
            }
            if (loadMemory) {
                info.memory = readMemory(am, app.pids);
            }
            info.isForeground = app.foreground;
            result.add(info);
            if (callback != null) {
                callback.onProcessScanned(info, index * 100 / running.size());
            }
            // The count check runs after the app is added, so if accept(3) returns true the scan
            // stops with three apps listed.
            if (filter != null && filter.accept(result.size())) {
                break;
            }
        }
        if (callback != null) {
            callback.onScanFinished(result);
        }
        return result;
    }

    private Map<String, RunningApp> collectRunningApps() {
        Map<String, RunningApp> apps = new LinkedHashMap<>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // When a process reports no packages, the part of its name before any ':' is used,
                // so "com.example:remote" counts under "com.example".
                String[] packages = process.pkgList != null && process.pkgList.length > 0
                        ? process.pkgList : new String[]{process.processName.split(":")[0]};
                // Lower importance values mean more important, so anything at or above foreground
                // importance marks the package as foreground.
                boolean foreground = process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                for (String pkg : packages) {
                    get(apps, pkg).add(process.pid, foreground);
                }
            }
        }
        // Services add packages or pids the process list did not have; they never mark a package
        // as foreground.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                if (service.service != null) {
                    get(apps, service.service.getPackageName()).add(service.pid, false);
                }
            }
        }
        return apps;
    }

    /**
     * Returns the package's entry, creating and storing it the first time the package is seen.
     */
    private static RunningApp get(Map<String, RunningApp> apps, String pkg) {
        RunningApp app = apps.get(pkg);
        if (app == null) {
            app = new RunningApp(pkg);
            apps.put(pkg, app);
        }
        return app;
    }

    /**
     * Total PSS in KB of the given processes; 0 when the system does not tell.
     */
    private static int readMemory(ActivityManager am, List<Integer> pids) {
        // A package seen only through services reporting pid 0 has no pids and reads as 0.
        if (pids.isEmpty()) {
            return 0;
        }
        int[] ids = new int[pids.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = pids.get(i);
        }
        int total = 0;
        try {
            Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(ids);
            if (infos != null) {
                for (Debug.MemoryInfo info : infos) {
                    // getTotalPss is in KB, so two processes of 12000 and 3000 give 15000.
                    total += info.getTotalPss();
                }
            }
        } catch (RuntimeException e) {
            // A failing system call gives 0 for the whole app, not a partial sum.
            return 0;
        }
        return total;
    }

    private static class RunningApp {
        final String packageName;
        final List<Integer> pids = new ArrayList<>();
        boolean foreground;

        RunningApp(String packageName) {
            this.packageName = packageName;
        }

        void add(int pid, boolean foreground) {
            // Only positive pids are kept, and each only once, so a pid reported both as a process
            // and for a service is not counted twice in the memory sum.
            if (pid > 0 && !pids.contains(pid)) {
                pids.add(pid);
            }
            // Foreground only turns on: once any call passes true, later false calls do not clear
            // it.
            this.foreground |= foreground;
        }
    }
}
