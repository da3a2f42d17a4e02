/*
 * Asks the user to rate the app with a star bar and records each step as an analytics event.
 * showRateUs logs a show event and displays the dialog. Picking stars updates a hint text and
 * enables submit, while a five-star pick closes this dialog at once and opens
 * RateUsFiveStarDialog. Submitting a lower rating logs its star event, marks the prompt as shown
 * in AppPrefs, shows a toast and opens a feedback page in WebActivity.
 */
package com.sydetec.burst.cleaner.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.activity.WebActivity;
import com.sydetec.burst.cleaner.config.AppPrefs;
import com.sydetec.burst.cleaner.databinding.RatingDialogBaseBinding;
import com.sydetec.burst.cleaner.net.ServerUrls;
import com.sydetec.common.android.SystemUtils;
import com.sydetec.suandroidbase.statics.analytics.Analytics;
import com.sydetec.suandroidbase.utils.ToastUtil;
import com.willy.ratingbar.BaseRatingBar;

import java.util.Map;

public class RateUsDialog extends AppCompatDialog {
    private RatingDialogBaseBinding binding;
    private String message;
    /**
     * Holds the last value from the rating bar; it is 0 until the user picks, and the submit
     * handler reads it.
     */
    private float selectedRating = 0;

    public static void showRateUs(Context context, String message) {
        Analytics.logEvent("rate_us_show", (Map) null);
        RateUsDialog dialog = new RateUsDialog(context, message);
        dialog.show();
    }

    public RateUsDialog(Context context, String message) {
        super(context, R.style.UpgradeDialog);
        this.message = message;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_rate_us,
                null, false);
        setContentView(binding.getRoot());
        getWindow().getAttributes().width = computeDialogWidth();

        // Unlike BaseDialog, a back press closes this dialog, but outside touches do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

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

        // An empty or null message keeps the hint text from the layout.
        if (!TextUtils.isEmpty(message)) {
            binding.hint.setText(message);
        }

        binding.ratingBar.setClearRatingEnabled(false);
        binding.ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                binding.btnSubmit.setEnabled(true);
                binding.hint.setVisibility(View.GONE);
                binding.starHint.setVisibility(View.VISIBLE);
                selectedRating = rating;
                // A zero rating shares the one-star hint; a value matching no whole star, such as
                // 2.5, leaves the hint text as it was.
                if (rating == 1.0f || rating == 0f) {
                    binding.starHint.setText(R.string.rate_us_star_one_hint);
                } else if (rating == 2.0f) {
                    binding.starHint.setText(R.string.rate_us_star_two_hint);
                } else if (rating == 3.0f) {
                    binding.starHint.setText(R.string.rate_us_star_three_hint);
                } else if (rating == 4.0f) {
                    binding.starHint.setText(R.string.rate_us_star_four_hint);
                } else if (rating == 5.0f) {
                    // Five stars skip the submit step: this dialog closes and the five-star dialog
                    // takes over, so a rating of 5 never reaches the submit handler.
                    Analytics.logEvent("rate_us_five_star", (Map) null);
                    RateUsDialog.this.dismiss();
                    RateUsFiveStarDialog.showFiveStarDialog(getContext());
                }
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("rate_us_no_thanks", (Map) null);
                RateUsDialog.this.dismiss();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the stored rating to an event name the same way as the hint, with 0 counted
                // as one star; other values log nothing but still run the steps below.
                if (selectedRating == 1.0f || selectedRating == 0f) {
                    Analytics.logEvent("rate_us_one_star", (Map) null);
                } else if (selectedRating == 2.0f) {
                    Analytics.logEvent("rate_us_two_star", (Map) null);
                } else if (selectedRating == 3.0f) {
                    Analytics.logEvent("rate_us_three_star", (Map) null);
                } else if (selectedRating == 4.0f) {
                    Analytics.logEvent("rate_us_four_star", (Map) null);
                }

                // The prompt is marked as shown only on submit, not on the no-thanks path.
                AppPrefs.markRateUsShown();
                ToastUtil.show(R.string.rate_us_toast);
                // Opens the feedback page with the shared query parameters plus a button
                // parameter, titled with the feedback toolbar string.
                WebActivity.start(
                        RateUsDialog.this.getContext(),
                        ServerUrls.appendCommonParams("https://app.example/feedback")
                                + "&button=%2300C9B4",
                        RateUsDialog.this.getContext().getResources()
                                .getString(R.string.toolbar_title_feedback)
                );
                RateUsDialog.this.dismiss();
            }
        });
    }
}
