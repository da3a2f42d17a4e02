package com.sydetec.burst.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher does: the manifest's application runs its init, and the launcher
 * entry is the splash screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsTheAppThroughItsApplication() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof OptimizeApplication);
        assertEquals(app, OptimizeApplication.getAppContext());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo entry = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals("com.sydetec.burst.cleaner.activity.SplashActivity", entry.activityInfo.name);

        // init registered the battery receiver: the temperature arrives in tenths of a degree
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 368));
        shadowOf(Looper.getMainLooper()).idle();
        int temperature = OptimizeApplication.getInstance().getBatteryTemperature();
        System.out.println("Application: " + app.getClass().getName() + ", launcher: " + entry.activityInfo.name
                + ", battery " + temperature + " C");
        assertEquals(37, temperature);
    }
}
