/*
 * Runs app background jobs on an IntentService worker thread, choosing the job by the intent's
 * action string. startAction queues an intent, and onHandleIntent compares the action with three
 * fixed strings. The app-start action runs the startup batch at background thread priority. The
 * keyguard-monitor and boot-complete actions call prepare. Any other action is logged and ignored.
 */
package com.sydetec.burst.cleaner.component;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sydetec.burst.cleaner.alarm.AlarmTaskManager;
import com.sydetec.burst.cleaner.utils.FormatUtils;
import com.sydetec.common.android.RootUtils;
import com.sydetec.suandroidbase.keepalive.KeepHelperIntentService;
import com.sydetec.suandroidbase.keyguard.KeyguardService;
import com.sydetec.suandroidbase.statics.analytics.Analytics;
import com.sydetec.suandroidbase.utils.LogUtils;

public class CommonIntentService extends IntentService {
    public CommonIntentService() {
        super("CommonIntentService");
    }

    /**
     * Each call queues one intent; IntentService handles them one at a time on its single worker
     * thread, so calls made in a row run sequentially.
     */
    public static void startAction(@NonNull Context context, String action) {
        Intent intent = new Intent(context, CommonIntentService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    public static void prepare(@NonNull Context context) {
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A null intent carries no action, so there is nothing to dispatch.
        if (intent == null) return;
        final String action = intent.getAction();
        LogUtils.log("CommonIntentService", "action:" + action);
        if ("com.junk.cache.booster.cleaner.optimizer.applock.master.action.APP_START".equals(action)) {
            // Priority is lowered only for the startup batch and restored afterwards, because the
            // same worker thread handles later intents.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runStartupTasks(this);
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        } else if ("com.junk.cache.booster.cleaner.optimizer.applock.master.action.KEY_GUARD_MONITOR".equals(action)) {
            prepare(this);
        } else if ("com.junk.cache.booster.cleaner.optimizer.applock.master.action.BOOT_COMPLETE".equals(action)) {
            prepare(this);
        }
    }

    // Run on backgroud task.
    private void runStartupTasks(Context context) {
        // Starts the keyguard and keep-helper services, initialises alarms, refreshes the
        // installed app list and then reports root status, in that order on the worker thread.
        KeyguardService.startWithoutCaller(context);
        KeepHelperIntentService.start(context, "com.sydetec.base.action.REGULAR_CHECKER");
        AlarmTaskManager.init(this);

        FormatUtils.refreshInstalledApps(context);
        // The isRooted result is sent as the event value "root" or "un_root".
        Analytics.sendEvent("is_root", RootUtils.isRooted() ? "root" : "un_root");
    }
}
