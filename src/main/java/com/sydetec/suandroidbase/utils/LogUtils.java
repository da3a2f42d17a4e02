/*
 * log and debug write at debug level and info writes at info level, only while AppContext reports
 * a debuggable build; error is always written.
 */
package com.sydetec.suandroidbase.utils;

import android.util.Log;

import com.sydetec.suandroidbase.collect.AppContext;

/**
 * Logcat output, written only in debug builds except for errors.
 */
public class LogUtils {

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (AppContext.isDebugMode()) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        if (AppContext.isDebugMode()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
