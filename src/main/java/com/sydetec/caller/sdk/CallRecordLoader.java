/*
 * Static helpers for reading the system call log: ensurePermissions asks an Activity for contacts
 * and call-log access, and loadCallRecords wraps CallManager's full call-record query in a cold
 * Observable that checks READ_CALL_LOG each time it is subscribed.
 */
package com.sydetec.caller.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.sydetec.caller.sdk.exception.EmptyListThrowable;
import com.sydetec.caller.sdk.exception.PermissionNotGrantThrowable;
import com.sydetec.caller.sdk.model.CallRecord;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class CallRecordLoader {

    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void ensurePermissions(@NonNull Activity activity) {
        requestCallPermissions(activity);
    }

    private static void requestCallPermissions(Activity activity) {
        String[] permissions = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG};
        // Both permissions are requested together if either one is missing; nothing is requested
        // when both are already granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CALL_LOG)
                != PackageManager.PERMISSION_GRANTED) {

            // The answer comes back asynchronously to the Activity's permission result callback
            // with request code 1.
            ActivityCompat.requestPermissions(activity, permissions, 1);
        }
    }

    public static Observable<List<CallRecord.SystemCallRecord>> loadCallRecords(final Context context) {
        return Observable.create(new ObservableOnSubscribe<List<CallRecord.SystemCallRecord>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CallRecord.SystemCallRecord>> emitter) {
                // Checked at subscription rather than at creation, so subscribing again after the
                // user grants access succeeds.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG)
                        != PackageManager.PERMISSION_GRANTED) {
                    emitter.onError(new PermissionNotGrantThrowable(Manifest.permission.READ_CALL_LOG));
                    return;
                }

                // Getting the CallManager may construct it, and its constructor registers the
                // call-state listener.
                List<CallRecord.SystemCallRecord> callRecords = CallManager.getInstance(context).loadAllCallRecords();
                // An empty call log is reported as an EmptyListThrowable error, so subscribers get
                // either one non-empty list followed by completion, or an error.
                if (callRecords.isEmpty()) {
                    emitter.onError(new EmptyListThrowable());
                } else {
                    emitter.onNext(callRecords);
                    emitter.onComplete();
                }
            }
        });
    }
}
