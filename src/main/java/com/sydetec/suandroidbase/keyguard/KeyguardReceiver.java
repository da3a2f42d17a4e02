/*
 * Serves as the base receiver that app keyguard screens extend to react to the relayed keyguard
 * actions. It reads the two extras and routes each action to an overridable hook; screen on and
 * screen off both go through onScreenEvent. Intents with an empty action, and actions other than
 * these four, are ignored.
 */
package com.sydetec.suandroidbase.keyguard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

public abstract class KeyguardReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (TextUtils.isEmpty(action)) {
            return;
        }

        // from_service defaults to true when absent, the opposite of KeyguardMonitor's no-argument
        // default. has_show_builtin defaults to false.
        boolean fromService = intent.getBooleanExtra("from_service", true);
        boolean hasBuiltin = intent.getBooleanExtra("has_show_builtin", false);

        if ("com.sydetec.keyguard.ACTION.SCREEN_ON".equals(action)) {
            onScreenEvent(context, true, hasBuiltin);
        } else if ("com.sydetec.keyguard.ACTION.SCREEN_OFF".equals(action)) {
            onScreenEvent(context, false, hasBuiltin);
        } else if ("com.sydetec.keyguard.ACTION.USER_PRESENT".equals(action)) {
            onUserPresent(context, fromService);
        } else if ("com.sydetec.keyguard.ACTION.CALLING".equals(action)) {
            onCallStarted(context);
        }
    }

    /**
     * Overrides must call super, because this is the only route to onScreenStateChanged.
     */
    @CallSuper
    protected void onScreenEvent(@NonNull Context context, boolean screenOn, boolean hasBuiltin) {
        onScreenStateChanged(context, screenOn);
    }

    protected void onCallStarted(@NonNull Context context) {
    }

    protected void onUserPresent(@NonNull Context context, boolean fromService) {
    }

    protected void onScreenStateChanged(@NonNull Context context, boolean screenOn) {
    }
}
