/*
 * onCreate fills AppContext first. Then, only in the process whose name equals the package name,
 * it starts the keep-alive intent service.
 */
package com.sydetec.suandroidbase.collect;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Process;

import com.sydetec.suandroidbase.keepalive.KeepHelperIntentService;

import java.util.List;

/**
 * Application base of apps built on this library: holds the application context for the
 * library, and starts the keep-alive services in the main process.
 */
public class BaseApplication extends Application {

    public static Context getAppContext() {
        return AppContext.getContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // FLAG_DEBUGGABLE is set for debuggable builds; LogUtils reads the result through
        // AppContext to decide whether debug and info lines are written.
        boolean debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        AppContext.init(getApplicationContext(), debug);

        // onCreate runs in every process of the app, so without this check each extra process
        // would start the service too.
        if (isMainProcess()) {
            KeepHelperIntentService.start(this, "com.sydetec.base.action.APP_START");
        }
    }

    public boolean isMainProcess() {
        return getPackageName().equals(getProcessName(this));
    }

    protected boolean isCrashlyticsEnabled() {
        return false;
    }

    protected boolean isAnalyticsEnabled() {
        return false;
    }

    public boolean isAdEnabled() {
        return true;
    }

    private static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        // Before API 28 the name is found by matching this pid in the running process list.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // When the pid is not listed the package name is returned, so isMainProcess then answers
        // true.
        return context.getPackageName();
    }
}
