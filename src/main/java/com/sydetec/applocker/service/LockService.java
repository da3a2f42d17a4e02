/*
 * Polls the foreground app every half second on an IntentService worker thread and, when a package
 * stored in the LockApp table comes to the front, opens this app's lock activity. onCreate
 * registers a receiver for screen on/off and unlock broadcasts; onHandleIntent then loops until
 * onDestroy clears running. The loop and the receiver share screenOn, currentPackage,
 * lockAfterScreenOff and unlockedPackages, so screen-off and unlock events change what the next
 * poll decides.
 */
package com.sydetec.applocker.service;

import android.app.ActivityManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.activeandroid.query.Select;
import com.sydetec.applocker.AppLockerContext;
import com.sydetec.applocker.prefs.LockPrefs;
import com.sydetec.applocker.model.LockApp;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class LockService extends IntentService {

    private ActivityManager activityManager;
    private ScreenReceiver receiver;
    /**
     * Last package the lock was launched for; shouldLock compares against it to decide whether a
     * return to that same app locks again.
     */
    private String unlockedPackage = "";
    private String currentPackage = ""; //last foreground package; "lockScreen" while the screen is off
    /**
     * Volatile because onDestroy clears it on the main thread while monitorLoop reads it on the
     * worker thread.
     */
    private volatile boolean running = false;
    /**
     * Set inside the loop; onHandleIntent returns early while it is true, so only one monitor loop
     * runs per service instance.
     */
    private boolean handling = false;
    private boolean screenOn = true;
    // true from the start: a locked app locks at once after setup or a restart, not only after a first screen off
    private boolean lockAfterScreenOff = true;
    /**
     * Synchronized because the receiver, the Timer thread and the worker loop all read or change
     * this set.
     */
    private Set<String> unlockedPackages = Collections.synchronizedSet(new HashSet<String>());
    private Timer timer;

    public LockService() {
        super("LockService");
    }

    /**
     * Exceptions from startService are printed and swallowed, so callers never see them.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LockService.class);
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // IntentService handles intents one at a time, so this loop occupies the worker thread
        // until onDestroy stops it.
        if(handling) return;
        running = true;
        monitorLoop();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        receiver = new ScreenReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("EXTRA_PACKAGE_NAME");
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction("ACTION_ADD_PACKAGE_NAME");
        // Only this app's unlock screens may add to the unlocked set (before API 33 through a
        // signature permission); the system's screen events still arrive.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter, "com.sydetec.burst.cleaner.permission.UNLOCKED_APPS", null);
        }
    }

    private void monitorLoop() {
        while (running) {
            handling = true;
            if(screenOn) {
                //get current running app package
                String packageName = getForegroundPackage(this, activityManager);

                //only check when the foreground package has changed
                if (!packageName.equals(currentPackage) && shouldLock(packageName)) {
                    unlockedPackage = packageName;

                }
                currentPackage = packageName;
            }

            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decides whether packageName needs the lock and launches it as a side effect. The checks run
     * in order: global switch, screen-off flag for modes 0 and 1, temporary unlocks, the re-lock
     * rule for the last locked package, then membership in the LockApp table.
     */
    private boolean shouldLock(String packageName) {

        int lockMode = LockPrefs.getLockMode();

        //checking lock enabled
        if(!LockPrefs.isLocking()) {
            return false;
        }

        //checking locking modes
        if(lockMode == 0) {
            if(!lockAfterScreenOff)
                return false;
        }
        else if(lockMode == 1) {
            if(!lockAfterScreenOff)
                return false;
        }

        //temporarily unlocked packages are not locked again
        if(unlockedPackages.contains(packageName))
            return false;

        //checking re-lock delay and previous package in this session
        if(unlockedPackage.equals(packageName)) {
            //lock again only if the re-lock delay exceeds the default
            boolean requiredSecurity = LockPrefs.getRelockDelay() > 3000L;
            // Example: with a 2000 ms delay, a return to the last locked app is never locked; with
            // 5000 ms it locks unless currentPackage is empty.
            if(!requiredSecurity || TextUtils.isEmpty(currentPackage))
                return false;
        }

        //checking locked app package name
        List<LockApp> lockApps = new Select().from(LockApp.class).execute();
        for (LockApp lockApp : lockApps) {
            if(lockApp.packageName.equals(packageName)) {
                launchLock(packageName);
                return true;
            }
        }
        return false;
    }

    /**
     * Before API 21 it reads the top task; otherwise it takes the last MOVE_TO_FOREGROUND event
     * from the past ten seconds, returning "" when none is found.
     */
    public String getForegroundPackage(Context context, ActivityManager am) {
        String packageName = "";
        if (Build.VERSION.SDK_INT < 21) {
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            if(taskInfo == null || taskInfo.isEmpty())
                return "";
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            packageName = componentInfo.getPackageName();


        } else {
            UsageStatsManager mUsageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            long time = System.currentTimeMillis();
            UsageEvents.Event event = new UsageEvents.Event();
            UsageEvents usageEvents = mUsageStatsManager.queryEvents(time - 1000 * 10, time);
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event);
                // Events arrive in time order, so the last match wins; e.g. A and then B moving to
                // the foreground gives B.
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    packageName = event.getPackageName();
                }
            }
            if (!TextUtils.isEmpty(packageName)) return packageName;
        }

        return packageName;
    }

    /**
     * Starts the lock activity in this app, passing the locked package as an extra; NEW_TASK is
     * required because a service has no activity task of its own.
     */
    private void launchLock(String packageName) {

        Intent lockIntent = new Intent();
        lockIntent.setPackage(AppLockerContext.getAppContext().getPackageName());
        lockIntent.setAction("com.sydetec.applock");
        lockIntent.putExtra("EXTRA_PACKAGE_NAME", packageName);
        lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0, so the
        // newest package extra is delivered.
        PendingIntent pendingIntent = PendingIntent.getActivity(LockService.this.getBaseContext(),
                0, lockIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing running ends monitorLoop after its current sleep, which lets the worker thread
        // finish.
        running = false;
        handling = false;
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    private class ScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(TextUtils.isEmpty(action)) return;
            if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                screenOn = false;
                // Re-arms locking; the placeholder package makes the first app seen after the
                // screen comes on count as a foreground change.
                lockAfterScreenOff = true;
                currentPackage = "lockScreen";

                LockPrefs.onScreenOff();

                //refresh temporary unlocked packages timer
                if(timer != null)
                    timer.cancel();
                timer = new Timer();
                // Mode 0 forgets unlocks at screen off and mode 1 forgets them after 180000 ms
                // (three minutes) unless the screen comes on first; other modes keep them.
                if(LockPrefs.getLockMode() == 0) {
                    //clear current unlocked packages when screen off for locking mode 0
                    unlockedPackages.clear();
                }
                else if(LockPrefs.getLockMode() == 1) {
                    //after 3 minutes
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            unlockedPackages.clear();
                        }
                    }, 180000L);

                }
            }
            else if(action.equals(Intent.ACTION_SCREEN_ON)) {
                screenOn = true;
                if(timer != null)
                    timer.cancel();
            }
            else if(action.equals("ACTION_ADD_PACKAGE_NAME")) {
                String packageName = intent.getStringExtra("EXTRA_PACKAGE_NAME");
                // Mode 2 ignores unlock broadcasts; with lock-all-apps on, one unlock adds every
                // stored package, so all the others stay open too.
                if(LockPrefs.getLockMode() != 2) {
                    if(LockPrefs.isLockAllApps()) {
                        List<LockApp> lockApps = new Select().from(LockApp.class).execute();
                        for (LockApp lockApp : lockApps) {
                            unlockedPackages.add(lockApp.packageName);
                        }
                    }
                    else
                        unlockedPackages.add(packageName);
                }
            }
        }
    }
}
