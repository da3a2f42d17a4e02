/*
 * Receives screen, user-present and call broadcasts and relays them as package-scoped actions for
 * the app's keyguard screens. While inCall says a call is ringing or active, every broadcast is
 * dropped. On screen off with no receiver for the app's screen-on action, it re-enables the system
 * keyguard if that is not already locked, and relays nothing. Each relayed broadcast carries the
 * from_service flag and a has_show_builtin flag.
 */
package com.sydetec.suandroidbase.keyguard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.sydetec.common.android.AppLauncher;
import com.sydetec.suandroidbase.utils.LogUtils;

public final class KeyguardMonitor extends BroadcastReceiver {
    private static final String TAG_LOG = "KeyguardMonitor";

    /**
     * Per-instance state, so only a receiver object that lives across broadcasts, such as the one
     * KeyguardService registers, keeps it between calls.
     */
    private boolean inCall = false;
    /**
     * Sent as the from_service extra. The no-argument constructor leaves it false, while
     * KeyguardService builds the monitor with true.
     */
    private boolean fromService = false;

    public KeyguardMonitor() {
    }

    public KeyguardMonitor(boolean fromService) {
        this.fromService = fromService;
    }

    /**
     * Registered from the phone-state branch of onReceive, and keeps inCall current between
     * broadcasts. Ringing and off-hook both count as in a call; idle clears it.
     */
    private PhoneStateListener phoneListener = new
            PhoneStateListener() {

                @Override
                public void onCallStateChanged(int state, String incomingNumber) {

                    switch (state) {
                        case TelephonyManager.CALL_STATE_IDLE:
                            LogUtils.debug(TAG_LOG, "onCallStateChanged CALL_STATE_IDLE");
                            inCall = false;
                            break;

                        case TelephonyManager.CALL_STATE_OFFHOOK:
                            LogUtils.debug(TAG_LOG, "onCallStateChanged CALL_STATE_OFFHOOK");
                            inCall = true;
                            break;

                        case TelephonyManager.CALL_STATE_RINGING:
                            LogUtils.debug(TAG_LOG, "onCallStateChanged CALL_STATE_RINGING");
                            inCall = true;
                            break;

                        default:
                            break;
                    }
                }
            };

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (null == intent) {
            return;
        }

        LogUtils.debug(TAG_LOG, "onReceive00 action=" + intent.getAction() + "call=" + inCall);

        // Drops every action while a call is ringing or active, including screen on and user
        // present, so the keyguard receivers get no events during a call.
        if (inCall) return;

        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            // 没有接收锁屏广播的界面时，只在系统锁屏未锁定的情况下恢复系统锁屏
            if (!isKeyguardActive(context)) {
                if (!KeyguardHelper.getInstance().isKeyguardLocked()) {
                    KeyguardHelper.getInstance().releaseKeyguard();
                }
                return;
            }
            // Reached only when some receiver answers the screen-on action, so the event goes to
            // the app's keyguard and the system keyguard is left as it is.
            sendKeyguardBroadcast(context, "com.sydetec.keyguard.ACTION.SCREEN_OFF");
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            sendKeyguardBroadcast(context, "com.sydetec.keyguard.ACTION.SCREEN_ON");
        } else if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            sendKeyguardBroadcast(context, "com.sydetec.keyguard.ACTION.CALLING");
        } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            sendKeyguardBroadcast(context, "com.sydetec.keyguard.ACTION.USER_PRESENT");
        } else {
            // 电话状态变化
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any other action here is one of the phone-state actions KeyguardService registers.
            // The current call state is read once so inCall is right at once, and then the
            // listener is registered to follow later changes.
            if (manager != null) {
                int callState = manager.getCallState();
                switch (callState) {
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                    case TelephonyManager.CALL_STATE_RINGING:
                        inCall = true;
                        break;
                    default:
                        inCall = false;
                        break;
                }
                manager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }

    /**
     * Counts the app keyguard as active when anything answers the screen-on action, and uses that
     * one action for the check in every case.
     */
    private boolean isKeyguardActive(Context context) {
        return AppLauncher.hasReceivers(context, new Intent("com.sydetec.keyguard.ACTION.SCREEN_ON"));
    }

    private void sendKeyguardBroadcast(Context context, String action) {
        boolean has = hasBuiltinKeyguard(context, action);

        Intent intent = new Intent(action);
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra("from_service", fromService);
        intent.putExtra("has_show_builtin", has);
        context.sendBroadcast(intent);
    }

    private boolean hasBuiltinKeyguard(Context context, String action) {
        boolean has = false;
        if (TextUtils.equals(action, "com.sydetec.keyguard.ACTION.SCREEN_ON")) {
        } else if (TextUtils.equals(action, "com.sydetec.keyguard.ACTION.SCREEN_OFF")) {
        }
        return has;
    }
}
