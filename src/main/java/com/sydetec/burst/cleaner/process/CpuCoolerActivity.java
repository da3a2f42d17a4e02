/*
 * Runs the CPU cooler screen: onCreate creates a CleanPresenterImpl, binds it to the layout,
 * starts it and registers for battery temperature events on RxBus. Through the BoostView methods
 * the list and progress bar are updated, a start animation hands over to a looping one, and
 * hideContent slides the result panel in before asking the presenter to clean up. showResult then
 * opens ResultActivity after a short delay and finishes; once hideContent has run, back navigation
 * is ignored.
 */
package com.sydetec.burst.cleaner.process;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.sydetec.burst.cleaner.OptimizeApplication;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.common.AnimationEndListener;
import com.sydetec.burst.cleaner.config.AppPrefs;
import com.sydetec.burst.cleaner.databinding.ProcessPageBinding;
import com.sydetec.burst.cleaner.model.holder.CountHolder;
import com.sydetec.burst.cleaner.result.ResultActivity;
import com.sydetec.burst.cleaner.utils.TemperatureUtils;
import com.sydetec.burst.cleaner.view.animator.ListItemAnimator;
import com.sydetec.cleaner.engine.process.AppCacheInfo;
import com.sydetec.common.android.ScreenUtils;

import java.util.List;

public class CpuCoolerActivity extends BaseActivity implements BoostContract.BoostView {

    private ProcessPageBinding binding;
    private BoostContract.BoostPresenter presenter;
    private ProcessListAdapter adapter;
    /**
     * Static, so one handler is shared by every instance, and nothing posted to it is removed in
     * onDestroy; each delayed runnable therefore checks isDestroyed before touching the activity.
     */
    private static Handler handler = new Handler();
    /**
     * Set by hideContent and read by goBack, so leaving is blocked while the result panel animates
     * and cleanup runs.
     */
    private boolean finishing;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CpuCoolerActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cpu_cooler);
        presenter = new CleanPresenterImpl(this);
        binding.setProcessItem(presenter);

        presenter.start();
        initViews();
        // Paired with the unregister in onDestroy; between the two, onBatteryTemperatureChanged
        // receives CountHolder events.
        RxBus.get().register(this);
    }

    private void initViews() {
        // Result panel starts off-screen and slides in when cooling is done
        binding.resultLayout.setTranslationY(ScreenUtils.getScreenHeight((Context) this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new ProcessListAdapter();
        binding.recyclerView.setAdapter(adapter);
        ListItemAnimator itemAnimator = new ListItemAnimator();
        binding.recyclerView.setItemAnimator(itemAnimator);
        // Without a battery reading yet (0) the text stays empty, and the first bus event fills it.
        int temperature = OptimizeApplication.getInstance().getBatteryTemperature();
        if (temperature != 0) {
            showTemperature(temperature);
        }
    }

    @Override
    public void addItem(AppCacheInfo item) {
        adapter.removeItem(item);
    }

    @Override
    public void showResult(boolean quick) {
        // The quick path waits 1000 ms and records no clean time; the other path waits 500 ms and
        // calls CleanThrottle.recordCleanTime before opening the result. Both pass a null final
        // argument to ResultActivity and finish this activity.
        if (quick) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed()) {
                        return;
                    }
                    String text = getResources().getString(R.string.cpu_cooler_result_quick_hint);
                    ResultActivity.showCpuCoolerResult(getContext(), text, null);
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
                    String text = getResources().getString(R.string.cpu_cooler_result_hint, 60);
                    ResultActivity.showCpuCoolerResult(getContext(), text, null);
                    finish();
                }
            }, 500);
        }
    }

    @Override
    public void setItems(List<AppCacheInfo> items) {
        // The hint is formatted with the list size, so 5 items fill the count placeholder with 5.
        binding.heatingCountHint.setText(getString(R.string.cpu_cooler_count_hint, items.size()));
        adapter.setItems(items);
    }

    @Override
    public void showProgress(String packageName, int progress) {
        // Entering progress mode hides the count hint and shows the stop text, bar and hint, with
        // the package name as the current step.
        binding.heatingCountHint.setVisibility(View.GONE);
        binding.stopProgress.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.stopHint.setVisibility(View.VISIBLE);
        binding.stopProgress.setText(packageName);

        binding.progressBar.clearAnimation();

        // Given only a target value, ObjectAnimator takes the bar's current progress as the start,
        // so each call eases from the last value to the new one over 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofInt(binding.progressBar, "progress", progress);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    @Override
    public void showDone() {

        binding.startAnimation.playAnimation();
        // The listener removes itself on the first end event so it acts once; the one-shot start
        // animation is then hidden and the repeat animation is shown and played in its place.
        binding.startAnimation.addAnimatorListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.startAnimation.removeAnimatorListener(this);
                binding.startAnimation.cancelAnimation();
                binding.repeatAnimation.setVisibility(View.VISIBLE);
                binding.startAnimation.setVisibility(View.INVISIBLE);
                binding.repeatAnimation.playAnimation();
            }
        });
    }

    @Override
    public void hideContent() {
        // Set before the slide begins, so a back press during the slide-in is already ignored.
        finishing = true;
        binding.repeatAnimation.cancelAnimation();
        binding.repeatAnimation.setVisibility(View.INVISIBLE);
        // The panel slides from screen height to 0 in 500 ms and cleanUp runs 500 ms after that
        // ends, about one second after hideContent.
        binding.resultLayout.animate().translationY(0).setDuration(500).withEndAction(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.cleanUp();
                    }
                }, 500);
            }
        }).start();
    }

    @Subscribe
    public void onBatteryTemperatureChanged(CountHolder holder) {
        // Only applies while the text is empty, that is until the first reading is shown.
        if (TextUtils.isEmpty(binding.temperatureText.getText().toString())) {
            showTemperature(holder.getCount());
        }
    }

    private void showTemperature(int temperature) {
        // The background is chosen from the raw reading before any Fahrenheit conversion, so the
        // 30 threshold applies in the reading's own unit: 29 gives the heavy background, 30 the
        // lag one.
        if (temperature < 30) {
            binding.healthBackground.setImageResource(R.drawable.bg_scan_heavy);
        } else {
            binding.healthBackground.setImageResource(R.drawable.bg_scan_lag);
        }

        if (AppPrefs.isTemperatureUnitCelsius()) {
            binding.temperatureUnit.setText(R.string.cpu_cooler_temp_unit_c);
        } else {
            temperature = TemperatureUtils.toFahrenheit(temperature, 0);
            binding.temperatureUnit.setText(R.string.cpu_cooler_temp_unit_f);
        }
        binding.temperatureText.setText(String.valueOf(temperature));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    @Nullable
    public String getLabel() {
        return null;
    }

    @Override
    public Context getContext() {
        // The activity itself is the Context the view contract hands out and that ResultActivity
        // is started from.
        return this;
    }

    @Override
    protected void goBack(boolean finishByAction) {
        // Once finishing is set, back presses do nothing; the activity is left by the finish call
        // that follows the result.
        if (finishing) {
            return;
        }
        super.goBack(finishByAction);
    }

    @Override
    protected boolean shouldSkipBaseLayout() {
        // Returns true so BaseActivity skips its base layout; the content view comes from
        // DataBindingUtil in onCreate.
        return true;
    }
}
