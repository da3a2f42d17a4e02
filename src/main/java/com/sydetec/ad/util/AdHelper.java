/*
 * Builds the ids the ad library uses: cache keys from a placement and position, an uppercase MD5
 * hex device id from ANDROID_ID, and the Google advertising id. prefetchAdId is what fills the
 * stored advertising id, fetching it off the calling thread only when none is stored, while
 * getStoredAdId just reads it back and gives an empty string until a fetch has saved a value.
 */
package com.sydetec.ad.util;

import android.content.Context;
import android.provider.Settings;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.sydetec.ad.util.support.AdPreferences;
import com.sydetec.ad.util.support.TaskExecutor;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AdHelper {

    /**
     * Joins the placement and the position (0 if null) into a cache id
     * @return a unique id
     */
    @Keep
    public static String getCacheUniqueId(@NonNull String placement, @Nullable Object position) {
        // For example ("banner", 3) gives "banner@3" and ("banner", null) gives "banner@0"; any
        // other position object is rendered with its own toString.
        return placement + "@" + (position == null ? String.valueOf(0) : position).toString();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static String getDeviceId(Context context) {
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // md5 emits lowercase hex, so this yields 32 uppercase hex characters; a null ANDROID_ID
        // makes md5 throw NullPointerException.
        String deviceId = md5(android_id).toUpperCase();
        Log.w("AdHelper", "deviceId=" + deviceId);
        return deviceId;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static final String md5(final String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, and a null s throws NullPointerException
            // here rather than returning a value.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF stops sign extension: byte -1 becomes 255 and prints as "ff"
                // instead of "ffffffff", while byte 10 prints as "a" and is padded to "0a", so
                // each byte adds exactly two digits.
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2) h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        // Reached only when MD5 is unavailable, so callers then get an empty string.
        return "";
    }

    private static String getGoogleAdId(@NonNull Context context) {
        try {
            // This Play services call blocks and must not run on the main thread, which is why the
            // only caller is the task queued by prefetchAdId.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (adInfo == null) {
                return "";
            }
            return adInfo.getId();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Each listed failure is printed and turned into an empty id instead of being thrown.
        return "";
    }

    /**
     * Return the google ad id stored in the preferences
     * @return string of ad id
     */
    public static String getStoredAdId(Context context) {
        return AdPreferences.readGoogleAdId(context);
    }

    /**
     * Fetch the google ad id in the background unless one is already stored
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static void prefetchAdId(@NonNull final Context context) {
        String adId = getStoredAdId(context);
        // A non-empty stored id ends the call; an empty one, including one saved after a failed
        // lookup, triggers a new fetch each time this runs.
        if (!TextUtils.isEmpty(adId)) {
            return;
        }

        // The lookup is handed to TaskExecutor instead of running on the caller, and its result,
        // empty or not, overwrites the stored id.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String adId = getGoogleAdId(context);
                AdPreferences.saveGoogleAdId(context, adId);
            }
        });
    }

}
