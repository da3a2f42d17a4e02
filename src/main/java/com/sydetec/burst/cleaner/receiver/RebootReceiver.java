/*
 * Reacts to any broadcast it receives by scheduling the app's alarms through AlarmTaskManager,
 * then showing one cleaner notification, picked at random between junk clean and phone boost.
 */
package com.sydetec.burst.cleaner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sydetec.burst.cleaner.OptimizeApplication;
import com.sydetec.burst.cleaner.alarm.AlarmTaskManager;
import com.sydetec.burst.cleaner.notification.CleanerNotificationHelper;

import java.util.Random;

public class RebootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Alarms are scheduled first and regardless of which action arrived, so they are set even
        // if building the notification fails.
        AlarmTaskManager.scheduleAlarms(context);
        // show one of the two cleaner notifications at random
        int mRandom = new Random().nextInt(2);
        // nextInt(2) yields only 0 or 1, so exactly one of these two branches runs.
        if (mRandom == 0) {
            CleanerNotificationHelper cleanerNotificationHelper = new CleanerNotificationHelper(OptimizeApplication.getAppContext(), CleanerNotificationHelper.NotificationType.JUNK_CLEAN);
            cleanerNotificationHelper.show();
        } else if (mRandom == 1) {
            CleanerNotificationHelper cleanerNotificationHelper = new CleanerNotificationHelper(OptimizeApplication.getAppContext(), CleanerNotificationHelper.NotificationType.PHONE_BOOST);
            cleanerNotificationHelper.show();
        }
    }
}
