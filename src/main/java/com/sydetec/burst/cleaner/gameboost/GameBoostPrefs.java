package com.sydetec.burst.cleaner.gameboost;

import android.content.Context;
import android.content.SharedPreferences;

import com.sydetec.burst.cleaner.OptimizeApplication;

public class GameBoostPrefs {
    private static SharedPreferences preferences;

    private static SharedPreferences getPrefs() {
        if (preferences == null) {
            preferences = OptimizeApplication.getInstance().getSharedPreferences("game_boost_mgr_prefs", Context.MODE_PRIVATE);
        }

        return preferences;
    }

    /**
     * Reads the flag, then sets it true; only the very first call across app runs returns false.
     */
    public static boolean isInitialized() {
        SharedPreferences.Editor editor = getPrefs().edit();
        boolean result = getPrefs().getBoolean("has_init", false);
        editor.putBoolean("has_init", true);
        editor.apply();

        return result;
    }

    /**
     * Same read-then-set rule: the first call returns false and every later call returns true.
     */
    public static boolean isHintDialogShown() {
        SharedPreferences.Editor editor = getPrefs().edit();
        boolean result = getPrefs().getBoolean("has_show_hint_dialog", false);
        editor.putBoolean("has_show_hint_dialog", true);
        editor.apply();

        return result;
    }
}
