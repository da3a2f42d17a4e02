package com.sydetec.burst.cleaner.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.sydetec.burst.cleaner.notification.CleanerNotificationHelper;
import com.sydetec.burst.cleaner.notification.CleanerNotificationHelper.NotificationType;

/**
 * Schedules the daily reminders, one alarm for each reminder type, and receives them: a fired alarm
 * posts its reminder unless the user turned that reminder off in settings.
 */
public class AlarmTaskManager extends BroadcastReceiver {
    private static final String EXTRA_TYPE = "reminder_type";
    /**
     * The settings switch of each reminder, in the order of NotificationType.
     */
    private static final String[] SWITCHES = {"boost_switch", "clean_switch", "cooler_switch", "battery_saver_switch"};

    /**
     * Called on every app start; alarms already pending are kept, so an app start does not push
     * the reminders back.
     */
    public static void init(Context context) {
        schedule(context, false);
    }

    /**
     * Called after a reboot, which clears all alarms.
     */
    public static void scheduleAlarms(Context context) {
        schedule(context, true);
    }

    private static void schedule(Context context, boolean replace) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        NotificationType[] types = NotificationType.values();
        for (int i = 0; i < types.length; i++) {
            Intent intent = new Intent(context, AlarmTaskManager.class);
            intent.putExtra(EXTRA_TYPE, types[i].name());
            if (!replace && PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_NO_CREATE) != null) {
                continue;
            }
            PendingIntent reminder = PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // the reminders come a day apart each, spread six hours from one another
            long first = System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR * 6 * (i + 1);
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, first, AlarmManager.INTERVAL_DAY, reminder);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationType type = NotificationType.valueOf(intent.getStringExtra(EXTRA_TYPE));
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SWITCHES[type.ordinal()], true)) {
            new CleanerNotificationHelper(context, type).show();
        }
    }
}
