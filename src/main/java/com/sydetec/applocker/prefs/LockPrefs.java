package com.sydetec.applocker.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sydetec.applocker.AppLockerContext;

/**
 * App lock settings, in the "applock_prefs" file of the context AppLockerContext holds.
 */
public class LockPrefs {
    private static final String PREFS_NAME = "applock_prefs";
    private static final String KEY_PATTERN = "pattern";
    private static final String KEY_LOCK_MODE = "lock_mode";
    private static final String KEY_FINGERPRINT = "fingerprint_enabled";
    private static final String KEY_FINGERPRINT_PROMPT = "fingerprint_prompt_shown";
    private static final String KEY_LOCK_ALL_APPS = "unlock_all";
    private static final String KEY_UNLOCK_TIME = "unlock_time";

    private static SharedPreferences prefs() {
        return AppLockerContext.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The unlock pattern as PatternLockUtils writes it, "" when none is set.
     */
    public static String getPattern() {
        return prefs().getString(KEY_PATTERN, "");
    }

    public static void savePattern(String pattern) {
        prefs().edit().putString(KEY_PATTERN, pattern).apply();
    }

    public static boolean isPatternSet() {
        return !TextUtils.isEmpty(getPattern());
    }

    /**
     * Apps are locked once a pattern is set.
     */
    public static boolean isLocking() {
        return isPatternSet();
    }

    /**
     * 0 relock after screen off, 1 relock 3 minutes after screen off, 2 relock on every exit.
     */
    public static int getLockMode() {
        return prefs().getInt(KEY_LOCK_MODE, 0);
    }

    public static void setLockMode(int mode) {
        prefs().edit().putInt(KEY_LOCK_MODE, mode).apply();
    }

    /**
     * Fingerprint unlock on the lock screens.
     */
    public static boolean isFingerprintEnabled() {
        return prefs().getBoolean(KEY_FINGERPRINT, false);
    }

    public static void setFingerprintEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_FINGERPRINT, enabled).apply();
    }

    public static boolean isFingerprintPromptShown() {
        return prefs().getBoolean(KEY_FINGERPRINT_PROMPT, false);
    }

    public static void markFingerprintPromptShown() {
        prefs().edit().putBoolean(KEY_FINGERPRINT_PROMPT, true).apply();
    }

    /**
     * One unlock unlocks every locked app.
     */
    public static boolean isLockAllApps() {
        return prefs().getBoolean(KEY_LOCK_ALL_APPS, false);
    }

    public static void setLockAllApps(boolean enabled) {
        prefs().edit().putBoolean(KEY_LOCK_ALL_APPS, enabled).apply();
    }

    public static void markUnlocked() {
        prefs().edit().putLong(KEY_UNLOCK_TIME, System.currentTimeMillis()).apply();
    }

    /**
     * After the screen goes off the last unlock no longer counts.
     */
    public static void onScreenOff() {
        prefs().edit().putLong(KEY_UNLOCK_TIME, 0L).apply();
    }

    /**
     * Milliseconds since the last unlock (since 1970 when there was none since the screen went off).
     */
    public static long getRelockDelay() {
        return System.currentTimeMillis() - prefs().getLong(KEY_UNLOCK_TIME, 0L);
    }
}
