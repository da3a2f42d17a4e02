/*
 * Drives the call log screen. start loads system call records off the main thread, inserts a
 * header record before each new day and hands the list to the view, with a loading state shown in
 * the meantime. callNumber places a call straight away, but only when CALL_PHONE is granted.
 * onRecordClick opens the contact detail screen, and both tap handlers log an analytics event
 * first. The view passed to the constructor supplies the Context for every call.
 */
package com.sydetec.caller.ui.mvp.presenter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.sydetec.caller.sdk.CallRecordLoader;
import com.sydetec.caller.sdk.model.CallRecord.SystemCallRecord;
import com.sydetec.caller.ui.activity.ContactDetailActivity;
import com.sydetec.caller.ui.mvp.contract.CallLogContract;
import com.sydetec.common.android.DateUtils;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CallLogPresenter implements CallLogContract.Presenter {

    private CallLogContract.View2 view;

    public CallLogPresenter(CallLogContract.View2 view) {
        this.view = view;
    }

    @Override
    public void start() {
        // Loading runs on Schedulers.io(), and results come back on the main thread so that view
        // calls happen there.
        CallRecordLoader.loadCallRecords(view.getContext()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<SystemCallRecord>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // onSubscribe is not moved by observeOn, so showLoading runs on the thread that
                // called start, before the load begins.
                view.showLoading();
            }

            @Override
            public void onNext(List<SystemCallRecord> systemCallRecords) {
                List<SystemCallRecord> list =
                        insertDateHeaders(systemCallRecords);
                // The list mixes header records with real ones, so the view has to tell them apart
                // by the -999 id.
                view.showCallRecords(list);
            }

            // A record with id -999 marks the start of a new day in the list
            private List<SystemCallRecord> insertDateHeaders(
                    List<SystemCallRecord> records) {

                // Example: records dated day A, day A, day B become header A, record, record,
                // header B, record. An empty input gives an empty list with no headers.
                List<SystemCallRecord> list =
                        new ArrayList<SystemCallRecord>();
                SystemCallRecord last = null;
                for (SystemCallRecord record : records) {
                    if (last == null) {
                        SystemCallRecord r = new SystemCallRecord();
                        r.id = -999L;
                        // A header takes the date of the record that follows it.
                        r.date = record.date;
                        list.add(r);
                        list.add(record);

                    } else {
                        // Each record is compared only with the one before it, so input that is
                        // not in date order can give the same day more than one header.
                        if (!DateUtils.isSameDay(record.date, last.date)) {
                            SystemCallRecord r = new SystemCallRecord();
                            r.id = -999L;
                            r.date = record.date;
                            list.add(r);
                            list.add(record);

                        } else {
                            list.add(record);
                        }
                    }

                    // last always points to a real record, never to an inserted header.
                    last = record;
                }

                return list;
            }

            @Override
            public void onError(Throwable e) {
                // On an error no list is shown, so the view keeps whatever records it had before.
                view.hideLoading();

            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void callNumber(String number) {
        // A null or empty number returns before the analytics event is logged.
        if(TextUtils.isEmpty(number)){
            return;
        }
        // The event is logged before the permission check, so it is counted even when no call is
        // placed.
        Analytics.logEvent("calllog_click_contactDial");
        if (ContextCompat.checkSelfPermission(view.getContext(), android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // Without the permission the call is dropped silently; no permission request is made
            // here.
            return;
        }

        // ACTION_CALL dials at once instead of opening the dialer, which is why CALL_PHONE is
        // checked first. A number of 12345 gives the URI "tel:12345".
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + number));
        view.getContext().startActivity(intent);
    }

    @Override
    public void onRecordClick(SystemCallRecord record) {
        Analytics.logEvent("calllog_page_click_contact");
        ContactDetailActivity.start(view.getContext() , record);
    }
}
