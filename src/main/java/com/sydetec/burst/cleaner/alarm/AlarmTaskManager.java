package com.sydetec.burst.cleaner.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Schedules the daily reminder: the alarm wakes RebootReceiver, which sets the alarm again and
 * shows a junk-clean or phone-boost reminder.
 */
public class AlarmTaskManager {
    private static final String REMINDER_RECEIVER = "com.sydetec.burst.cleaner.receiver.RebootReceiver";

    /**
     * Called on every app start; replaces the pending alarm, so the reminder stays one a day.
     */
    public static void init(Context context) {
        scheduleAlarms(context);
    }

    public static void scheduleAlarms(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), REMINDER_RECEIVER);
        PendingIntent reminder = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        long first = System.currentTimeMillis() + AlarmManager.INTERVAL_DAY;
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, first, AlarmManager.INTERVAL_DAY, reminder);
    }
}
