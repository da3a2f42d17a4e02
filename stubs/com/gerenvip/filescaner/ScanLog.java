// Stand-in for com.gerenvip.filescaner (file scanner library, not served): debug logging switch.
package com.gerenvip.filescaner;

import android.util.Log;

public class ScanLog {

    public static boolean debug = false;

    static void d(String message) {
        if (debug) {
            Log.d("FileScanner", message);
        }
    }
}
