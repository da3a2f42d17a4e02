/*
 * Follows a five-star pick in RateUsDialog and offers to open the app market listing. The rate
 * button logs an event, opens the market through AppLauncher, records in AppPrefs that the prompt
 * was shown and closes the dialog. The cancel button only logs and closes. Both listeners are
 * attached in onCreate.
 */
package com.sydetec.burst.cleaner.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.config.AppPrefs;
import com.sydetec.burst.cleaner.databinding.ConfirmDialogBaseBinding;
import com.sydetec.common.android.AppLauncher;
import com.sydetec.common.android.SystemUtils;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

import java.util.Map;

public class RateUsFiveStarDialog extends AppCompatDialog {

    private ConfirmDialogBaseBinding binding;

    public static void showFiveStarDialog(Context context) {
        RateUsFiveStarDialog dialog = new RateUsFiveStarDialog(context);
        dialog.show();
    }

    /**
     * Public so callers can build it directly, though showFiveStarDialog is the entry point
     * RateUsDialog uses.
     */
    public RateUsFiveStarDialog(Context context) {
        super(context, R.style.UpgradeDialog);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_rate_us_five_star, null, false);
        setContentView(binding.getRoot());
        getWindow().getAttributes().width = computeDialogWidth();

        // A back press dismisses it; touches outside the window do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Takes the shorter screen side times 0.9, truncated; a 1080 by 2340 screen gives 972.
     */
    protected int computeDialogWidth() {
        WindowManager wm = getWindow().getWindowManager();
        int decWidth = SystemUtils.getScreenWidth(wm);
        int decHeight = SystemUtils.getScreenHeight(wm);
        float baseWidth = decWidth > decHeight ? decHeight : decWidth;
        return (int) (baseWidth * 0.9f);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining here leaves the rate-us flag unset in AppPrefs, unlike the submit
                // path.
                Analytics.logEvent("rate_us_five_star_no_thanks", (Map) null);
                RateUsFiveStarDialog.this.dismiss();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("rate_us_five_star_rate_us", (Map) null);
                AppLauncher.openAppMarket(RateUsFiveStarDialog.this.getContext());
                AppPrefs.markRateUsShown();
                RateUsFiveStarDialog.this.dismiss();
            }
        });
    }
}
