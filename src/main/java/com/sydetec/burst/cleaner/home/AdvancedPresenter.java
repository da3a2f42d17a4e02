/*
 * Routes taps on the advanced tab's feature entries to their screens, holding only the view for
 * its context and label, while start does nothing. Each handler logs an analytics event and then
 * starts the target activity. Two entries differ. The notification cleaner entry ignores the tap
 * entirely while its switch preference is off. The caller entry asks for confirmation through a
 * dialog when the caller feature is disabled, and opens the call log directly when it is enabled.
 */
package com.sydetec.burst.cleaner.home;

import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydetec.applocker.activity.LockAppListActivity;
import com.sydetec.billing.BillingActivity;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.appmgr.AppManagerActivity;
import com.sydetec.burst.cleaner.gameboost.GameBoostActivity;
import com.sydetec.burst.cleaner.largefile.LargeFileActivity;
import com.sydetec.burst.cleaner.notificationcleaner.NotificationCleanerPrefs;
import com.sydetec.burst.cleaner.notificationcleaner.NotificationManagerActivity;
import com.sydetec.burst.cleaner.view.dialog.BaseDialog;
import com.sydetec.caller.ui.activity.CallLogActivity;
import com.sydetec.caller.ui.settings.CallerSettings;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

import java.util.Map;

public class AdvancedPresenter implements HomeContract.Presenter {

    private HomeContract.View view;

    public AdvancedPresenter(HomeContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void onGameBoostClick() {
        Analytics.logEvent("advanced_click_game_boost", (Map) null);
        // 游戏加速

        GameBoostActivity.start(view.getContext());
    }

    /**
     * The whole handler, including the analytics event, is skipped while NotificationCleanerPrefs
     * reports the switch off, so a tap then produces no trace.
     */
    @Override
    public void onNotificationCleanerClick() {
        // notification manager
        if (NotificationCleanerPrefs.isNotifySwitchOn()) {
            Analytics.logEvent("advanced_click_notification_cleaner", (Map) null);

            NotificationManagerActivity.start(view.getContext());
        }
    }

    @Override
    public void onLargeFilesClick() {
        Analytics.logEvent("advanced_click_large_files", (Map) null);

        LargeFileActivity.start(view.getContext());
    }

    @Override
    public void onAppManagerClick() {
        Analytics.logEvent("advanced_click_app_manager", (Map) null);

        AppManagerActivity.start(view.getContext());
    }

    @Override
    public void onRemoveAdsClick() {
        Analytics.logEvent("advanced_click_remove_ads", (Map) null);

        BillingActivity.start(view.getContext());
    }

    @Override
    public void onAppLockClick() {
        Analytics.logEvent("advanced_click_app_lock", (Map) null);

        LockAppListActivity.start(view.getContext());
    }

    @Override
    public void onCallerClick() {
        // The event is logged before the enabled check, so it counts taps whether or not the
        // dialog appears.
        Analytics.logEvent("advanced_click_caller", (Map) null);

        showCallerDialog();
    }

    /**
     * Opens the call log directly when the caller feature is enabled. Otherwise it shows a yes/no
     * dialog, and only the positive button turns the feature on before opening the call log; the
     * negative button just closes the dialog.
     */
    private void showCallerDialog() {
        if (!CallerSettings.isCallerEnabled(view.getContext())) {
            final BaseDialog dialog = new BaseDialog(view.getContext());
            dialog.setMessageRes(R.string.caller_hint);
            dialog.setPositiveText(R.string.yes);
            dialog.setNegativeText(R.string.no);
            dialog.setPositiveClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first keeps the dialog from lingering over the call log screen
                    // that is started below.
                    dialog.dismiss();
                    // The switch is written twice before the call log opens: as "caller_switch" in
                    // the default shared preferences and through CallerSettings. apply() commits
                    // to disk asynchronously, but the in-memory value changes at once.
                    PreferenceManager.getDefaultSharedPreferences(view.getContext())
                            .edit()
                            .putBoolean("caller_switch", true)
                            .apply();
                    CallerSettings.setCallerSwitch(view.getContext(), true);
                    CallLogActivity.start(view.getContext());
                }
            });
            dialog.setNegativeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            CallLogActivity.start(view.getContext());
        }
    }

    @Nullable
    @Override
    public String getLabel() {
        // The label comes from the view, so this presenter reports whatever tab label its view
        // uses.
        return view.getLabel();
    }
}
