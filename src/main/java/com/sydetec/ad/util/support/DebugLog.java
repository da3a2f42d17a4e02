/*
 * Gates the library's log output on the DcAdNetWork debug flag, dropping any message whose tag or
 * text is null or empty.
 */
package com.sydetec.ad.util.support;

import android.text.TextUtils;
import android.util.Log;

import com.sydetec.ad.DcAdNetWork;

public class DebugLog {

    /**
     * Read once when this class is initialized, so changing the debug setting afterwards does not
     * affect these methods.
     */
    private static final boolean debugEnabled = DcAdNetWork.getInstance().isDebug();

    public static void logDebug(String tag, String msg) {
        if (debugEnabled && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Log.d(tag, msg);
        }
    }

    public static void logWarn(String tag, String msg) {
        if (debugEnabled && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Log.w(tag, msg);
        }
    }

    public static void logError(String tag, String msg) {
        if (debugEnabled && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            Log.e(tag, msg);
        }

    }
}
