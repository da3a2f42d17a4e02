/*
 * Runs the battery saver screen as a scripted sequence. An intro Lottie plays first, and if a
 * clean was recorded in the last ten minutes the result screen follows after one second. Otherwise
 * a scan Lottie adds shuffled, non-ignored app icons in small batches on each repeat. Then a
 * countdown shows an estimated remaining time built from a one-off battery reading. A timer then
 * removes the icons row by row and adds 2 or 3 saved minutes per icon. Finally the time is
 * recorded in BatteryCleanRecord and ResultActivity shows the total. Batch, round and time state
 * is kept in fields shared by these callbacks.
 */
package com.sydetec.burst.cleaner.battery;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.activeandroid.query.Select;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.common.AnimationEndListener;
import com.sydetec.burst.cleaner.databinding.BatteryBaseBinding;
import com.sydetec.burst.cleaner.ignorelist.IgnoredApp;
import com.sydetec.burst.cleaner.result.ResultActivity;
import com.sydetec.cleaner.engine.appinfo.AppInfo;
import com.sydetec.cleaner.engine.appinfo.AppInfoManager;
import com.sydetec.common.android.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class BatterySaverActivity extends BaseActivity {
    private BatteryBaseBinding binding;
    private List<AppInfo> apps;
    /**
     * Created while the activity is being constructed, so it posts to the main thread; the timer
     * thread relies on it for all view work.
     */
    private Handler handler = new Handler();
    /**
     * Index of the last icon added; starts at -1, so lastIndex + 1 is the number of icons shown.
     */
    private int lastIndex = -1;
    /**
     * Number of rounds before the scan ends, 3 to 5.
     */
    private int targetCount;
    /**
     * Set when the round limit is reached or the app list cannot supply a full batch; the scan
     * listener checks it after each batch.
     */
    private boolean done = false;
    private int round = 0;
    private int itemSize;
    /**
     * Battery level as a fraction from 0 to 1; stays 0 until the receiver fires, and
     * startCountdown then uses a fixed estimate.
     */
    private float bPercent = 0f;
    private int leftHour;
    /**
     * leftMin may grow past 59 as icons are removed; updateTimeText carries the overflow into
     * hours.
     */
    private int leftMin;
    private Timer timer;

    public static void start(Context context) {
        Intent intent = new Intent(context, BatterySaverActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_battery_saver);

        setupCloseButton();
        startAnimations();

        registerBatteryReceiver();
    }

    private void startAnimations() {
        Random random = new Random();
        // nextInt(3) yields 0 to 2, so targetCount is 3, 4 or 5.
        targetCount = 3 + random.nextInt(3);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.showLottieView.playAnimation();
            }
        }, 300);

        binding.showLottieView.addAnimatorListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The intro listener removes itself so a later end event cannot run this branch
                // again.
                binding.showLottieView.cancelAnimation();
                binding.showLottieView.removeAnimatorListener(this);

                boolean justOptimized = BatteryCleanRecord.wasCleanedRecently();

                if (justOptimized) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isDestroyed()) {
                                ResultActivity.showBatterySaverResult(
                                        BatterySaverActivity.this,
                                        getResources().getString(R.string.battery_saver_optimized));
                                finish();
                            }
                        }
                    }, 1000);

                    return;
                }

                binding.showLottieView.setVisibility(View.GONE);
                binding.scanLottieView.setVisibility(View.VISIBLE);
                binding.scanLottieView.playAnimation();

                // The intro's end counts as round 1 and adds the first batch. Each scan repeat
                // then adds another, so with targetCount 3 there are two batches, and the third
                // round sets done.
                round++;
                addNextBatch();
            }
        });

        binding.scanLottieView.addAnimatorListener(new AnimationEndListener() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                round++;
                // The batch is attempted before checking done, so the round that reaches
                // targetCount adds nothing and ends the scan on this same repeat.
                addNextBatch();

                if (done) {
                    binding.scanLottieView.cancelAnimation();
                    binding.scanLottieView.removeAnimatorListener(this);
                    binding.scanLottieView.setVisibility(View.GONE);
                    binding.timeLayout.setScaleX(0.01f);
                    binding.timeLayout.setScaleY(0.01f);
                    binding.timeLayout.setVisibility(View.VISIBLE);
                    binding.timeLayout.animate().scaleX(1)
                            .scaleY(1)
                            .setInterpolator(new OvershootInterpolator())
                            .setDuration(800)
                            .start();

                    startCountdown();
                }
            }
        });

    }

    private void setupCloseButton() {
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void addNextBatch() {
        // Checked first, so once the round limit is hit no further icons are added even if apps
        // remain.
        if (round >= targetCount) {
            done = true;
            return;
        }

        if (apps == null) {
            // The app list is loaded, filtered and shuffled only once, on the first batch; later
            // calls reuse it and advance lastIndex through it.
            apps = AppInfoManager.getInstance(this).getInstalledApps();

            // remove ignored apps
            List<IgnoredApp> ignore = new Select().from(IgnoredApp.class).execute();
            List<AppInfo> remove = new ArrayList<>();

            for (AppInfo info : apps) {
                for (IgnoredApp app : ignore) {
                    // Matching is by package name against every row of the IgnoredApp table.
                    if (info.getPackageName().equals(app.packageName)) {
                        remove.add(info);
                        break;
                    }
                }
            }

            apps.removeAll(remove);

            Collections.shuffle(apps);
        }

        if (apps != null && apps.size() > 0) {
            Random random = new Random();
            // Each batch has 3 or 4 icons.
            final int count = random.nextInt(2) + 3;

            // A batch is added only if all of it fits. With 10 apps, lastIndex 6 and count 4, 6 +
            // 4 is not below 10, so nothing is added and the scan ends with 7 icons. With an empty
            // list no icons appear and only the round count ends the scan.
            if (lastIndex + count < apps.size()) {
                for (int i = 0; i < count; i++) {
                    lastIndex++;
                    addAppView(apps.get(lastIndex));
                }
            } else {
                done = true;
            }
        }
    }

    private void startCountdown() {
        // From here on goBack is ignored, so the countdown and removal sequence cannot be left
        // with the back key.
        alreadyScanned = true;

        if (bPercent == 0) {
            leftHour = 2;
            leftMin = 10;
        } else {
            // 457 minutes stands for a full battery. At 0.5 this gives 228 minutes, shown as 3 h
            // 48 min.
            int totalMinutes = (int) ((float) 457 * bPercent);
            leftHour = totalMinutes / 60;
            leftMin = totalMinutes % 60;
        }

        updateTimeText();
        // lastIndex + 1 is the number of icons shown, which is inserted into the hint text.
        binding.hint.setText(Html.fromHtml(getResources().getString(R.string.battery_saver_apps, lastIndex + 1)));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.hint.setText(R.string.battery_saver_hibernate);
                startItemTimer();
            }
        }, 1000);
    }

    private void startItemTimer() {
        // A row holds 5 icons, so a count that is not a multiple of 5 leaves a partial row.
        boolean needItemRemove = binding.flowLayout.getChildCount() % 5 != 0;

        // One turn per full row plus one for a partial row. For 7 icons, 7 / 5 = 1 plus 1 gives 2
        // turns: the first removes 2 and the second removes 5.
        final int timerTurns = ((lastIndex + 1) / 5) + (needItemRemove ? 1 : 0);
        // With no icon shown there is no turn to run, and the result follows at once.
        if (timerTurns == 0) {
            finishWithResult();
            return;
        }

        TimerTask task = new TimerTask() {
            // Counts the turns run so far; the partial row is taken only on turn 0.
            final int[] t = {0};

            @Override
            public void run() {
                // This runs on the timer thread, so every view change is posted to the handler.
                // Views from a turn are removed 600 ms after it, before the next turn at 1200 ms,
                // so later turns see a multiple of 5.
                if (binding.flowLayout.getChildCount() % 5 != 0 && t[0] == 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            removeItems(binding.flowLayout.getChildCount() % 5);
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            removeItems(5);
                        }
                    });
                }

                t[0]++;

                // After the last turn both the task and the timer are cancelled so no further
                // turns run.
                if (t[0] == timerTurns) {
                    cancel();
                    timer.cancel();

                    // Called from the timer thread; finishWithResult only posts to the handler, so
                    // its work still runs on the main thread.
                    finishWithResult();
                }
            }
        };

        int interval = 1200;
        timer = new Timer(true);
        // A daemon timer that runs its first turn at once and then one every 1200 ms.
        timer.schedule(task, 0, interval);
    }

    private void finishWithResult() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    // Recording the time here makes a new run within ten minutes take the
                    // intro-only path to the result.
                    BatteryCleanRecord.markCleanedNow();

                    ResultActivity.showBatterySaverResult(
                            BatterySaverActivity.this,
                            getResources().getString(R.string.battery_saver_extend, "" + savedMinutes));
                    finish();
                }
            }
        }, 1000);
    }

    /**
     * Reads the battery level once: ACTION_BATTERY_CHANGED is sticky, so registering usually
     * delivers the current state at once. The receiver then unregisters itself.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

            // For example, level 50 and scale 100 give 0.5.
            bPercent = (float) level / (float) scale;
            unregisterReceiver(batteryReceiver);
        }
    };
    /**
     * Sum of the 2 or 3 minutes credited per removed icon, shown on the result screen.
     */
    private int savedMinutes = 0;
    private boolean alreadyScanned;

    private void registerBatteryReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_OKAY);

        registerReceiver(batteryReceiver, filter);
    }

    private void removeItems(final int count) {
        randomizeLayout();

        final int childCount = binding.flowLayout.getChildCount();

        // Takes the last count children. With 7 children and count 2, indices 5 and 6 fade out.
        for (int i = childCount - count; i < childCount; i++) {
            View removeItem = binding.flowLayout.getChildAt(i);
            fadeOut(removeItem);

            // Each removed icon adds 2 or 3 minutes to both the saved total and the displayed
            // time.
            int min = new Random().nextInt(2) + 2;
            savedMinutes += min;

            leftMin += min;
            updateTimeText();
        }

        // The views are removed after 600 ms, once their 500 ms fade has finished. The bounds
        // check skips removal when the range no longer fits the current children.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    int start = childCount - count;
                    int c = count;

                    if (start < 0 || c < 0 || c > binding.flowLayout.getChildCount()) {
                        return;
                    }

                    binding.flowLayout.removeViews(start, c);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 600);
    }

    private void updateTimeText() {
        int h = 0;
        int m = 0;

        // Minutes past 59 roll into hours. With leftHour 2 and leftMin 130, this shows 04 and 10.
        h += (leftMin / 60);
        m += (leftMin % 60);

        binding.leftHour.setText(String.format(Locale.US, "%02d", h + leftHour));
        binding.leftMin.setText(String.format(Locale.US, "%02d", m));
    }

    @Override
    protected void goBack(boolean animate) {
        if (alreadyScanned) {
            return;
        }

        super.goBack(animate);
    }

    private void fadeOut(View removeItem) {
        // Guards against a null child for an index that is out of range.
        if (removeItem == null) {
            return;
        }

        removeItem.animate()
                .alpha(0)
                .setDuration(500)
                .start();
    }

    private void addAppView(AppInfo appInfo) {
        // The item is inflated without a parent; its size comes from the layout params added next.
        View item = LayoutInflater.from(this).inflate(R.layout.grid_item_battery_saver, null);
        ((ImageView) item.findViewById(R.id.cover)).setImageDrawable(appInfo.getIcon());
        binding.flowLayout.addView(item, new ViewGroup.LayoutParams(getItemSize(), getItemSize()));
        // The item starts transparent and at 1% scale so fadeIn grows it into view.
        item.setAlpha(0);
        item.setScaleX(0.01f);
        item.setScaleY(0.01f);

        fadeIn(item);
    }

    private int getItemSize() {
        if (itemSize == 0) {
            // Computed once: screen width minus a 20 dp margin on each side, split into 5 columns,
            // less 1 dp. At 1080 px and density 3 this gives (1080 - 120) / 5 - 3 = 189 px.
            itemSize = (DensityUtils.getScreenWidth(this) - 2 * DensityUtils.dp2px(this, 20)) / 5 - DensityUtils.dp2px(this, 1);
        }

        return itemSize;
    }

    private void fadeIn(View item) {
        item.animate()
                .alpha(1)
                .scaleX(1)
                .scaleY(1)
                .setDuration(500)
                .start();
    }

    private void randomizeLayout() {
        Random random = new Random();

        // The five burst views start 100 to 119 dp below their spot, spread from left to right.
        // Alpha is 0.40 to 0.69 and scale is 0.71 to 1.00. They then shrink and fade into place
        // over 1000 ms.
        binding.animOne.setTranslationX(DensityUtils.dp2px(BatterySaverActivity.this, -(80 + random.nextInt(40))));
        binding.animOne.setTranslationY(DensityUtils.dp2px(BatterySaverActivity.this, 100 + random.nextInt(20)));

        binding.animTwo.setTranslationX(DensityUtils.dp2px(BatterySaverActivity.this, -(40 + random.nextInt(40))));
        binding.animTwo.setTranslationY(DensityUtils.dp2px(BatterySaverActivity.this, 100 + random.nextInt(20)));

        binding.animThree.setTranslationX(DensityUtils.dp2px(BatterySaverActivity.this, 40 - random.nextInt(40)));
        binding.animThree.setTranslationY(DensityUtils.dp2px(BatterySaverActivity.this, 100 + random.nextInt(20)));

        binding.animFour.setTranslationX(DensityUtils.dp2px(BatterySaverActivity.this, 40 + random.nextInt(40)));
        binding.animFour.setTranslationY(DensityUtils.dp2px(BatterySaverActivity.this, 100 + random.nextInt(20)));

        binding.animFive.setTranslationX(DensityUtils.dp2px(BatterySaverActivity.this, 80 + random.nextInt(40)));
        binding.animFive.setTranslationY(DensityUtils.dp2px(BatterySaverActivity.this, 100 + random.nextInt(20)));

        binding.animOne.setAlpha(0.4f + random.nextInt(30) / 100f);
        binding.animTwo.setAlpha(0.4f + random.nextInt(30) / 100f);
        binding.animThree.setAlpha(0.4f + random.nextInt(30) / 100f);
        binding.animFour.setAlpha(0.4f + random.nextInt(30) / 100f);
        binding.animFive.setAlpha(0.4f + random.nextInt(30) / 100f);

        float scale1 = 1 - random.nextInt(30) / 100f;
        float scale2 = 1 - random.nextInt(30) / 100f;
        float scale3 = 1 - random.nextInt(30) / 100f;
        float scale4 = 1 - random.nextInt(30) / 100f;
        float scale5 = 1 - random.nextInt(30) / 100f;

        binding.animOne.setScaleX(scale1);
        binding.animOne.setScaleY(scale1);

        binding.animTwo.setScaleX(scale2);
        binding.animTwo.setScaleY(scale2);

        binding.animThree.setScaleX(scale3);
        binding.animThree.setScaleY(scale3);

        binding.animFour.setScaleX(scale4);
        binding.animFour.setScaleY(scale4);

        binding.animFive.setScaleX(scale5);
        binding.animFive.setScaleY(scale5);

        binding.animOne.animate()
                .translationX(0).translationY(0).alpha(0).scaleX(0.01f)
                .scaleY(0.01f)
                .setDuration(1000)
                .start();

        binding.animTwo.animate()
                .translationX(0).translationY(0).alpha(0).scaleX(0.01f)
                .scaleY(0.01f)
                .setDuration(1000)
                .start();

        binding.animThree.animate()
                .translationX(0).translationY(0).alpha(0).scaleX(0.01f)
                .scaleY(0.01f)
                .setDuration(1000)
                .start();

        binding.animFour.animate()
                .translationX(0).translationY(0).alpha(0).scaleX(0.01f)
                .scaleY(0.01f)
                .setDuration(1000)
                .start();

        binding.animFive.animate()
                .translationX(0).translationY(0).alpha(0).scaleX(0.01f)
                .scaleY(0.01f)
                .setDuration(1000)
                .start();

        // Each removal turn also pulses the battery background once.
        createPulseAnimator(binding.bgBattery).start();
    }

    private ValueAnimator createPulseAnimator(final View view) {
        // Scales from 1 to 1.08 and back to 1 over 800 ms, as one pulse.
        ValueAnimator animator = ValueAnimator.ofFloat(1, 1.08f, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setScaleX((float) animation.getAnimatedValue());
                view.setScaleY((float) animation.getAnimatedValue());
            }
        });
        animator.setDuration(800);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        return animator;
    }

    @Override
    protected boolean shouldSkipBaseLayout() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further turns after the activity is gone; the timer is null
        // if the countdown never started.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
