/*
 * Shows one call record's contact details: photo, name, number, location and call type icon. It
 * also offers actions to call, text, share, view history and go back, plus an optional ad. start
 * puts the record under the "CALL_LOG" extra. onCreate makes the status bar translucent, inflates
 * the layout and runs bindCallRecord, which reads that extra back into callRecord and wires the
 * buttons to it.
 */
package com.sydetec.caller.ui.activity;

import android.Manifest;
import android.content.Context;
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
import com.sydetec.caller.sdk.model.CallRecord;
import com.sydetec.caller.sdk.model.CallRecord.SystemCallRecord;
import com.sydetec.caller.ui.ads.AdManager;
import com.sydetec.caller.ui.helper.CallerHelper;
import com.sydetec.caller.ui.settings.CallerSettings;
import com.sydetec.caller_ui.R;
import com.sydetec.caller_ui.binding.CallHistoryBaseBinding;
import com.sydetec.common.android.StatusBarUtil;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

/**
 * Show contact detail.
 */

public class ContactDetailActivity extends AppCompatActivity {
    private CallHistoryBaseBinding binding;
    private SystemCallRecord callRecord;

    /**
     * The record travels as a Serializable extra, since bindCallRecord reads it with
     * getSerializableExtra and casts it to SystemCallRecord.
     */
    public static void start(Context context, SystemCallRecord record) {
        Intent intent = new Intent(context, ContactDetailActivity.class);
        intent.putExtra("CALL_LOG", record);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucent(this);
        Analytics.trackEvent("contact_detail");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_detail);

        bindCallRecord();

        RxBus.get().post(new CallerHelper());
        CallerSettings.markCallerShown(this);
    }

    private void bindCallRecord() {
        callRecord = (SystemCallRecord) getIntent().getSerializableExtra("CALL_LOG");
        // When no photo is returned the avatar keeps whatever image the layout set.
        Bitmap bitmap = CallManager.getInstance(this).loadContactPhoto(callRecord.phoneNumber);
        if (bitmap != null) {
            binding.avatarImage.setImageBitmap(bitmap);
        }

        // A null or empty name shows the number instead, and the number also appears on its own
        // line below.
        binding.nameText.setText(TextUtils.isEmpty(callRecord.name) ? callRecord.phoneNumber : callRecord.name);
        binding.phoneNumberText.setText(callRecord.phoneNumber);
        // Location is set as given, with no hiding when it is empty.
        binding.locationText.setText(callRecord.location);
        // Types 1, 2 and 3 pick the incoming, outgoing and missed icons; any other value leaves
        // the layout's image in place.
        switch (callRecord.callType) {
            case 1:
                binding.callTypeImage.setImageResource(R.drawable.caller_ic_call_incoming);
                break;
            case 2:
                binding.callTypeImage.setImageResource(R.drawable.caller_ic_call_outgoing);
                break;
            case 3:
                binding.callTypeImage.setImageResource(R.drawable.caller_ic_call_misdded);
                break;
            default:
                break;
        }

        binding.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callNumber(callRecord.phoneNumber);
            }
        });
        binding.messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSms(callRecord.phoneNumber);
            }
        });
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareRecord(callRecord);
            }
        });
        binding.recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRecord(callRecord);
            }
        });
        binding.historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes only the number, which CallHistoryActivity reads from its extra and uses
                // in its record query.
                CallHistoryActivity.start(ContactDetailActivity.this, callRecord.phoneNumber);
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The container is not cleared first here; bindCallRecord runs only from onCreate in this
        // activity, so it gets at most one ad.
        View adView = createAdView();
        if (adView != null) {
            binding.adContainer.addView(adView);
        }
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

    /**
     * Builds plain text such as "Name:Home" then a newline and "PhoneNumber:5551234"; with a null
     * or empty name only the PhoneNumber line is sent.
     */
    protected void shareRecord(SystemCallRecord callRecord) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Share");
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(callRecord.name)) {
            sb.append("Name:").append(callRecord.name).append("\n");
        }
        sb.append("PhoneNumber:").append(callRecord.phoneNumber);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, sb.toString());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser wraps the send intent and uses the caller_share_title string as its heading.
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.caller_share_title)));
    }

    // Does nothing here; subclasses may override it.
    protected void showRecord(CallRecord record) {
    }

    private View createAdView() {
        // May return null, in which case bindCallRecord adds nothing to the ad container.
        return AdManager.getContactDetailAdView(this);
    }
}
