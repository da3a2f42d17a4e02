/*
 * Runs the phone boost screen for a ProcessMemoryPresenter through the ProcessView callbacks: the
 * presenter fills in memory figures, health level and the process list, and showLoading starts the
 * boost sequence. One second later finishBoostRunnable fades the scan views, resets the bar for
 * cleaning and, after another 500 ms, calls startClean. setCleaning then schedules ResultActivity
 * and finishes, and back navigation is blocked from showLoading onward.
 */
package com.sydetec.burst.cleaner.process;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.databinding.ScanBaseBinding;
import com.sydetec.burst.cleaner.model.HEALTH_LEVEL;
import com.sydetec.burst.cleaner.result.ResultActivity;
import com.sydetec.burst.cleaner.view.animator.ListItemAnimator;
import com.sydetec.cleaner.engine.process.AppCacheInfo;

public class PhoneBoostActivity extends BaseActivity implements ProcessContract.ProcessView {

    private ScanBaseBinding binding;
    private ProcessContract.ProcessPresenter presenter;
    private MemoryProcessListAdapter adapter;
    /**
     * Static and shared by every instance; nothing posted to it is removed, so each posted
     * runnable checks isDestroyed first.
     */
    private static Handler handler = new Handler();
    /**
     * Set in showLoading and never cleared in this class, so from then on goBack ignores back
     * presses until the activity finishes.
     */
    private boolean boosting;

    /**
     * Fades the progress text, hint, bar and memory layout out; when the memory layout has faded,
     * the percentage layout fades in and the bar and hint are reset for the cleaning phase.
     */
    private Runnable finishBoostRunnable = new Runnable() {
        @Override
        public void run() {
            if (isDestroyed()) {
                return;
            }
            binding.scanCleanProgress.animate().alpha(0).start();

            binding.scanCleanHint.animate().alpha(0).start();

            binding.progressBar.animate().alpha(0).start();

            binding.memoryLayout.animate().alpha(0).withEndAction(new Runnable() {
                @Override
                public void run() {
                    binding.occupiedPercentageLayout.animate().alpha(1).start();
                    binding.progressBar.setProgress(0);
                    binding.scanCleanHint.setText(R.string.phone_boost_cleaning_hint);
                }
            }).start();

            // startClean is posted 500 ms after the fades begin, whether or not they have ended.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed()) {
                        return;
                    }
                    presenter.startClean();
                }
            }, 500);
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, PhoneBoostActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_boost);
        presenter = new ProcessMemoryPresenter(this);
        binding.setModel(presenter);
        // initViews runs before start so the adapter already exists for any process callbacks the
        // presenter makes while starting.
        initViews();
        presenter.start();
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new MemoryProcessListAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        ListItemAnimator itemAnimator = new ListItemAnimator();
        binding.recyclerView.setItemAnimator(itemAnimator);
        // (long) 1e3 is 1000 ms; finishBoostRunnable is posted once for each showLoading call.
        handler.postDelayed(finishBoostRunnable, (long) 1e3);
        boosting = true;
    }

    @Override
    public void setProcessCount(int count) {
        // A count of 0 hides the label. The count is passed twice, once to pick the plural form
        // and once as the format argument, so 3 picks the plural form and fills in 3.
        binding.runningAppCount.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        binding.runningAppCount.setText(getResources().getQuantityString(R.plurals.phone_boost_app_count_hint, count, count));
    }

    @Override
    public void setMemoryUsage(String value, String unit) {
        binding.occupiedMemory.setText(value);
        binding.occupiedMemoryUnit.setText(unit);
    }

    @Override
    public void showTotalMemory(String value, String unit) {
        binding.totalMemory.setText(value);
        binding.totalMemoryUnit.setText(unit);
    }

    @Override
    public void showPackageName(String packageName) {
        binding.scanCleanProgress.setText(packageName);
    }

    @Override
    public void setUsagePercent(int percent) {
        binding.occupiedPercentage.setText(String.valueOf(percent));
    }

    @Override
    public void setTotalMemory(String summary) {
        // Restores the opacity that finishBoostRunnable faded to 0, then shows the summary in the
        // progress text.
        binding.scanCleanHint.setAlpha(1);
        binding.scanCleanProgress.setAlpha(1);
        binding.scanCleanProgress.setText(summary);
    }

    @Override
    public void setHealthLevel(HEALTH_LEVEL healthLevel) {
        // Each listed level maps to one background image; a value not listed leaves the current
        // image in place.
        switch (healthLevel) {
            case HEALTH:
                binding.bgHealth.setImageResource(R.drawable.bg_scan_health);
                break;
            case LAG:
                binding.bgHealth.setImageResource(R.drawable.bg_scan_lag);
                break;
            case HEAVY:
                binding.bgHealth.setImageResource(R.drawable.bg_scan_heavy);
                break;
        }
    }

    @Override
    public void addProcess(AppCacheInfo info) {
        adapter.addProcess(info);
    }

    @Override
    public void updateProcess(AppCacheInfo info) {
        adapter.updateProcess(info);
    }

    @Override
    public void removeProcess(AppCacheInfo info) {
        adapter.removeProcess(info);
    }

    @Override
    public void setProgressPercent(int percent) {
        binding.progressBar.clearAnimation();

        ObjectAnimator animator = ObjectAnimator.ofInt(binding.progressBar, "progress", percent);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    @Override
    public void setStepProgress(int stepProgress) {
        // The bar may have been faded out by finishBoostRunnable, so it is made opaque again
        // before animating.
        binding.progressBar.setAlpha(1);
        binding.progressBar.clearAnimation();
        ObjectAnimator animator = ObjectAnimator.ofInt(binding.progressBar, "progress", stepProgress);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
        // The step value also sets the background: 25 gives LAG, 45 gives HEAVY, and 60 or more
        // gives HEALTH.
        if (stepProgress < 30) {
            setHealthLevel(HEALTH_LEVEL.LAG);
        } else if (stepProgress >= 30 && stepProgress < 60) {
            setHealthLevel(HEALTH_LEVEL.HEAVY);
        } else {
            setHealthLevel(HEALTH_LEVEL.HEALTH);
        }
    }

    @Override
    public void setCleaning(boolean cleaning) {
        // true fills the bar, hides the memory layout and after 1000 ms opens a fixed
        // freed-just-now result with no summary; false waits 500 ms, records the clean time and
        // passes the presenter's summary both into the hint and to ResultActivity.
        if (cleaning) {
            // setProgress with an animate flag exists only from API 24; older devices jump
            // straight to 100.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.progressBar.setProgress(100, true);
            } else {
                binding.progressBar.setProgress(100);
            }
            binding.memoryLayout.setAlpha(0);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed()) {
                        return;
                    }
                    String text = getString(R.string.phone_boost_freed_just_now);
                    ResultActivity.showPhoneBoostResult(getContext(), text, null);
                    finish();
                }
            }, 1000);

        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed()) {
                        return;
                    }
                    CleanThrottle.recordCleanTime();
                    String text = getString(R.string.phone_boost_freed_ram_hint, presenter.getSummary());
                    ResultActivity.showPhoneBoostResult(getContext(), text, presenter.getSummary());
                    finish();
                }
            }, 500);
        }
    }

    @Override
    public void hideLoading() {
        // Ending loading empties the adapter's process list.
        adapter.clearProcesses();
    }

    @Override
    @Nullable
    public String getLabel() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void goBack(boolean finishByHand) {
        // While boosting, back presses are ignored and the clean sequence carries on.
        if (boosting) {
            return;
        }
        super.goBack(finishByHand);
    }

    @Override
    protected boolean shouldSkipBaseLayout() {
        // Returns true so BaseActivity skips its base layout; the layout is set through
        // DataBindingUtil in onCreate.
        return true;
    }
}
