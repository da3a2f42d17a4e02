package com.sydetec.burst.cleaner.process;

import android.content.Context;
import android.content.SharedPreferences;

import com.sydetec.burst.cleaner.OptimizeApplication;

/**
 * Class which used for avoid repeatedly clean-up in a short time.
 */

public class CleanThrottle {
    /**
     * shared preference
     */
    private static SharedPreferences prefs;

    /**
     * get shared preference object of class
     * @return shared preference
     */
    private static SharedPreferences getPrefs() {
        // Created on first use from the application context and kept for the life of the process.
        if (prefs == null) {
            prefs = OptimizeApplication.getAppContext().getSharedPreferences(
                    "process_mgr_prefs",
                    Context.MODE_PRIVATE
            );
        }

        return prefs;
    }

    /**
     * record clean time
     */
    public static void recordCleanTime() {
        SharedPreferences.Editor editor = getPrefs().edit();
        // apply writes in the background, so a check made right after still reads the new value
        // from memory.
        editor.putLong("last_process_clean_time", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * check whether processes was cleaned in recently, if so. the next clean should be ignored
     * @return true if the process was cleaned in ten minute, otherwise false
     */
    public static boolean wasCleanedRecently() {
        // With no recorded time the default 0 makes the gap huge, so the result is false. The
        // window is 600,000 ms inclusive, and a clock set back makes the gap negative, which also
        // counts as recent.
        long lastCleanTime = getPrefs().getLong("last_process_clean_time", 0);
        return System.currentTimeMillis() - lastCleanTime <= 10 * 60 * 1000L;
    }
}
