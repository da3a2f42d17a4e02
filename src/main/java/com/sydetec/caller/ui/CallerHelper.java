package com.sydetec.caller.ui;

import android.app.Activity;

import com.sydetec.caller.sdk.CallRecordLoader;
import com.sydetec.caller.ui.settings.CallerSettings;

/**
 * Hook the host app calls from its home screen.
 */
public class CallerHelper {
    /**
     * Asks for the call log and contacts permissions the caller screens read, while the caller is on.
     */
    public static void start(Activity activity) {
        if (CallerSettings.isCallerEnabled(activity)) {
            CallRecordLoader.ensurePermissions(activity);
        }
    }
}
