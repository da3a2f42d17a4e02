/*
 * Presenter for the optimizer screen that keeps no state of its own. It reads the optimizing flag
 * from the view on every click and acts through the view. Settings clicks are ignored while
 * optimizing. Close clicks always finish the view, after logging whether optimizing was still in
 * progress.
 */
package com.sydetec.burst.cleaner.autoclean.contract;

import android.support.annotation.Nullable;

import com.sydetec.burst.cleaner.activity.SettingActivity;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

public class UnlockCleanPresenter implements AutoCleanContract.Presenter {
    private final AutoCleanContract.View view;

    public UnlockCleanPresenter(AutoCleanContract.View view) {
        this.view = view;
    }

    @Nullable
    @Override
    public String getLabel() {
        return this.view.getLabel();
    }

    @Override
    public void start() {

    }

    @Override
    public void onSettingsClicked() {
        // The view is finished before settings is opened, but getContext on UnlockCleanActivity
        // returns the activity itself, so that context is still used to start SettingActivity.
        if (this.view.isOptimizing()) {
            return;
        }

        view.finish();
        SettingActivity.start(view.getContext());
    }

    @Override
    public void onCloseClicked() {
        // Close is not blocked while optimizing, unlike goBack; the two event pairs only record
        // which phase the user left in.
        if (this.view.isOptimizing()) {
            Analytics.logEvent("auto_optimizer", "close", "optimizing");
            Analytics.logEvent("auto_optimizer_close_optimizing", null, null);
        } else {
            Analytics.logEvent("auto_optimizer", "close", "optimized");
            Analytics.logEvent("auto_optimizer_close_optimized", null, null);
        }

        view.finish();
    }
}
