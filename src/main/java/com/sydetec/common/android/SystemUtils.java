/*
 * Reads device and app facts: screen size from the default display, this app's version, the
 * advertising and Android IDs, SDK level, model and network operator. Getters return 0 or an empty
 * string instead of null when a value is missing.
 */
package com.sydetec.common.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class SystemUtils {

    public static int getScreenWidth(WindowManager wm) {
        Point size = new Point();
        // getSize gives the size usable by apps, which can leave out system decorations such as
        // the navigation bar.
        wm.getDefaultDisplay().getSize(size);
        return size.x;
    }

    public static int getScreenHeight(WindowManager wm) {
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        return size.y;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 when this app's own package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Blocks while Play services answers: call it off the main thread. Empty when unavailable.
     */
    public static String getAdvertisingId(Context context) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (info != null && info.getId() != null) {
                return info.getId();
            }
        } catch (Exception e) {
            // Any failure, such as Play services being missing or the call running on the main
            // thread, is logged and yields "".
            e.printStackTrace();
        }
        return "";
    }

    public static String getDeviceId(Context context) {
        // ANDROID_ID is empty-mapped to "" when the setting is missing.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getNetworkOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The operator is the MCC and MNC digits of the registered network, or "" when there is
        // none.
        String operator = tm == null ? null : tm.getNetworkOperator();
        return operator == null ? "" : operator;
    }

    /**
     * Looks up this app's own package; both version getters share it.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
