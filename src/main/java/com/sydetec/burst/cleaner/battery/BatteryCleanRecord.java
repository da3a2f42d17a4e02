/*
 * Records when a battery clean last finished, in a private preferences file. It answers whether
 * that happened within the last ten minutes. BatterySaverActivity writes the time after a
 * completed run and reads it to skip the scan.
 */
package com.sydetec.burst.cleaner.battery;

import android.content.Context;
import android.content.SharedPreferences;

import com.sydetec.burst.cleaner.OptimizeApplication;

public class BatteryCleanRecord {
    private static SharedPreferences prefs;

    /**
     * Loads the preferences lazily from the application instance on first use and caches them in a
     * static field.
     */
    private static SharedPreferences getPrefs() {
        if (BatteryCleanRecord.prefs == null) {
            BatteryCleanRecord.prefs = OptimizeApplication.getInstance().getSharedPreferences("battery_mgr_prefs", Context.MODE_PRIVATE);
        }

        return BatteryCleanRecord.prefs;
    }

    public static void markCleanedNow() {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong("last_battery_clean_time", System.currentTimeMillis());
        // apply writes in the background, so the call returns before the value reaches disk.
        editor.apply();
    }

    public static boolean wasCleanedRecently() {
        SharedPreferences prefs = getPrefs();

        // With no stored time the default 0 makes the difference roughly the whole current epoch
        // time, so the check is false.
        long lastTime = prefs.getLong("last_battery_clean_time", 0);

        // 10 * 60 * 1000 is 600000 ms. A clean stored 9 minutes ago gives 540000, which is within
        // the limit, while one stored 11 minutes ago does not.
        return (System.currentTimeMillis() - lastTime) <= 10 * 60 * 1000;
    }
}
