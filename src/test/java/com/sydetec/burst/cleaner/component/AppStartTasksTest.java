/*
 * Checks the work done after the app starts. It idles the main looper for two seconds and takes
 * the last started-service intent aimed at CommonIntentService. It checks that intent's action and
 * runs onHandleIntent on a service built with that intent. It then drains the started-service
 * queue, expecting KeyguardService with no action and KeepHelperIntentService with the
 * regular-checker action, and expects four scheduled alarms.
 */
package com.sydetec.burst.cleaner.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.sydetec.suandroidbase.keepalive.KeepHelperIntentService;
import com.sydetec.suandroidbase.keyguard.KeyguardService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Soon after the app starts it sends APP_START to CommonIntentService, which starts the keyguard
 * and keep-alive services and sets the reminder alarms.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTasksTest {

    @Test
    public void appStartRunsTheBackgroundTasks() {
        Application app = RuntimeEnvironment.getApplication();
        // Two seconds of looper time let delayed start-up work run before the queue is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent appStart = null;
        // Drains the whole queue. If several intents target CommonIntentService the last one wins;
        // if none does, appStart stays null and reading its action below throws
        // NullPointerException.
        for (Intent sent = shadowOf(app).getNextStartedService(); sent != null; sent = shadowOf(app).getNextStartedService()) {
            if (sent.getComponent() != null
                    && CommonIntentService.class.getName().equals(sent.getComponent().getClassName())) {
                appStart = sent;
            }
        }
        assertEquals("com.junk.cache.booster.cleaner.optimizer.applock.master.action.APP_START", appStart.getAction());

        // onHandleIntent is called directly on the test thread, so everything it starts or
        // schedules is visible as soon as it returns.
        Robolectric.buildService(CommonIntentService.class, appStart).create().get().onHandleIntent(appStart);

        List<String> started = new ArrayList<>();
        for (Intent sent = shadowOf(app).getNextStartedService(); sent != null; sent = shadowOf(app).getNextStartedService()) {
            // Each entry is the ComponentName's text plus the action, with "null" when there is no
            // action, which is the form the contains checks below match.
            started.add(sent.getComponent() + " " + sent.getAction());
        }
        // The collected list is the failure message, so a miss shows everything that was started.
        assertTrue(started.toString(), started.contains(new ComponentName(app, KeyguardService.class) + " null"));
        assertTrue(started.toString(), started.contains(new ComponentName(app, KeepHelperIntentService.class)
                + " com.sydetec.base.action.REGULAR_CHECKER"));
        assertEquals(4, shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
    }
}
