/*
 * Service that owns one ongoing notification with id 1, drawn from a custom RemoteViews layout
 * with wifi, battery, clean, boost and cpu controls. Static helpers send startService intents with
 * an "action" extra. onStartCommand dispatches each action to a method that builds the
 * notification lazily, changes icons or the boost ring bitmap in remoteViews, and reposts it under
 * the same id. A start without an action builds the notification if needed and starts
 * KeyguardService. A WifiReceiver is registered for the service's whole lifetime. The boost
 * percentages shown are random numbers drawn from a range that depends on the action.
 */
package com.sydetec.burst.cleaner.component;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.config.AppPrefs;
import com.sydetec.burst.cleaner.notification.NotificationReceiver;
import com.sydetec.burst.cleaner.receiver.WifiReceiver;
import com.sydetec.common.android.DisplayUtils;
import com.sydetec.suandroidbase.keyguard.KeyguardService;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

import java.util.Random;

public class StickyNotificationService extends Service {

    /**
     * Built once by buildNotification and reused; the update methods change remoteViews and then
     * repost this same object.
     */
    private Notification notification;
    private RemoteViews remoteViews;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private WifiReceiver wifiReceiver;

    public static void start(Context context) {
        Intent intent = new Intent(context, StickyNotificationService.class);
        context.startService(intent);
    }

    /**
     * The service handles this action by stopping itself, rather than the caller using
     * stopService.
     */
    public static void cancel(Context context) {
        Intent intent = new Intent(context, StickyNotificationService.class);
        intent.putExtra("action", "cancel");
        context.startService(intent);
    }

    public static void requestWifiUpdate(Context context) {
        Intent intent = new Intent(context, StickyNotificationService.class);
        intent.putExtra("action", "wifi");
        context.startService(intent);
    }

    public static void requestUpdateAll(Context context) {
        Intent intent = new Intent(context, StickyNotificationService.class);
        intent.putExtra("action", "update_all");
        context.startService(intent);
    }

    public static void requestReleaseCpu(Context context) {
        Intent intent = new Intent(context, StickyNotificationService.class);
        intent.putExtra("action", "release_cpu");
        context.startService(intent);
    }

    public static void requestReleaseMemory(Context context) {
        Intent intent = new Intent(context, StickyNotificationService.class);
        intent.putExtra("action", "release_memory");
        context.startService(intent);
    }

    public static void requestReleaseStorage(Context context) {
        Intent intent = new Intent(context, StickyNotificationService.class);
        intent.putExtra("action", "release_storage");
        context.startService(intent);
    }

    public static void requestReleaseBattery(Context context) {
        Intent intent = new Intent(context, StickyNotificationService.class);
        intent.putExtra("action", "release_battery");
        context.startService(intent);
    }

    /**
     * The boolean travels as the wifi_state extra and is read in the update_wifi branch of
     * onStartCommand.
     */
    public static void updateWifiState(Context context, boolean wifiEnabled) {
        Intent intent = new Intent(context, StickyNotificationService.class);
        intent.putExtra("action", "update_wifi");
        intent.putExtra("wifi_state", wifiEnabled);
        context.startService(intent);
    }

    private void registerWifiReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

        wifiReceiver = new WifiReceiver();
        registerReceiver(wifiReceiver, filter);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerWifiReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without an action extra as sent by start, takes the else branch
        // below.
        String action = intent != null ? intent.getStringExtra("action") : null;
        if (!TextUtils.isEmpty(action)) {
            // When the notification switch preference is off, every action stops the service, not
            // only cancel.
            if (action.equals("cancel") || AppPrefs.isNotificationSwitchOff()) {
                stopSelf();
            } else if (action.equals("wifi")) {
                toggleWifi(getBaseContext());
            } else if (action.equals("update_all")) {
                updateAll(getBaseContext());
            } else if (action.equals("release_cpu")) {
                releaseCpu(getBaseContext());
            } else if (action.equals("release_memory")) {
                releaseMemory(getBaseContext());
            } else if (action.equals("release_storage")) {
                releaseStorage(getBaseContext());
            } else if (action.equals("release_battery")) {
                releaseBattery(getBaseContext());
            } else if (action.equals("release_all")) {
                releaseAll(getBaseContext());
            } else if (action.equals("update_wifi")) {
                if (!AppPrefs.isNotificationSwitchOff()) {
                    // If the extra is missing this defaults to false, which shows the wifi-off
                    // icon.
                    boolean wifiEnabled = intent.getBooleanExtra("wifi_state", false);
                    updateWifiIcon(getBaseContext(), wifiEnabled);
                }
            }
        } else {
            // Builds only when nothing is held yet, so repeated plain starts neither reset the
            // icons nor resend the analytics event.
            if ((remoteViews == null || notification == null) &&
                    !AppPrefs.isNotificationSwitchOff()) {
                buildNotification(getBaseContext());
            }
            // Passes this service's own component to KeyguardService as the caller.
            KeyguardService.startWithCaller(this, true, new ComponentName(getPackageName(), StickyNotificationService.class.getName()));
        }
        // Returns the Service default, START_STICKY on current platforms, so after a restart by
        // the system a null intent takes the plain-start path.
        return super.onStartCommand(intent, flags, startId);
    }

    private void buildNotification(Context context) {
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_sticky);

        // Generate a random number, range in [60, 94]
        int progress = 60 + new Random().nextInt(35);
        remoteViews.setImageViewResource(R.id.image_cpu, R.mipmap.ic_notification_cpu_high);
        // The starting value of 60 to 94 is always above the colour threshold of 45, so the first
        // ring is drawn red.
        remoteViews.setImageViewBitmap(R.id.image_boost, createProgressBitmap(progress));

        // The wifi icon reflects the wifi state at the moment the notification is built.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService
                (Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            remoteViews.setImageViewResource(R.id.image_wifi, R.mipmap.ic_notification_wifi_on);
        } else {
            remoteViews.setImageViewResource(R.id.image_wifi, R.mipmap.ic_notification_wifi_off);
        }

        // Set pending intent for action
        PendingIntent pendingIntent = NotificationReceiver.buildPendingIntent(this,
                "com.junk.cache.booster.cleaner.optimizer.applock.master.action.CLICK.WIFI", 1);
        // Each button gets a NotificationReceiver PendingIntent with its own click action and
        // request code 1.
        remoteViews.setOnClickPendingIntent(R.id.btn_wifi, pendingIntent);

        pendingIntent = NotificationReceiver.buildPendingIntent(this,
                "com.junk.cache.booster.cleaner.optimizer.applock.master.action.CLICK.BATTERY_SAVER", 1);
        remoteViews.setOnClickPendingIntent(R.id.btn_battery, pendingIntent);

        pendingIntent = NotificationReceiver.buildPendingIntent(this,
                "com.junk.cache.booster.cleaner.optimizer.applock.master.action.CLICK.JUNK_CLEAN", 1);
        remoteViews.setOnClickPendingIntent(R.id.btn_clean, pendingIntent);

        pendingIntent = NotificationReceiver.buildPendingIntent(this,
                "com.junk.cache.booster.cleaner.optimizer.applock.master.action.CLICK.PHONE_BOOST", 1);
        remoteViews.setOnClickPendingIntent(R.id.btn_boost, pendingIntent);

        pendingIntent = NotificationReceiver.buildPendingIntent(this,
                "com.junk.cache.booster.cleaner.optimizer.applock.master.action.CLICK.CPU_COOLER", 1);
        remoteViews.setOnClickPendingIntent(R.id.btn_cpu, pendingIntent);

        // Priority 2 is NotificationCompat.PRIORITY_MAX; setOngoing keeps the user from swiping
        // the notification away.
        notification = new NotificationCompat.Builder(context, null)
                .setSmallIcon(R.mipmap.ic_notification)
                .setCustomContentView(remoteViews)
                .setOngoing(true).setPriority(2).build();

        Analytics.sendEventWithParams("notification_ongoing_send", null, null);

        // Uses id 1, the same id every update method passes to notify, so each repost replaces
        // this notification.
        startForeground(1, notification);
    }

    private Bitmap createProgressBitmap(int progress) {
        int PROGRESS_MIN = 0;
        int PROGRESS_MAX = 100;

        // 100 * 9 / 20 = 45. Progress of 45 or less is drawn green and anything above is drawn
        // red, so releaseMemory's 20 to 44 is always green and updateAll's 50 to 89 is always red.
        int progressThre = (PROGRESS_MAX - PROGRESS_MIN) * 9 / 20;
        int progressGreen = Color.parseColor("#7bcf37");
        int progressRed = Color.parseColor("#FF6767");

        // RemoteViews cannot host this custom view, so an off-screen ArcProgress is drawn and its
        // bitmap is placed in the notification instead.
        ArcProgress circleProgressBar = new ArcProgress(getBaseContext());
        circleProgressBar.setMax(PROGRESS_MAX);
        circleProgressBar.setProgress(progress);
        circleProgressBar.setSuffixTextPadding(0.0F);
        circleProgressBar.setSuffixText("%");
        circleProgressBar.setSuffixTextSize(DisplayUtils.dpToPx(getBaseContext(), 10.0F));
        circleProgressBar.setSuffixTextPadding(DisplayUtils.dpToPx(getBaseContext(), 1.0F));

        circleProgressBar.setUnfinishedStrokeColor(Color.TRANSPARENT);
        circleProgressBar.setStrokeWidth(DisplayUtils.dpToPx(getBaseContext(), 2.0F));
        circleProgressBar.setTextSize(DisplayUtils.dpToPx(getBaseContext(), 10.0F));

        if (progress <= progressThre) {
            circleProgressBar.setTextColor(progressGreen);
            circleProgressBar.setFinishedStrokeColor(progressGreen);
        } else {
            circleProgressBar.setTextColor(progressRed);
            circleProgressBar.setFinishedStrokeColor(progressRed);
        }

        // Measured and laid out at 34dp square so the drawing cache bitmap comes out at that size.
        int size = DisplayUtils.dpToPx(getBaseContext(), 34.0F);
        circleProgressBar.measure(size, size);
        circleProgressBar.layout(0, 0, size, size);
        circleProgressBar.setDrawingCacheEnabled(true);

        // This drawing-cache bitmap is what setImageViewBitmap places into remoteViews.
        Bitmap notificationBitmap = circleProgressBar.getDrawingCache();
        return notificationBitmap;
    }

    /**
     * The icon is chosen from the state before the toggle, so it shows the state wifi is switching
     * to. For example, if wifi is on, the icon becomes wifi_off and then setWifiEnabled(false)
     * runs.
     */
    public void toggleWifi(Context context) {
        if (notification == null || remoteViews == null) {
            buildNotification(context);
        }
        // Change icon on WIFI button
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService
                (Context.WIFI_SERVICE);
        if (!wm.isWifiEnabled()) {
            remoteViews.setImageViewResource(R.id.image_wifi, R.mipmap.ic_notification_wifi_on);
        } else {
            remoteViews.setImageViewResource(R.id.image_wifi, R.mipmap.ic_notification_wifi_off);
        }
        wm.setWifiEnabled(!wm.isWifiEnabled());

        NotificationManagerCompat notificationManager =
                NotificationManagerCompat.from(context);
        // Any exception from notify is printed and ignored, so a failed repost does not stop the
        // service; each update method follows this same pattern.
        try {
            notificationManager.notify(1, notification);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only the cpu icon to its low state and leaves the other icons as they are.
     */
    public void releaseCpu(Context context) {
        if (notification == null || remoteViews == null) {
            buildNotification(context);
        }
        remoteViews.setImageViewResource(R.id.image_cpu, R.mipmap.ic_notification_cpu_low);

        NotificationManagerCompat notificationManager =
                NotificationManagerCompat.from(context);
        try {
            notificationManager.notify(1, notification);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only the clean icon to its cleaned state.
     */
    public void releaseStorage(Context context) {
        if (notification == null || remoteViews == null) {
            buildNotification(context);
        }
        remoteViews.setImageViewResource(R.id.image_clean, R.mipmap.ic_notification_cleaned);

        NotificationManagerCompat notificationManager =
                NotificationManagerCompat.from(context);
        try {
            notificationManager.notify(1, notification);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The range of 20 to 44 stays below the threshold of 45, so the boost ring turns green.
     */
    public void releaseMemory(Context context) {
        if (notification == null || remoteViews == null) {
            buildNotification(context);
        }

        // Generate a random number, range in [20, 44]
        int progress = 20 + new Random().nextInt(25);
        remoteViews.setImageViewBitmap(R.id.image_boost,
                createProgressBitmap(progress));

        NotificationManagerCompat notificationManager =
                NotificationManagerCompat.from(context);
        try {
            notificationManager.notify(1, notification);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only the battery icon to green.
     */
    public void releaseBattery(Context context) {
        if (notification == null || remoteViews == null) {
            buildNotification(context);
        }
        remoteViews.setImageViewResource(R.id.image_battery, R.mipmap.ic_notification_battery_green);

        NotificationManagerCompat notificationManager =
                NotificationManagerCompat.from(context);
        try {
            notificationManager.notify(1, notification);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the memory, cpu, storage and battery changes together and reposts once.
     */
    public void releaseAll(Context context) {
        if (notification == null || remoteViews == null) {
            buildNotification(context);
        }

        int progress = 20 + new Random().nextInt(25);
        remoteViews.setImageViewBitmap(R.id.image_boost, createProgressBitmap(progress));
        remoteViews.setImageViewResource(R.id.image_cpu, R.mipmap.ic_notification_cpu_low);
        remoteViews.setImageViewResource(R.id.image_clean, R.mipmap.ic_notification_cleaned);
        remoteViews.setImageViewResource(R.id.image_battery, R.mipmap.ic_notification_battery_green);

        NotificationManagerCompat notificationManager =
                NotificationManagerCompat.from(context);
        try {
            notificationManager.notify(1, notification);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the icons back to their busy states: cpu high, a boost ring of 50 to 89 that is always
     * red, and a random choice among the clean and battery icons.
     */
    public void updateAll(Context context) {
        if (notification == null || remoteViews == null) {
            buildNotification(context);
        }

        // Generate a random number. Boost progress in [50, 89]
        int progress = 50 + new Random().nextInt(40);
        remoteViews.setImageViewResource(R.id.image_cpu, R.mipmap.ic_notification_cpu_high);
        remoteViews.setImageViewBitmap(R.id.image_boost, createProgressBitmap(progress));

        // Generate a random number. Clean/battery range in [1, 3]
        int rand = 1 + new Random().nextInt(3);
        // rand 1 changes only the clean icon, 2 only the battery icon, and 3 both; any icon not
        // chosen keeps whatever it showed before.
        if (rand == 1) {
            remoteViews.setImageViewResource(R.id.image_clean, R.mipmap.ic_notification_clean);
        } else if (rand == 2) {
            remoteViews.setImageViewResource(R.id.image_battery, R.mipmap.ic_notification_battery_red);
        } else if (rand == 3) {
            remoteViews.setImageViewResource(R.id.image_clean, R.mipmap.ic_notification_clean);
            remoteViews.setImageViewResource(R.id.image_battery, R.mipmap.ic_notification_battery_red);
        }

        NotificationManagerCompat notificationManager =
                NotificationManagerCompat.from(context);
        try {
            notificationManager.notify(1, notification);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * wifiEnabled is the state after a change, so true shows wifi_on.
     */
    public void updateWifiIcon(Context context, boolean wifiEnabled) {
        if (notification == null || remoteViews == null) {
            buildNotification(context);
        }

        // Follows the state passed in, unlike toggleWifi, which inverts the current state.
        if (wifiEnabled) {
            remoteViews.setImageViewResource(R.id.image_wifi, R.mipmap.ic_notification_wifi_on);
        } else {
            remoteViews.setImageViewResource(R.id.image_wifi, R.mipmap.ic_notification_wifi_off);
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        try {
            notificationManager.notify(1, notification);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true removes the last notification as well.
        stopForeground(true);

        // The null check covers the case where registerWifiReceiver never assigned the receiver.
        if (wifiReceiver != null) {
            unregisterReceiver(wifiReceiver);
        }
    }
}
