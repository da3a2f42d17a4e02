/*
 * Drives the reminder flow through the boot broadcast and the AlarmManager and notification
 * shadows. bootAndFireAlarms boots, checks one reminder posted and four alarms scheduled, fires
 * all four and returns the notification record. Tests then check the count and single notification
 * ids, follow a tap through splash and home, and confirm that a second AlarmTaskManager.init
 * leaves the alarms it set alone.
 */
package com.sydetec.burst.cleaner.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.activity.SplashActivity;
import com.sydetec.burst.cleaner.alarm.AlarmTaskManager;
import com.sydetec.burst.cleaner.battery.BatterySaverActivity;
import com.sydetec.burst.cleaner.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;

/**
 * After a boot the reminder alarms are set again; when they fire, each posts its reminder, and a
 * tap on one goes through the splash to its tool.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Both counts are checked here so every caller starts from the same known state: one
     * notification from the boot and four alarms.
     */
    private ShadowNotificationManager bootAndFireAlarms() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // the boot itself shows a junk-clean or phone-boost reminder
        assertEquals(1, notifications.size());
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals(4, alarms.getScheduledAlarms().size());
        // Every alarm is fired, then the looper is idled so each receiver can post before the
        // count is read.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            alarms.fireAlarm(alarm);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return notifications;
    }

    @Test
    public void batteryReminderTapOpensTheBatterySaver() throws Exception {
        ShadowNotificationManager notifications = bootAndFireAlarms();
        // With every switch on the total is 4; the last test turns one switch off and gets 3.
        assertEquals(4, notifications.size());
        Notification reminder = notifications.getNotification(114);
        assertEquals(app.getString(R.string.notification_battery_saver_title),
                reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // Sending the content intent plays the user's tap; it opens the splash screen rather than
        // the tool.
        reminder.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        // no splash ad comes, so the splash moves on after 4 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // the caller part's permissions were granted earlier, so Home asks for none
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG);
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        // Home passes straight on to the battery saver, the target carried from the notification
        // through splash and home.
        assertEquals(BatterySaverActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appStartKeepsTheRemindersAlreadySet() {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        AlarmTaskManager.init(app);
        // The next alarm's trigger time is kept so a second init an hour later can be shown not to
        // move it.
        long first = alarms.peekNextScheduledAlarm().triggerAtTime;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        AlarmTaskManager.init(app);
        assertEquals(4, alarms.getScheduledAlarms().size());
        // Same count and same trigger time: the second init neither added nor replaced alarms.
        assertEquals(first, alarms.peekNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void reminderTurnedOffInSettingsIsNotPosted() {
        // cooler_switch is off before the boot, so one reminder is never posted: 3 notifications
        // instead of 4, and none under id 113.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("cooler_switch", false).apply();
        ShadowNotificationManager notifications = bootAndFireAlarms();
        assertEquals(3, notifications.size());
        assertNull(notifications.getNotification(113));
    }
}
