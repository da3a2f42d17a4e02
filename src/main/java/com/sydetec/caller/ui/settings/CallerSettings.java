/*
 * Reads and writes caller flags in the private "caller_prefs" SharedPreferences file. The switch
 * counts as enabled until setCallerSwitch stores a value. Writes use apply, so they reach disk in
 * the background while reads see the new value at once.
 */
package com.sydetec.caller.ui.settings;

import android.content.Context;

public class CallerSettings {
    public static void markCallerShown(Context context) {
        context.getSharedPreferences("caller_prefs", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("has_show_caller", true)
                .apply();
    }

    public static void setCallerSwitch(Context context, boolean open) {
        context.getSharedPreferences("caller_prefs", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("caller_switch", open)
                .apply();
    }

    public static boolean isCallerEnabled(Context context) {
        return context.getSharedPreferences("caller_prefs", Context.MODE_PRIVATE)
                .getBoolean("caller_switch", true);
    }
}
