/*
 * Shows the automatic optimizer screen as a fixed chain of animations and keeps the user from
 * leaving until that chain ends. The scan starts from onCreate: the scan layout fades in, then a
 * Lottie animation plays and reports its progress. At the set progress point the done sequence
 * begins. It fades the scan out, pops in the complete icon and lifts it, then shows the hint and
 * slides in the ad area. The optimizing flag is shared with UnlockCleanPresenter through the view
 * interface. It stays true until the last step, so back presses and the settings button do nothing
 * while the animation runs.
 */
package com.sydetec.burst.cleaner.autoclean;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.autoclean.contract.AutoCleanContract;
import com.sydetec.burst.cleaner.autoclean.contract.UnlockCleanPresenter;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.config.AppPrefs;
import com.sydetec.burst.cleaner.config.RemoteConfigHelper;
import com.sydetec.burst.cleaner.databinding.AutoCleanBinding;
import com.sydetec.suandroidbase.statics.analytics.Analytics;
import com.sydetec.common.android.DensityUtils;

public class UnlockCleanActivity extends BaseActivity implements AutoCleanContract.View {
    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity, which Android
     * otherwise rejects.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UnlockCleanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private AutoCleanContract.Presenter presenter;
    private AutoCleanBinding binding;
    /**
     * Starts true and is cleared only at the very end of showDoneAnimation; goBack and the
     * presenter's settings handler both read it.
     */
    private boolean optimizing = true;


    @Override
    protected boolean shouldSkipBaseLayout() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached to the binding as its handler variable so the layout can route
        // clicks to it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_unlock_clean);
        presenter = new UnlockCleanPresenter(this);
        binding.setHandler(presenter);
        presenter.start();

        startScanAnimation();
    }

    private void startScanAnimation() {
        AppPrefs.recordAutoOptimizerTime();

        Analytics.logEvent("auto_optimizer", "show", null);
        Analytics.logEvent("auto_optimizer_show", null, null);

        // The left button stays hidden for the whole animation and is shown again only when
        // optimizing ends.
        binding.leftButton.setVisibility(View.GONE);

        // The fade-in waits 300 ms, and only its end action starts the Lottie scan, so the two
        // never overlap.
        binding.animLayout.animate()
                .alpha(1f)
                .setStartDelay(300)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        binding.lottieView.setSpeed(2.5f);
                        binding.lottieView.playAnimation();
                        binding.lottieView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                // Scaling the fraction by 1.1 makes progress reach 100 at about
                                // 91% of the animation. For example, a fraction of 0.5 gives 55,
                                // and 0.91 gives 100.1, which is cast to 100, so the done sequence
                                // starts before the Lottie animation finishes.
                                int progress = (int) (animation.getAnimatedFraction() * 1.1f * 100);

                                if (progress >= 100) {
                                    progress = 100;
                                }

                                if (progress == 100) {
                                    showDoneAnimation();

                                    // Removing the listener once 100 is reached means later
                                    // frames, which also compute 100, cannot start the done
                                    // sequence again.
                                    binding.lottieView.removeUpdateListener(this);
                                }
                            }
                        });
                    }
                })
                .start();
    }

    /**
     * Each step begins in the previous step's end action, so the order is strict: scan fades out,
     * icon scales in with overshoot (500 ms), icon lifts by 120 dp (400 ms), then hint and ad area
     * animate together (400 ms).
     */
    private void showDoneAnimation() {
        binding.animLayout.animate()
                .alpha(0f)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        binding.completeIcon.animate()
                                .scaleY(1)
                                .scaleX(1)
                                .alpha(1f)
                                .withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.completeIcon.animate()
                                                .translationY(-DensityUtils.dp2px(getContext(), 4 * 30))
                                                .withEndAction(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The hint fade and the ad slide start together;
                                                        // only the ad slide's end action moves the screen
                                                        // out of the optimizing state.
                                                        binding.optimizingHint.animate()
                                                                .alpha(1)
                                                                .setDuration(400)
                                                                .start();

                                                        binding.adStub.animate()
                                                                .translationY(0)
                                                                .setDuration(400)
                                                                .withEndAction(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        // Clearing the flag here, after every animation has
                                                                        // finished, is what finally lets goBack and the
                                                                        // settings button act.
                                                                        optimizing = false;
                                                                        binding.leftButton.setVisibility(View.VISIBLE);

                                                                        // The remote config decides whether the screen stays
                                                                        // open until the user closes it or closes by itself.
                                                                        if (!RemoteConfigHelper.isAutoOptimizeAutoClose()) {
                                                                            return;
                                                                        }

                                                                        // The delayed finish checks isDestroyed because the
                                                                        // user may already have closed the activity during
                                                                        // the 3000 ms wait.
                                                                        new Handler(getMainLooper()).postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                if (!isDestroyed()) {
                                                                                    finish();
                                                                                }
                                                                            }
                                                                        }, 3000);
                                                                    }
                                                                })
                                                                .start();
                                                    }
                                                })
                                                .setDuration(400)
                                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                                .start();
                                    }
                                })
                                .setDuration(500)
                                .setInterpolator(new OvershootInterpolator())
                                .start();
                    }
                })
                .start();
    }

    @Override
    public boolean isOptimizing() {
        return optimizing;
    }

    @Override
    protected void goBack(boolean animate) {
        // While optimizing, back presses are swallowed; the close button goes through the
        // presenter instead and can still finish the screen.
        if (isOptimizing()) {
            return;
        }

        Analytics.logEvent("auto_optimizer", "close", "optimized");
        Analytics.logEvent("auto_optimizer_close_optimized", null, null);

        super.goBack(animate);
    }

    @Nullable
    @Override
    public String getLabel() {
        // UnlockCleanPresenter.getLabel returns this same label by forwarding to the view.
        return "UnlockClean";
    }

    @Override
    public Context getContext() {
        return this;
    }
}
