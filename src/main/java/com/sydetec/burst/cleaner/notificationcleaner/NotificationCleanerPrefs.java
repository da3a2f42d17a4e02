/*
 * Reads and writes the flags of the notification cleaner. The guide and first-run flags live in a
 * private preferences file, opened lazily through the application context, while the on/off switch
 * is read from the default shared preferences.
 */
package com.sydetec.burst.cleaner.notificationcleaner;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sydetec.burst.cleaner.OptimizeApplication;

public class NotificationCleanerPrefs {
    /**
     * Set on the first getPrefs call and reused after that.
     */
    private static SharedPreferences notificationCleanerPrefs;

    private static SharedPreferences getPrefs() {
        if (notificationCleanerPrefs == null) {
            notificationCleanerPrefs = OptimizeApplication.getAppContext().getSharedPreferences("notification_cleaner_prefs", Context.MODE_PRIVATE);
        }

        return notificationCleanerPrefs;
    }

    public static boolean isIgnoreGuideShown() {
        return getPrefs().getBoolean("has_show_notification_ignore_guide", false);
    }

    public static void setShownIgnoreGuide(boolean shown) {
        getPrefs().edit().putBoolean("has_show_notification_ignore_guide", shown).apply();
    }

    /**
     * Works as read-and-set: it returns the stored flag and then marks it true, so only the first
     * call for this file returns false.
     */
    public static boolean hasInitNotificationList() {
        boolean shown = getPrefs().getBoolean("has_init_notification_list", false);
        getPrefs().edit().putBoolean("has_init_notification_list", true).apply();
        return shown;
    }

    public static boolean isNotifySwitchOn(){
        // Defaults to true, so the cleaner counts as on until the user turns the switch off.
        return PreferenceManager.getDefaultSharedPreferences(OptimizeApplication.getAppContext()).getBoolean("notify_cleaner_switch", true);
    }
}
