/*
 * Receives call events from PhoneCallStateListener, which invokes these methods on the main looper
 * for ringing, pick-up, ended and missed calls.
 */
package com.sydetec.caller.sdk;

import android.support.annotation.UiThread;

import com.sydetec.caller.sdk.model.CallInfo;

/**
 * CallStateCallback to reveive state message
 *
 */

public interface CallStateCallback {

    @UiThread
    void onCallRinging(CallInfo callInfo);

    @UiThread
    void onCallPickedUp(CallInfo callInfo);

    @UiThread
    void onCallEnded(CallInfo callInfo);

    @UiThread
    void onMissedCall(CallInfo callInfo);
}
