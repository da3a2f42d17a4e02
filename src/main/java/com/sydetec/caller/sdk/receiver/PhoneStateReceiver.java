package com.sydetec.caller.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sydetec.caller.sdk.CallManager;

/**
 * Hears outgoing calls: keeps the dialled number for the state listener and tells it a call
 * starts.
 */
public class PhoneStateReceiver extends BroadcastReceiver {
    private static String outgoingNumber;

    public static String getOutgoingNumber() {
        return outgoingNumber;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            outgoingNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            ((CallManager) CallManager.getInstance(context)).getListener().onOutgoingCall(outgoingNumber);
        }
    }
}
