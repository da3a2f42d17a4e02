/*
 * Reminder activity started with an app's name and size, which it shows as an HTML-formatted hint.
 * It uses one of two included layouts, chosen by whether the uninstall-dialog ad is enabled, and
 * takes the hint text and close button from whichever one is visible. It then logs an analytics
 * event and records that the reminder was shown. The close button just finishes the activity.
 */
package com.sydetec.burst.cleaner.appmgr;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.ad.AdManager;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.config.AppPrefs;
import com.sydetec.burst.cleaner.databinding.InstallIncludesBinding;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

import java.util.Map;

public class UninstallRemindActivity extends BaseActivity {

    private InstallIncludesBinding binding;
    private TextView hintText;
    private ImageView closeButton;

    public static void start(Context context, String appName, String appSize) {
        Intent intent = new Intent(context, UninstallRemindActivity.class);
        // NEW_TASK lets callers start the activity from a non-activity context, which Android
        // otherwise rejects.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The "name" and "size" keys must match the ones read in onCreate.
        intent.putExtra("name", appName);
        intent.putExtra("size", appSize);
        context.startActivity(intent);
    }

    @Override
    protected boolean shouldSkipBaseLayout() {
        // The base layout is skipped because onCreate sets its own content view.
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_uninstall);
        // This must run before hintText and closeButton are used, since it is what assigns both
        // fields.
        setupLayout();
        String appName = getIntent().getStringExtra("name");
        String appSize = getIntent().getStringExtra("size");
        // The name and size fill the format arguments of the resource string.
        String hint = getResources().getString(R.string.uninstall_remind_hint, appName, appSize);
        // Html.fromHtml lets the resource string carry markup.
        hintText.setText(Html.fromHtml(hint));

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The null map is cast to Map so the event is logged without parameters.
        Analytics.logEvent("float_window_app_uninstall_show", (Map) null);
        AppPrefs.recordUninstallDialogShown();
    }

    // Shows the ad layout or the plain layout depending on whether the ad is enabled
    private void setupLayout() {
        // With the ad disabled, the plain layout is shown and the ad layout is hidden.
        if (!AdManager.shouldShowAd("AD_UNINSTALL_DIALOG")) {
            binding.install.getRoot().setVisibility(View.GONE);
            binding.installUninstall.getRoot().setVisibility(View.VISIBLE);
            hintText = binding.installUninstall.content;
            closeButton = binding.installUninstall.closeButton;
        } else {
            binding.install.getRoot().setVisibility(View.VISIBLE);
            binding.installUninstall.getRoot().setVisibility(View.GONE);
            hintText = binding.install.content;
            closeButton = binding.install.closeButton;
            // The ad is loaded only on the ad branch, after that layout has been made visible.
            binding.install.adViewStub.loadAd();
        }
    }
}
