/*
 * Reports whether the screen is interactive, using isInteractive from API 20 (KITKAT_WATCH) and
 * isScreenOn on older releases. When PowerManager is missing or the call throws, the caller's
 * default is returned. Each caller therefore chooses which way uncertainty falls; KeyguardService
 * passes true.
 */
package com.sydetec.suandroidbase.screen;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.support.annotation.NonNull;

public class ScreenState {

    public static boolean isScreenInteractive(@NonNull Context context, boolean defaultV) {
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm == null) {
                return defaultV;
            }
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ? pm.isInteractive() : pm.isScreenOn();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultV;
    }
}
