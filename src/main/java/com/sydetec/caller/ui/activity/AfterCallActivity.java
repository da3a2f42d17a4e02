/*
 * Displays a summary of a just-finished call record with call, message, detail and back actions,
 * plus an optional ad. onCreate inflates the data-binding layout, then bindCallRecord reads the
 * SystemCallRecord from the "CALL_LOG" extra. It fills the avatar, name, call type text, ad slot
 * and location, and wires the buttons to callNumber, sendSms and openContactDetail. The record is
 * kept in callRecord, which the click listeners read at tap time. onNewIntent replaces the
 * activity's intent and rebinds, so a reused instance shows the newest record.
 */
package com.sydetec.caller.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.sydetec.caller.sdk.CallManager;
import com.sydetec.caller.sdk.model.CallRecord.SystemCallRecord;
import com.sydetec.caller.ui.ads.AdManager;
import com.sydetec.caller.ui.format.DurationFormatter;
import com.sydetec.caller.ui.helper.CallerHelper;
import com.sydetec.caller.ui.settings.CallerSettings;
import com.sydetec.caller_ui.R;
import com.sydetec.caller_ui.binding.CallerDetailBaseBinding;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

/**
 * Shows a finished call with call, message and detail actions.
 */

public class AfterCallActivity extends AppCompatActivity {

    private CallerDetailBaseBinding binding;
    /**
     * Last record read from the intent; the button listeners read this field when tapped, so after
     * onNewIntent they act on the new record.
     */
    private SystemCallRecord callRecord;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.trackEvent("aftercall_page_view");

        // Must run before bindCallRecord, which writes into the views held by binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_after_call);

        bindCallRecord();
        RxBus.get().post(new CallerHelper());
        CallerSettings.markCallerShown(this);
    }

    private void bindCallRecord() {
        // Expects a SystemCallRecord under the "CALL_LOG" key, the same key
        // ContactDetailActivity.start uses; the cast fails for any other serialized type.
        callRecord = (SystemCallRecord) getIntent().getSerializableExtra("CALL_LOG");
        Bitmap bitmap = CallManager.getInstance(this).loadContactPhoto(callRecord.phoneNumber);
        // When no contact photo is returned, the generic list avatar drawable is shown instead.
        if (bitmap != null) {
            binding.avatarImage.setImageBitmap(bitmap);
        } else {
            binding.avatarImage.setImageResource(R.drawable.caller_ic_avatar_list);
        }

        // TextUtils.isEmpty covers null and empty names, so for example name "" with number
        // 5551234 shows 5551234.
        binding.nameText.setText(TextUtils.isEmpty(callRecord.name) ? callRecord.phoneNumber : callRecord.name);

        String callTypeText = "";
        // Types 1 and 2 put the formatted duration into their hint string, type 3 shows only the
        // missed text, and any other value leaves the line empty.
        switch (callRecord.callType) {
            case 1:
                callTypeText = getString(R.string.caller_incoming_hint, DurationFormatter.formatDuration(callRecord.duration));
                break;
            case 2:
                callTypeText = getString(R.string.caller_outgoing_hint, DurationFormatter.formatDuration(callRecord.duration));
                break;
            case 3:
                callTypeText = getString(R.string.caller_missed);
                break;
            default:
                break;
        }
        binding.callInfoText.setText(callTypeText);

        // Clears any ad from an earlier binding so a rebind from onNewIntent does not stack a
        // second ad view; nothing is added when AdManager returns null.
        binding.adContainer.removeAllViews();
        View adView = createAdView();
        if (adView != null) {
            binding.adContainer.addView(adView);
        }

        // A null or empty location hides the row with GONE, so it takes no space in the layout.
        if (TextUtils.isEmpty(callRecord.location)) {
            binding.locationText.setVisibility(View.GONE);
        } else {
            binding.locationText.setVisibility(View.VISIBLE);
            binding.locationText.setText(callRecord.location);
        }

        binding.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.trackEvent("aftercall_click_call");
                callNumber(callRecord.phoneNumber);
            }
        });

        binding.messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.trackEvent("aftercall_click_message");
                sendSms(callRecord.phoneNumber);
            }
        });
        binding.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent("aftercall_click_detail");
                openContactDetail(callRecord);
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent("aftercall_page_click_back");
                finish();
            }
        });
    }


    protected void callNumber(String phoneNumber) {
        // Without CALL_PHONE granted the tap does nothing: no permission request is made and no
        // call starts.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    protected void sendSms(String phoneNUmber) {
        // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the number.
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNUmber));
        startActivity(smsIntent);
    }

    private void openContactDetail(SystemCallRecord callRecord) {
        ContactDetailActivity.start(this, callRecord);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the first intent and bindCallRecord
        // would show the old record again.
        setIntent(intent);

        bindCallRecord();
    }

    private View createAdView() {
        return AdManager.getAfterCallAdView(this);
    }
}
