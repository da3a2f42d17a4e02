/*
 * Stores the time of the last junk clean in private shared preferences and reports whether that
 * clean happened in the last ten minutes. recordCleanTime writes the timestamp and
 * wasCleanedRecently compares it with the current clock.
 */
package com.sydetec.burst.cleaner.junkclean;

import android.content.Context;
import android.content.SharedPreferences;

import com.sydetec.burst.cleaner.OptimizeApplication;

public class JunkPrefs {

    /**
     * Cached after the first lookup so later calls reuse the same SharedPreferences object.
     */
    private static SharedPreferences prefs;

    private static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = OptimizeApplication.getAppContext().getSharedPreferences("junk_mgr_prefs", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void recordCleanTime() {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putLong("last_junk_clean_time", System.currentTimeMillis());
        // apply() writes to disk in the background, but the new value can be read at once from
        // this SharedPreferences object.
        edit.apply();
    }

    public static boolean wasCleanedRecently() {
        SharedPreferences prefs = getPrefs();
        // The default of 0 means no clean was recorded, so the difference is the whole current
        // epoch time and the check returns false.
        long lastCleanTime = prefs.getLong("last_junk_clean_time", 0);
        long diffTime = System.currentTimeMillis() - lastCleanTime;
        // The limit is 600000 ms and is inclusive. A clean exactly ten minutes ago still counts,
        // and one a millisecond later does not.
        return diffTime <= 10 * 60 * 1000; // 10 mins
    }
}
