/*
 * Each test starts LockService once, adds a usage-stats foreground event for one package, and
 * waits for the service to start an activity. A package with a lockable LockApp row must get the
 * lock screen, and any other package gets nothing.
 */
package com.sydetec.applocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;

import com.sydetec.applocker.model.LockApp;
import com.sydetec.applocker.prefs.LockPrefs;
import com.sydetec.applocker.service.LockService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    private static final String NOTES = "org.example.notes";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppLocker.init(app, "client-id", "api-key");
        LockPrefs.savePattern("0125");
        // NOTES gets a lockable row; the other package used in these tests has none.
        LockApp row = new LockApp();
        row.packageName = NOTES;
        row.appName = "Notes";
        row.lockable = true;
        row.save();
    }

    /** Runs the service's watch loop until it starts an activity or about two seconds pass. */
    private Intent watch() throws InterruptedException {
        ServiceController<LockService> service = Robolectric.buildService(LockService.class,
                new Intent(app, LockService.class)).create().startCommand(0, 1);
        Intent started = null;
        // Sleeps in real time, at most 20 rounds of 100 ms, and stops at the first started
        // activity.
        for (int i = 0; i < 20 && started == null; i++) {
            Thread.sleep(100);
            started = shadowOf(app).getNextStartedActivity();
        }
        // Destroying the service before returning stops its watching before the next test.
        service.destroy();
        return started;
    }

    private void bringToFront(String packageName) {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // A MOVE_TO_FOREGROUND event stamped now makes this package the one most recently brought
        // to the front.
        shadowOf(usage).addEvent(packageName, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    @Test
    public void aLockedAppComingToTheFrontOpensTheLockScreenForIt() throws Exception {
        // Clears activities started earlier, so only ones the service starts are seen.
        shadowOf(app).clearNextStartedActivities();
        bringToFront(NOTES);

        Intent lock = watch();

        assertNotNull(lock);
        assertEquals("com.sydetec.applock", lock.getAction());
        assertEquals(NOTES, lock.getStringExtra("EXTRA_PACKAGE_NAME"));
        // Resolving the implicit intent checks that its action leads to AppLockActivity.
        assertEquals("com.sydetec.burst.cleaner.applock.AppLockActivity",
                app.getPackageManager().resolveActivity(lock, 0).activityInfo.name);
    }

    @Test
    public void anAppWithoutALockIsLeftAlone() throws Exception {
        shadowOf(app).clearNextStartedActivities();
        bringToFront("org.example.other");

        // Null means nothing was started within the two-second wait.
        assertNull(watch());
    }
}
