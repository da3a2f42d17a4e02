/*
 * Checks and requests permission to draw over other apps. Before Android M the permission comes
 * with installation, so the check returns true and the request does nothing. From M on, the check
 * asks Settings.canDrawOverlays, and the request opens the overlay settings through AppLauncher
 * with the given request code.
 */
package com.sydetec.suandroidbase.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.sydetec.common.android.AppLauncher;

import java.util.ArrayList;
import java.util.List;

public class OverlayHelper {

    private static final List<String> permissionNames = new ArrayList<>();

    private static List<Object> pendingRequests = new ArrayList<>();

    public static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static void requestOverlayPermission(Activity activity, String appName, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppLauncher.openOverlaySettings(activity, appName, requestCode);
        }
    }
}
