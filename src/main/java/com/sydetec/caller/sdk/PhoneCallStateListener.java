/*
 * Turns call-state changes into ringing, pick-up, ended and missed-call events for registered
 * CallStateCallbacks, delivered on the main looper. Each update is judged against the previous
 * state: onCallStateUpdate dispatches by comparing the new state with lastState, then computeState
 * stores the new state and applyState adjusts the flags, and this order lets the dispatch step see
 * the previous state. The fields incoming, outgoing, phoneNumber and the two start times carry a
 * call's details from one update to the next. onOutgoingCall marks an outgoing call before its
 * off-hook change, and the number of an outgoing call is taken from PhoneStateReceiver at idle.
 */
package com.sydetec.caller.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.sydetec.caller.sdk.util.NumberFormatter;
import com.sydetec.caller.sdk.model.CallInfo;
import com.sydetec.caller.sdk.receiver.PhoneStateReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * to handle phone call state
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PhoneCallStateListener extends PhoneStateListener {
    private final CallMonitor callMonitor;
    /**
     * Starts at idle, so an initial idle report equals it and is dropped.
     */
    private int lastState = TelephonyManager.CALL_STATE_IDLE;
    private boolean incoming = false;
    private boolean outgoing = false;
    private String phoneNumber = "";
    private String numberKey = "";
    private boolean pickedUp = false;

    /**
     * Set when ringing starts and reset to 0 at idle, so a new call never carries an old start
     * time.
     */
    private long callStartTime;
    /**
     * Set by onOutgoingCall, copied into outCallTime of the ended event for an outgoing call, and
     * reset to 0 at idle.
     */
    private long outgoingStartTime;

    /**
     * Null until the first addCallback; while it is null, dispatch drops every event instead of
     * queueing it.
     */
    private List<CallStateCallback> callbacks;
    /**
     * Bound to the main looper so callbacks run on the UI thread, as CallStateCallback declares;
     * message codes 1 to 4 map to missed, ended, ringing and picked-up.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            // dispatch is the only sender, so obj is always the CallInfo built there.
            CallInfo callInfo = (CallInfo) msg.obj;
            switch (msg.what) {
                case 1: {
                    for (CallStateCallback callback : callbacks) {
                        callback.onMissedCall(callInfo);
                    }
                    break;
                }
                case 2: {
                    for (CallStateCallback callback : callbacks) {
                        callback.onCallEnded(callInfo);
                    }
                    break;
                }
                case 3: {
                    for (CallStateCallback callback : callbacks) {
                        callback.onCallRinging(callInfo);
                    }
                    break;
                }
                case 4: {
                    for (CallStateCallback callback : callbacks) {
                        callback.onCallPickedUp(callInfo);
                    }
                    break;
                }
                default:
                    // do nothing
            }
        }
    };
    private Context context;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public PhoneCallStateListener(@NonNull Context context, @NonNull CallMonitor callMonitor) {
        this.callMonitor = callMonitor;
        this.context = context;
    }

    public void addCallback(CallStateCallback callback) {
        // Null is ignored and duplicates are kept, so a callback added twice is invoked twice for
        // each event.
        if (callback == null) return;

        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }

        callbacks.add(callback);
    }

    private void dispatch(CallInfo callInfo, int state) {
        if (callbacks == null) {
            return;
        }

        handler.obtainMessage(state, callInfo).sendToTarget();
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        onCallStateUpdate(state, incomingNumber);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void onCallStateUpdate(int state, String incomingNumber) {
        if (!callMonitor.isMonitoring()) return;
        // Repeated reports of the same state are ignored; lastState changes only in computeState.
        if (lastState == state) return;

        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                Log.w("PhoneCallStateListener", "CALL_STATE_IDLE ...");
                // Ringing straight to idle, with no off-hook in between, counts as a missed call.
                // A null or empty number from the system falls back to the stored one.
                if (this.lastState == TelephonyManager.CALL_STATE_RINGING) {
                    //Ring but no pickup-  a miss
                    dispatch(new CallInfo(TextUtils.isEmpty(incomingNumber) ? phoneNumber : incomingNumber, incoming, callStartTime),
                            1);
                } else {
                    // An outgoing call takes the number PhoneStateReceiver recorded before it is reported.
                    if (!incoming) {
                        resolveOutgoingNumber();
                    }
                    // Example: an incoming call rings with a number, is answered, and idle arrives
                    // with an empty number; the stored ringing number is used and incoming stays
                    // true.
                    CallInfo callInfo = new CallInfo(TextUtils.isEmpty(incomingNumber) ? phoneNumber : incomingNumber, incoming, callStartTime);
                    if (!incoming) {
                        // Only outgoing calls get outCallTime, which is the time onOutgoingCall
                        // ran.
                        callInfo.outCallTime = outgoingStartTime;
                    }

                    dispatch(callInfo, 2);
                }

                this.callStartTime = 0;
                this.outgoingStartTime = 0;
                break;

            case TelephonyManager.CALL_STATE_OFFHOOK:
                Log.w("PhoneCallStateListener", "CALL_STATE_OFFHOOK ...");
                // Off-hook is reported as a pickup only right after ringing while incoming is set.
                // incoming is set when ringing starts and cleared in computeState on an idle to
                // off-hook change.
                if (this.incoming && this.lastState == TelephonyManager.CALL_STATE_RINGING) {
                    dispatch(new CallInfo(TextUtils.isEmpty(incomingNumber) ? phoneNumber : incomingNumber, incoming, callStartTime),
                            4);
                }

                break;

            case TelephonyManager.CALL_STATE_RINGING:
                Log.w("PhoneCallStateListener", "CALL_STATE_RINGING ...");
                this.incoming = true;
                this.outgoing = false;
                this.phoneNumber = incomingNumber;
                this.numberKey = NumberFormatter.formatNumber(phoneNumber);
                this.callStartTime = System.currentTimeMillis();

                dispatch(new CallInfo(phoneNumber, incoming, callStartTime), 3);
                break;
            default:
                break;
        }
        // Must follow the switch, because computeState overwrites lastState and the switch above
        // needs the previous value.
        PhoneState phoneState = computeState(state);

        applyState(phoneState);
    }

    @NonNull
    private PhoneState computeState(int state) {
        PhoneState phoneState = PhoneState.NONE;
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                if (this.lastState != TelephonyManager.CALL_STATE_IDLE) {
                    phoneState = PhoneState.HANG_UP;
                }
                this.lastState = state;
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                if (this.lastState == TelephonyManager.CALL_STATE_RINGING) {
                    phoneState = PhoneState.PICK_UP;
                } else if (this.lastState == TelephonyManager.CALL_STATE_IDLE) {
                    // Off-hook straight from idle, with no ringing, is treated as an outgoing call
                    // and clears incoming.
                    phoneState = PhoneState.OUT_GOING;
                    this.incoming = false;
                }
                this.lastState = state;
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                this.lastState = state;
                break;
            default:
                break;
        }
        return phoneState;
    }

    private void applyState(@NonNull PhoneState state) {
        switch (state) {
            case PICK_UP:
                this.pickedUp = true;
                break;
            case HANG_UP:
                resolveOutgoingNumber();
                break;
            case OUT_GOING:
                // Marks outgoing even when onOutgoingCall was not called, so the idle step fetches
                // the number from PhoneStateReceiver.
                this.outgoing = true;
                break;
            default:
        }
    }

    private void resolveOutgoingNumber() {
        // The outgoing flag is cleared here, so the number is replaced at most once per call, even
        // though both idle and HANG_UP call this method.
        if (outgoing) {
            this.phoneNumber = PhoneStateReceiver.getOutgoingNumber();
            this.numberKey = NumberFormatter.formatNumber(phoneNumber);
            this.outgoing = false;
        }
    }

    public void onOutgoingCall(String phoneNumber) {
        if (!callMonitor.isMonitoring()) return;

        // These flags are set before the off-hook change arrives, so that change and the later
        // idle treat the call as outgoing and use this start time.
        this.outgoingStartTime = System.currentTimeMillis();
        this.outgoing = true;
        this.incoming = false;
        Log.w("PhoneCallStateListener", "handleOutGoingCall ...");
        CallInfo callInfo = new CallInfo(phoneNumber, false);
        callInfo.outCallTime = outgoingStartTime;
        dispatch(callInfo, 5);
    }

    /**
     * Result of a state change as worked out by computeState; NONE covers ringing and any change
     * with no listed meaning.
     */
    enum PhoneState {
        NONE,
        PICK_UP,
        HANG_UP,
        OUT_GOING
    }
}
