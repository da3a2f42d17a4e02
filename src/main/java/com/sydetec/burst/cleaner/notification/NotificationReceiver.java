/*
 * Creates the broadcast PendingIntents behind notification taps and dismissals, and handles them
 * when they fire. Click and delete intents are built from a notification type, addressed
 * explicitly to this receiver, and tagged with a source value that tells alert notifications from
 * ongoing ones. When a broadcast arrives, a click opens the splash screen or requests a Wi-Fi
 * refresh, and every handled action closes the notification drawer. Analytics events are then
 * logged depending on whether it was a click or a delete and on the source.
 */
package com.sydetec.burst.cleaner.notification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sydetec.burst.cleaner.activity.SplashActivity;
import com.sydetec.burst.cleaner.component.StickyNotificationService;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

public class NotificationReceiver extends BroadcastReceiver {

    //constants for notify;
    public static final String NOTIFICATION_FROM_KEY = "NOTIFICATION_FROM_KEY";

    /**
     * Tap actions, one per notification type. They also serve as switch labels in onReceive and in
     * the builders, so each must stay unique.
     */
    public static final String ACTION_CLICK_PHONE_BOOST = "com.junk.cache.booster.cleaner.optimizer.applock.master.action.CLICK.PHONE_BOOST";
    public static final String ACTION_CLICK_JUNK_CLEAN = "com.junk.cache.booster.cleaner.optimizer.applock.master.action.CLICK.JUNK_CLEAN";
    public static final String ACTION_CLICK_CPU_COOLER = "com.junk.cache.booster.cleaner.optimizer.applock.master.action.CLICK.CPU_COOLER";
    public static final String ACTION_CLICK_BATTERY_SAVER = "com.junk.cache.booster.cleaner.optimizer.applock.master.action.CLICK.BATTERY_SAVER";

    /**
     * Dismissal actions, kept apart from the click set so onReceive can tell a swipe-away from a
     * tap.
     */
    public static final String ACTION_DELETE_PHONE_BOOST = "com.junk.cache.booster.cleaner.optimizer.applock.master.action.DELETE.PHONE_BOOST";
    public static final String ACTION_DELETE_JUNK_CLEAN = "com.junk.cache.booster.cleaner.optimizer.applock.master.action.DELETE.JUNK_CLEAN";
    public static final String ACTION_DELETE_CPU_COOLER = "com.junk.cache.booster.cleaner.optimizer.applock.master.action.DELETE.CPU_COOLER";
    public static final String ACTION_DELETE_BATTERY_SAVER = "com.junk.cache.booster.cleaner.optimizer.applock.master.action.DELETE.BATTERY_SAVER";

    /**
     * The Wi-Fi tap action has no delete counterpart and no NotificationType; in this class it can
     * only be built through buildPendingIntent.
     */
    public static final String ACTION_CLICK_WIFI = "com.junk.cache.booster.cleaner.optimizer.applock.master.action.CLICK.WIFI";

    // flag for from ongoing or alert notification
    public static final int NOTIFICATION_FROM_ALERT = 1;
    /**
     * Source tags stored under NOTIFICATION_FROM_KEY. onReceive reads 0 when the extra is absent,
     * which matches neither value.
     */
    public static final int NOTIFICATION_FROM_ONGOING = 2;

    /**
     * Builds a click intent from a raw action string with request code 0, so intents built here
     * for the same action share one PendingIntent and FLAG_UPDATE_CURRENT refreshes its extras. An
     * action outside the click set throws IllegalArgumentException.
     */
    public static PendingIntent buildPendingIntent(@NonNull Context context, String actionType, int from) {
        return buildActionIntent(context, actionType, from, 0);
    }

    //Pending Intent for notification clicks
    public static PendingIntent createClickIntent(@NonNull Context context,
                                                  CleanerNotificationHelper.NotificationType type, int requestCode) {
        String action = null;

        // Every current type has a case. A type added to the enum without one would leave action
        // null, and the string switch in buildActionIntent would then throw NullPointerException.
        switch (type) {
            case CPU_COOL:
                action = ACTION_CLICK_CPU_COOLER;
                break;
            case JUNK_CLEAN:
                action = ACTION_CLICK_JUNK_CLEAN;
                break;
            case PHONE_BOOST:
                action = ACTION_CLICK_PHONE_BOOST;
                break;
            case BATTERY_SAVER:
                action = ACTION_CLICK_BATTERY_SAVER;
        }

        // Tagged as ongoing, so onReceive logs notification_click with the type's source name for
        // these taps.
        return buildActionIntent(context, action, NOTIFICATION_FROM_ONGOING, requestCode);
    }


    //Pending Intent for delete aka. notification clear;
    public static PendingIntent createDeleteIntent(@NonNull Context context, CleanerNotificationHelper.NotificationType type, int requestCode) {
        String action = null;
        switch (type) {
            case CPU_COOL:
                action = ACTION_DELETE_CPU_COOLER;
                break;
            case JUNK_CLEAN:
                action = ACTION_DELETE_JUNK_CLEAN;
                break;
            case PHONE_BOOST:
                action = ACTION_DELETE_PHONE_BOOST;
                break;
            case BATTERY_SAVER:
                action = ACTION_DELETE_BATTERY_SAVER;
                break;
        }

        // Also tagged as ongoing, which is the only source for which onReceive logs a delete
        // event.
        return buildDeleteIntent(context, action, NOTIFICATION_FROM_ONGOING, requestCode);
    }

    //build click pending Intent
    private static PendingIntent buildActionIntent(@NonNull Context context, String actionType, int from, int requestCode) {
        Intent intent = null;

        // Only the five click actions are accepted; anything else leaves intent null and reaches
        // the exception below.
        switch (actionType) {
            case ACTION_CLICK_CPU_COOLER:
            case ACTION_CLICK_JUNK_CLEAN:
            case ACTION_CLICK_PHONE_BOOST:
            case ACTION_CLICK_BATTERY_SAVER:
            case ACTION_CLICK_WIFI:
                intent = new Intent(actionType);
                break;
        }

        if (intent == null)
            throw new IllegalArgumentException("createDeleteIntent UnSupport actionType");
        // Setting the component makes the broadcast explicit, so it is delivered to this receiver
        // instead of being resolved through action filters.
        intent.setComponent(new ComponentName(context, NotificationReceiver.class));
        intent.setPackage(context.getPackageName());
        intent.putExtra(NOTIFICATION_FROM_KEY, from);

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that has the same
        // action and request code, instead of keeping the old ones.
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    //build delete pending Intent
    private static PendingIntent buildDeleteIntent(@NonNull Context context, String actionType, int from, int requestCode) {
        Intent intent = null;
        switch (actionType) {
            case ACTION_DELETE_CPU_COOLER:
            case ACTION_DELETE_JUNK_CLEAN:
            case ACTION_DELETE_PHONE_BOOST:
            case ACTION_DELETE_BATTERY_SAVER:
                intent = new Intent(actionType);
                break;
        }

        if (intent == null)
            throw new IllegalArgumentException("createDeleteIntent UnSupport actionType");
        intent.setComponent(new ComponentName(context, NotificationReceiver.class));
        intent.setPackage(context.getPackageName());
        intent.putExtra(NOTIFICATION_FROM_KEY, from);

        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Routes by action first, then closes the drawer and logs. Empty or unknown actions return
     * before the drawer is closed, so unrelated broadcasts have no visible effect.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        boolean isDelete = false;
        // Defaults to 0 when the extra is absent, so such an intent still performs its action but
        // logs nothing.
        int from = intent.getIntExtra(NOTIFICATION_FROM_KEY, 0);

        if (TextUtils.isEmpty(action)) return;

        switch (action) {
            case ACTION_CLICK_CPU_COOLER:
            case ACTION_CLICK_JUNK_CLEAN:
            case ACTION_CLICK_PHONE_BOOST:
            case ACTION_CLICK_BATTERY_SAVER:
                SplashActivity.startFromNotification(context, action);
                break;
            case ACTION_CLICK_WIFI:
                StickyNotificationService.requestWifiUpdate(context);
                break;
            case ACTION_DELETE_CPU_COOLER:
            case ACTION_DELETE_JUNK_CLEAN:
            case ACTION_DELETE_PHONE_BOOST:
            case ACTION_DELETE_BATTERY_SAVER:
                // Deletes only set the flag; the remaining work for them is closing the drawer and
                // logging.
                isDelete = true;
                break;
            default:
                return;
        }

        // Runs for every handled action, including deletes and Wi-Fi taps.
        sendCloseSystemDialogs(context);

        // A click from an alert is logged under an event name chosen per action, and a click from
        // an ongoing notification logs notification_click with the feature name. A delete is
        // logged as notification_delete only when its source is ongoing, so a dismissal tagged
        // with source 1 records nothing.
        if (!isDelete) {
            // click
            if (from == NOTIFICATION_FROM_ALERT) {
                // For example, ACTION_CLICK_CPU_COOLER with source 1 logs
                // notification_ongoing_click_cpu with no parameters.
                String ongoingStatKey = getOngoingStatKey(action);
                if (TextUtils.isEmpty(ongoingStatKey)) return;

                //detail at getOngoingStatKey
                Analytics.logEvent(ongoingStatKey, null, null);

            } else if (from == NOTIFICATION_FROM_ONGOING) {
                //detail at getStatSource
                Analytics.logEvent("notification_click", "title", getStatSource(action));
            }


        } else {
            //delete action
            if (from == NOTIFICATION_FROM_ONGOING) {
                //detail at getStatSource
                Analytics.logEvent("notification_delete", "title", getStatSource(action));
            }
        }

    }

    /**
     * close the notification drawer
     */
    public static void sendCloseSystemDialogs(Context context) {
        // Broadcasting ACTION_CLOSE_SYSTEM_DIALOGS asks the system to dismiss the notification
        // shade and other system dialogs.
        Intent closeDialog = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.sendBroadcast(closeDialog);
    }


    @Nullable
    private String getOngoingStatKey(String action) {
        // Maps click actions to alert event names; delete actions and unknown strings return null.
        switch (action) {
            case ACTION_CLICK_PHONE_BOOST:
                return "notification_ongoing_click_boost";
            case ACTION_CLICK_CPU_COOLER:
                return "notification_ongoing_click_cpu";
            case ACTION_CLICK_JUNK_CLEAN:
                return "notification_ongoing_click_clean";
            case ACTION_CLICK_WIFI:
                return "notification_ongoing_click_wifi";
            case ACTION_CLICK_BATTERY_SAVER:
                return "notification_ongoing_click_battery";
        }
        return null;
    }

    @Nullable
    private String getStatSource(String action) {
        // Maps the click and delete actions of one feature to a single name, for example both cpu
        // cooler actions to cpu_cooler. Wi-Fi and unknown actions return null, and that null is
        // passed on as the logged value.
        switch (action) {
            case ACTION_CLICK_PHONE_BOOST:
            case ACTION_DELETE_PHONE_BOOST:
                return "phone_boost";
            case ACTION_CLICK_CPU_COOLER:
            case ACTION_DELETE_CPU_COOLER:
                return "cpu_cooler";
            case ACTION_CLICK_JUNK_CLEAN:
            case ACTION_DELETE_JUNK_CLEAN:
                return "junk_clean";
            case ACTION_CLICK_BATTERY_SAVER:
            case ACTION_DELETE_BATTERY_SAVER:
                return "battery_saver";
        }
        return null;
    }
}
