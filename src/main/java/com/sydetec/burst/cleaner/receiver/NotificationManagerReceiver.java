/*
 * Handles a broadcast whose action is "ACTION_NOTIFICATION_MANAGER_CLEANER" and ignores any other
 * action. When the notification cleaner switch is on, it opens SplashActivity with the action
 * "ACTION.NOTIFICATION_MANAGER", logs a click event and then broadcasts a request to close open
 * system dialogs.
 */
package com.sydetec.burst.cleaner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sydetec.burst.cleaner.activity.SplashActivity;
import com.sydetec.burst.cleaner.notificationcleaner.NotificationCleanerPrefs;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

import java.util.Map;

public class NotificationManagerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("ACTION_NOTIFICATION_MANAGER_CLEANER")) {
            if (NotificationCleanerPrefs.isNotifySwitchOn()) {
                // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an
                // activity, so the splash screen must start in a task of its own.
                SplashActivity.startWithFlags(context, "ACTION.NOTIFICATION_MANAGER", Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                Analytics.logEventParams("notification_cleaner_click_ongoing", (Map) null);
                sendCloseSystemDialogs(context);
            }
        }
    }

    public static void sendCloseSystemDialogs(Context context) {
        context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
    }
}
