/*
 * Sets up the caller feature at startup: init stores the ad provider class and the app context,
 * then registers a call-state callback. When a call ends or is missed, showAfterCall opens
 * AfterCallActivity with a SystemCallRecord. That record comes from the call log when a recent row
 * exists and is otherwise built from the CallInfo.
 */
package com.sydetec.caller.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sydetec.caller.sdk.CallManager;
import com.sydetec.caller.sdk.CallMonitor;
import com.sydetec.caller.sdk.CallRecordLoader;
import com.sydetec.caller.sdk.CallStateCallback;
import com.sydetec.caller.sdk.model.CallInfo;
import com.sydetec.caller.sdk.model.CallRecord.SystemCallRecord;
import com.sydetec.caller.sdk.model.ContactRecord;
import com.sydetec.caller.ui.activity.AfterCallActivity;
import com.sydetec.caller.ui.ads.ICallerAdProvider;
import com.sydetec.caller.ui.settings.CallerSettings;

import java.util.List;

/**
 * Starts the caller part: the ad provider, call-state monitoring, and the after-call screen when a
 * call ends or is missed.
 */
public class CallerManager {

    /**
     * Must run on the main thread: the phone state listener is created here and needs its looper.
     */
    public static void init(Application application, Class<? extends ICallerAdProvider> adProviderClass) {
        final Context appContext = application.getApplicationContext();
        CallerUiConfig.setAdProviderClass(adProviderClass);
        CallRecordLoader.setAppContext(appContext);
        CallManager.getInstance(appContext).addCallback(new CallStateCallback() {
            @Override
            public void onCallRinging(CallInfo callInfo) {
            }

            @Override
            public void onCallPickedUp(CallInfo callInfo) {
            }

            @Override
            public void onCallEnded(CallInfo callInfo) {
                // An ended call maps to 1 if incoming and 2 if outgoing, the call log's type
                // values; a missed call uses 3.
                showAfterCall(appContext, callInfo, callInfo.incoming ? 1 : 2);
            }

            @Override
            public void onMissedCall(CallInfo callInfo) {
                showAfterCall(appContext, callInfo, 3);
            }
        });
    }

    private static void showAfterCall(Context context, CallInfo callInfo, int callType) {
        // Nothing opens while the caller setting is off or the call has no number.
        if (!CallerSettings.isCallerEnabled(context) || TextUtils.isEmpty(callInfo.number)) {
            return;
        }
        Intent intent = new Intent(context, AfterCallActivity.class);
        intent.putExtra("CALL_LOG", findCallRecord(context, callInfo, callType));
        // NEW_TASK is required to start an activity from a non-activity context such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The newest call-log row of this number, or, while the system has not written it yet, a
     * record made from the call itself.
     */
    private static SystemCallRecord findCallRecord(Context context, CallInfo callInfo, int callType) {
        CallMonitor monitor = CallManager.getInstance(context);
        // The arguments ask for one row, date order, newest first, filtered by this number, with
        // all call types included.
        List<SystemCallRecord> records = monitor.queryCallRecords(1, 0, 0, callInfo.number, 0, true);
        // Outgoing calls use outCallTime when it is set; incoming calls have it at 0 and use
        // startTime.
        long start = callInfo.outCallTime > 0 ? callInfo.outCallTime : callInfo.startTime;
        // The row counts only if it is dated no more than 60 s before the call start; with a start
        // of 1,000,000 ms, dates from 940,000 ms on are accepted, and an older row is treated as
        // an earlier call.
        if (!records.isEmpty() && records.get(0).date >= start - 60000L) {
            return records.get(0);
        }
        SystemCallRecord record = new SystemCallRecord();
        record.phoneNumber = callInfo.number;
        record.callType = callType;
        record.date = start > 0 ? start : System.currentTimeMillis();
        // A missed call or an unknown start gets 0 s; otherwise the elapsed time is used, so a
        // start 30,500 ms ago gives 30 s after integer division.
        record.duration = callType == 3 || start <= 0 ? 0 : (System.currentTimeMillis() - start) / 1000;
        // The name comes from the first contact that matches the number; without a match it stays
        // null.
        List<ContactRecord> contacts = monitor.queryContacts(callInfo.number);
        if (!contacts.isEmpty()) {
            record.name = contacts.get(0).name;
        }
        return record;
    }
}
