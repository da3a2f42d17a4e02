/*
 * Dispatches keep-alive requests by their action string on the IntentService worker thread. The
 * app-start and boot actions act only when the keep-alive setting is enabled, while the
 * keep-alive, keyguard-monitor and regular-check actions act every time. Acting means starting the
 * local core service, the remote core service and the keyguard service. Every action except the
 * keyguard monitor also arms a one-shot alarm. That alarm later delivers the regular-check action
 * back to this same service, which arms it again.
 */
package com.sydetec.suandroidbase.keepalive;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sydetec.suandroidbase.collect.BaseConfig;
import com.sydetec.suandroidbase.keyguard.KeyguardService;
import com.sydetec.suandroidbase.utils.LogUtils;

/**
 * 保活Helper Service
 */
public final class KeepHelperIntentService extends IntentService {

    /**
     * 保活定时检查间隔，单位：ms
     */
    private static final long KEEP_CHECK_INTERVAL = 2 * 60 * 60 * 1000;

    private static final String TAG_LOG = "KeepHelperIntentService";

    /**
     * The action picks the branch in onHandleIntent. An action that matches none of its strings is
     * logged and otherwise ignored.
     */
    public static void start(@NonNull Context context, String action) {
        Intent intent = new Intent(context, KeepHelperIntentService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    public KeepHelperIntentService() {
        super(TAG_LOG);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // IntentService can hand over a null intent when the system restarts it, and there is
        // nothing to dispatch then.
        if (null == intent) {
            return;
        }

        String action = intent.getAction();
        LogUtils.debug(TAG_LOG, "action:" + action);
        if ("com.sydetec.base.action.APP_START".equals(action)) {
            startOnAppStart(this);
        } else if ("com.sydetec.base.action.KEEP_ALIVE".equals(action)) {
            startCoreServices(this);
            scheduleRegularCheck(this);
        } else if ("com.sydetec.base.action.KEY_GUARD_MONITOR".equals(action)) {
            startCoreServices(this);
        } else if ("com.sydetec.base.action.BOOT_COMPLETE".equals(action)) {
            if (BaseConfig.getInstance().isKeepAliveEnabled()) {
                startCoreServices(this);
                scheduleRegularCheck(this);
            }
        } else if ("com.sydetec.base.action.REGULAR_CHECKER".equals(action)) {
            // Restarts the core services and re-arms the alarm, so once armed the check keeps
            // repeating every two hours.
            startCoreServices(this);
            scheduleRegularCheck(this);
        }
    }

    /**
     * The request code is fixed at 0 and the flag is FLAG_UPDATE_CURRENT, so each call gets the
     * same PendingIntent. set therefore replaces a pending alarm instead of adding a second one.
     * RTC runs on wall-clock time and does not wake the device. With 2*60*60*1000 = 7,200,000 ms,
     * the check fires two hours after the call.
     */
    private void scheduleRegularCheck(Context context) {
        Intent service = new Intent(context, KeepHelperIntentService.class);
        service.setAction("com.sydetec.base.action.REGULAR_CHECKER");
        PendingIntent serviceMonitor = PendingIntent.getService(context, 0, service, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC, System.currentTimeMillis() + KEEP_CHECK_INTERVAL, serviceMonitor);
    }

    /**
     * startService on a service that is already running only delivers another onStartCommand, so
     * calling this again does not create duplicate services.
     */
    private void startCoreServices(Context context) {
        LocalCoreService.start(context);
        RemoteCoreService.start(context);
        KeyguardService.startKeyguardService(context);
    }

    /**
     * Does the same work as the boot branch, gated on the same keep-alive setting.
     */
    private void startOnAppStart(Context context) {
        if (BaseConfig.getInstance().isKeepAliveEnabled()) {
            // 开启保活相关服务
            startCoreServices(this);
            // 开启定时检查
            scheduleRegularCheck(this);
        }
    }
}
