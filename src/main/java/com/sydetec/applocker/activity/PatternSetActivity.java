/*
 * Records a new unlock pattern in two draws: the first sets a candidate, and the second must match
 * it before LockPrefs.savePattern stores it. The state field moves from SET to CONFIRM, and a tap
 * on the title moves it back. Opening through start is first-time setup, which continues to the
 * privacy screen. Opening through startForReset instead returns RESULT_OK to the caller.
 */
package com.sydetec.applocker.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.sydetec.applocker.R;
import com.sydetec.applocker.base.AppStatics;
import com.sydetec.applocker.binding.PatternLockBindingBase;
import com.sydetec.applocker.prefs.LockPrefs;
import com.sydetec.applocker.security.LockViewUtils;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

import java.util.List;

public class PatternSetActivity extends AppCompatActivity {
    private static Handler handler = new Handler();
    private PatternLockBindingBase binding;
    /**
     * Candidate from the first draw, compared with each later draw and saved only after a match.
     */
    private String firstPattern = "";
    private PatternSetState state = PatternSetState.SET;

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PatternSetActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Sets the "action" extra, which onCreate reads as reset mode.
     */
    public static void startForReset(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PatternSetActivity.class);
        intent.putExtra("action", true);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.trackEvent("applock_set_drawPatternPage_view");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pattern_set);
        // Decides both the hint text and where a confirmed pattern leads.
        final boolean isReset = getIntent().getBooleanExtra("action", false);
        if (isReset) {
            binding.hint.setText(R.string.lock_forget_set_new_hint);
        }
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title is shown only during confirmation and acts as a restart: state returns to SET
        // and the default hint comes back.
        binding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = PatternSetState.SET;
                binding.patternLockView.clearPattern();
                binding.hint.setText(getResources().getString(R.string.lock_pattern_set_hint));
                binding.title.setVisibility(View.GONE);
            }
        });
        binding.patternLockView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onProgress(List<PatternLockView.Dot> pattern) {

            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                String patternStr = PatternLockUtils.patternToString(binding.patternLockView, pattern);
                if (state == PatternSetState.SET) {
                    // A pattern whose string form is shorter than four characters is rejected;
                    // state stays SET, so the user draws again.
                    if (patternStr.length() < 4) {
                        LockViewUtils.setHint(binding.hint, R.string.lock_pattern_set_error_hint);
                        binding.patternLockView.setViewMode(2);
                        LockViewUtils.shake(binding.lockIcon).start();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.patternLockView.clearPattern();
                            }
                        }, 300);
                    } else {
                        // An accepted first draw is remembered, state switches to CONFIRM, and the
                        // grid clears after 300 ms so the second draw starts empty.
                        binding.title.setVisibility(View.VISIBLE);
                        state = PatternSetState.CONFIRM;
                        LockViewUtils.setHint(binding.hint, R.string.lock_pattern_confirm);
                        firstPattern = patternStr;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.patternLockView.clearPattern();
                            }
                        }, 300);
                    }
                } else {
                    // A mismatch keeps state in CONFIRM with the same firstPattern; only a title
                    // tap goes back to SET.
                    if (!patternStr.equals(firstPattern)) {
                        binding.patternLockView.setViewMode(2);
                        LockViewUtils.shake(binding.lockIcon).start();
                        LockViewUtils.setHint(binding.hint, R.string.lock_pattern_mismatch_hint);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.patternLockView.clearPattern();
                            }
                        }, 300);
                    } else {
                        Analytics.trackEvent("applock_set_drawpattern_success");
                        binding.patternLockView.setViewMode(0);
                        // Saved before either exit, so both setup and reset leave the new pattern
                        // stored.
                        LockPrefs.savePattern(firstPattern);
                        if (!isReset) {
                            AppStatics.logEvent("applock", "first_enter", "entered");
                            // This activity finishes before the privacy screen starts, so back
                            // from there does not return here.
                            finish();
                            LockPrivacyActivity.startWithRefresh(PatternSetActivity.this, true);
                        } else {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onCleared() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, and the event is tracked afterwards.
        super.onBackPressed();
        Analytics.trackEvent("applock_set_drawpattern_click_back");
    }


    private enum PatternSetState {
        SET, CONFIRM
    }
}
