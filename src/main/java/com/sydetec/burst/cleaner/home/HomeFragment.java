/*
 * Renders the home tab and carries out the screen states that HomePresenter asks for through
 * HomeTabContract.View. In onCreateView one of two card layouts is inflated from a stub. The five
 * private getters then return the same widget roles from whichever card exists, which requires
 * shouldUseNewLayout to keep giving its first answer. Three flags (isScanning, isBoosting,
 * isBoosted) are the state the presenter reads to start a scan, refuse clicks or skip straight to
 * phone boost. Two animation chains drive the tab. A scan runs startScanning, then
 * progressRunnable, then playBadResultAnimation. A boost runs startBoostAnimation, then
 * animateScoreUp, then showBoostedResult. The fragment is registered on RxBus from onViewCreated
 * to onDestroyView.
 */
package com.sydetec.burst.cleaner.home;

import android.animation.ValueAnimator;
import android.databinding.DataBindingUtil;
import android.databinding.ViewStubProxy;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.sydetec.applocker.activity.LockAppListActivity;
import com.sydetec.applocker.prefs.LockPrefs;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.config.AppPrefs;
import com.sydetec.burst.cleaner.databinding.HomeAdCardBinding;
import com.sydetec.burst.cleaner.databinding.HomeBaseBinding;
import com.sydetec.burst.cleaner.databinding.HomeCardBinding;
import com.sydetec.burst.cleaner.model.holder.ScanResultHolder;
import com.sydetec.burst.cleaner.model.holder.TimeHolder;
import com.sydetec.burst.cleaner.process.CleanThrottle;
import com.sydetec.burst.cleaner.process.PhoneBoostActivity;
import com.sydetec.common.android.DisplayUtils;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

import java.util.Random;

public class HomeFragment extends Fragment implements HomeTabContract.View {

    private HomeBaseBinding binding;
    private HomePresenter presenter;
    private ViewStubProxy scoreStub, lockStub;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * it runs every delayed animation step below.
     */
    private Handler handler = new Handler();
    /**
     * True from the start of a scan or boost until its result is shown. While it is true, the
     * presenter ignores boost and feature clicks.
     */
    private boolean isBoosting = false;
    /**
     * True once a boost completed or a recent clean was reported. A later boost click then opens
     * PhoneBoostActivity instead of animating again.
     */
    private boolean isBoosted = false;
    /**
     * Set by startScanning and startBoostAnimation. presenter.start skips starting a new scan
     * while it is true.
     */
    private boolean isScanning = false;

    /**
     * Starts true and is narrowed to false for premium users on the first check. layoutChecked
     * then freezes the answer for this fragment instance.
     */
    private boolean useNewLayout = true;
    private boolean layoutChecked = false;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        presenter = new HomePresenter(this);
        // The presenter doubles as the layout's view model, so the bound click handlers call
        // straight into it.
        binding.setViewModel(presenter);
        binding.upgradeLottie.setImageAssetsFolder("Image.AppLockGuide");

        scoreStub = binding.adStubWithAd;
        lockStub = binding.appLockGuideStub;

        // Only one stub is inflated. Premium users get the score card (HomeCardBinding) and
        // everyone else gets the lock card (HomeAdCardBinding). The getters read from the matching
        // binding, so the other one stays null.
        if (!shouldUseNewLayout()) {
            if (!scoreStub.isInflated()) {
                assert scoreStub.getViewStub() != null;
                scoreStub.getViewStub().inflate();
                scoreLayout = (HomeCardBinding) scoreStub.getBinding();
                assert scoreLayout != null;
                scoreLayout.setCard(presenter);
            }
        } else {
            if (!lockStub.isInflated()) {
                assert lockStub.getViewStub() != null;
                lockStub.getViewStub().inflate();
                lockLayout = (HomeAdCardBinding) lockStub.getBinding();
                assert lockLayout != null;
                lockLayout.setCard(presenter);
            }
        }

        return binding.getRoot();
    }

    /**
     * Example: on the first call useNewLayout is true and isPremiumUser returns true, so the
     * result is false. Every later call returns that cached false even if premium status changes,
     * which keeps the getters on the card that was actually inflated.
     */
    private boolean shouldUseNewLayout() {
        if (layoutChecked) {
            return useNewLayout;
        }

        boolean isPremium = AppPrefs.isPremiumUser();

        layoutChecked = true;
        useNewLayout = useNewLayout && !isPremium;
        return useNewLayout;
    }

    private HomeCardBinding scoreLayout;
    private HomeAdCardBinding lockLayout;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here lets onAdsRemove receive RxBus posts. The matching unregister happens
        // in onDestroyView.
        showAppWallIfNeeded();
        RxBus.get().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passing false on creation and true on resume means only this first call can inflate the
        // one-time guide. Resumes refresh only the toolbar icon.
        showAppLockGuide(false);
    }

    private void showAppLockGuide(boolean resumed) {
        // The guide appears once per install because the flag is marked as soon as it is inflated.
        // After inflation the data-binding proxy returns a null stub, so a repeated call in the
        // same view skips this block.
        if (!resumed && !AppPrefs.hasShownApplockGuide()) {
            final ViewStub stub = binding.adStubNoAd.getViewStub();

            if (stub != null) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) stub.getLayoutParams();
                // ViewStub hands its layout params to the inflated view, so zeroing the right
                // margin before inflate() affects the guide itself.
                if (AppPrefs.isPremiumUser()) {
                    marginLayoutParams.rightMargin = 0;
                    stub.requestLayout();
                }

                final View guideView = stub.inflate();
                AppPrefs.markApplockGuideShown();
                guideView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.logEvent("home_click_app_lock_guide");
                        LockAppListActivity.start(v.getContext());
                        guideView.setVisibility(View.GONE);
                    }
                });
            }
        }

        // Runs on every resume, so a pattern set on another screen updates the icon on return.
        // With no pattern, the animation plays in place of the static icon.
        boolean locked = LockPrefs.isPatternSet();
        binding.guideImage.setImageResource(locked ? R.mipmap.ic_toolbar_applocker : R.mipmap.ic_toolbar_applocker_dot);
        if (locked) {
            binding.upgradeLottie.setVisibility(View.GONE);
            binding.guideImage.setVisibility(View.VISIBLE);
        } else {
            binding.upgradeLottie.setVisibility(View.VISIBLE);
            binding.guideImage.setVisibility(View.GONE);
            binding.upgradeLottie.setImageAssetsFolder("Image.AppLockGuide");
            binding.upgradeLottie.playAnimation();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors onViewCreated's registration so the bus stops delivering to a fragment without a
        // view.
        presenter.release();
        RxBus.get().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter decides on every resume whether to show the boosted state or start a scan.
        presenter.start();
        showAppLockGuide(true);
    }

    @Override
    public boolean isBoosting() {
        return isBoosting;
    }

    @Override
    public boolean isBoosted() {
        return isBoosted;
    }

    @Override
    public boolean isScanning() {
        return isScanning;
    }

    /**
     * Each getter maps one role to a differently named widget per card. For example, the score
     * icon is arrowImage on the lock card and iconImage on the score card.
     */
    private TextView getScoreText() {
        if (shouldUseNewLayout()) {
            return lockLayout.hintText;
        } else {
            return scoreLayout.hintText;
        }
    }

    private ImageView getScoreIcon() {
        if (shouldUseNewLayout()) {
            return lockLayout.arrowImage;
        } else {
            return scoreLayout.iconImage;
        }
    }

    private TextView getSubtitleText() {
        if (shouldUseNewLayout()) {
            return lockLayout.titleText;
        } else {
            return scoreLayout.titleText;
        }
    }

    private TextView getResultText() {
        if (shouldUseNewLayout()) {
            return lockLayout.scoreText;
        } else {
            return scoreLayout.scoreText;
        }
    }

    private DonutProgress getProgressView() {
        if (shouldUseNewLayout()) {
            return lockLayout.progressRing;
        } else {
            return scoreLayout.progressRing;
        }
    }

    /**
     * Shows the finished state without animation, used when a clean happened recently. The score
     * text is hidden, the icon sits at rest, the result text reads good with the great icon, and
     * the ring is full in the good color.
     */
    @Override
    public void showBoostedState() {
        isBoosted = true;

        getScoreText().setAlpha(0.0f);

        getScoreIcon().setTranslationY(0);
        getScoreIcon().setImageResource(R.mipmap.ic_home_aircraft_boosted);

        getSubtitleText().setAlpha(1.0f);
        getSubtitleText().setText(R.string.home_boosted_hint);

        int good = getResources().getColor(R.color.home_progress_good);

        getResultText().setTextColor(good);
        getResultText().setText(R.string.home_scan_result_good);
        getResultText().setAlpha(1.0f);

        Drawable drawable = getResources().getDrawable(R.mipmap.ic_home_great);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getResultText().setCompoundDrawables(drawable, null, null, null);

        getProgressView().setProgress(100.0f);
        getProgressView().setFinishedStrokeColor(good);
    }

    /**
     * Prepares the start of a scan. The score shows its maximum over a full good-colored ring, the
     * icon is pushed 200dp down, and the subtitle and result are hidden so playBadResultAnimation
     * can fade them in later.
     */
    @Override
    public void resetBoostState() {
        isBoosted = false;

        int good = getResources().getColor(R.color.home_progress_good);

        getScoreText().setTextColor(good);
        getScoreText().setAlpha(1.0f);
        getScoreText().setText(R.string.home_score_max);

        getScoreIcon().setTranslationY(DisplayUtils.dp2px(getContext(), 200));
        getScoreIcon().setImageResource(R.mipmap.ic_home_aircraft_boost);

        getSubtitleText().setAlpha(0.0f);
        getSubtitleText().setText(R.string.home_boost_hint);

        int bad = getResources().getColor(R.color.home_progress_bad);

        getResultText().setTextColor(bad);
        getResultText().setText(R.string.home_scan_result_good);
        getResultText().setAlpha(0.0f);

        Drawable drawable = getResources().getDrawable(R.mipmap.ic_home_bad);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getResultText().setCompoundDrawables(drawable, null, null, null);

        getProgressView().setProgress(100.0f);
        getProgressView().setFinishedStrokeColor(good);
    }

    @Override
    public void startScanning() {
        isBoosting = true;
        isScanning = true;
        // The countdown starts one second after the flags are set. Clicks are already refused
        // during that wait.
        handler.postDelayed(progressRunnable, 1000L);
    }

    /**
     * Counts the ring and score down from 100 to a random target over 2 seconds with deceleration.
     * nextInt(20) yields 0 to 19, so the target lies between 30 and 49. Example: nextInt returns
     * 7, so the target is 37. Text and ring switch to the bad color once the value is at or below
     * 50. When 37 is reached, the listener removes itself and the bad result plays 600ms later.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            Random random = new Random();
            final int TARGET_MIN = 30;
            final int TARGET_RANGE = 20;

            final int SRC = 100;
            final int TARGET = TARGET_MIN + random.nextInt(TARGET_RANGE);

            final ValueAnimator animator = ValueAnimator.ofInt(SRC, TARGET);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(2000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Frames can still arrive after the fragment is detached, and getResources
                    // would then throw, so these updates are dropped.
                    if (getActivity() == null) {
                        return;
                    }

                    int value = (int) animation.getAnimatedValue();
                    getProgressView().setProgress(value);
                    getScoreText().setText(String.valueOf(value));

                    if (value <= 50) {
                        int color = getResources().getColor(R.color.home_progress_bad);
                        getScoreText().setTextColor(color);
                        getProgressView().setFinishedStrokeColor(color);
                    }

                    // An ofInt animation reports its end value on the final frame, so TARGET is
                    // always hit exactly once.
                    if (value == TARGET) {
                        animation.removeUpdateListener(this);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playBadResultAnimation();
                            }
                        }, 600);
                    }
                }
            });
            animator.start();
        }
    };

    /**
     * Chains three steps through withEndAction. First the score text fades out over 500ms, then
     * the icon springs back to rest, and finally the bad result and subtitle fade in. isBoosting
     * is cleared only at that last step, so clicks stay blocked for the whole chain. A TimeHolder
     * is posted on RxBus once the result is shown.
     */
    private void playBadResultAnimation() {
        final Runnable resultRunnable = new Runnable() {
            @Override
            public void run() {
                HomeFragment.this.isBoosting = false;
                getResultText().setText(R.string.home_scan_result_bad);
                getSubtitleText().animate().setDuration(500).alpha(1.0f).start();
                getResultText().animate().setDuration(500).alpha(1.0f).start();

                RxBus.get().post(new TimeHolder());
            }
        };
        final Runnable iconRunnable = new Runnable() {
            @Override
            public void run() {
                getScoreIcon().animate().setDuration(500).setInterpolator(new OvershootInterpolator(1.1f)).translationY(0).withEndAction(resultRunnable).start();
            }
        };
        getScoreText().animate().alpha(0.0f).setDuration(500).withEndAction(iconRunnable).start();
    }

    /**
     * Sets both flags at once so the presenter ignores clicks. The icon flies 200dp upward before
     * animateScoreUp starts from the ring's current value.
     */
    @Override
    public void startBoostAnimation() {
        isScanning = true;
        isBoosting = true;

        getResultText().setAlpha(0.0f);
        getSubtitleText().animate().alpha(0.0f).setDuration(500).start();
        getScoreIcon().animate().translationY(-DisplayUtils.dp2px(getContext(), 200))
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        animateScoreUp();
                    }
                })
                .setInterpolator(new AnticipateOvershootInterpolator(1.1f))
                .setDuration(500)
                .start();
    }

    @Override
    public void openDrawer() {
        // getActivity is null when detached, and the cast assumes the host is HomeActivity.
        HomeActivity homeActivity = (HomeActivity) getActivity();
        if (homeActivity != null) {
            homeActivity.openDrawer();
        }
    }

    /**
     * Premium users never see the app wall. For everyone else it is set up as soon as the view
     * exists.
     */
    private void showAppWallIfNeeded() {
        if (AppPrefs.isPremiumUser()) {
            return;
        }

        com.mobpower.ad.appwall.b.a_2 adWall = new com.mobpower.ad.appwall.b.a_2(getContext(), "YOUR_MOBPOWER_PLACEMENT_ID");
        adWall.a();
    }

    /**
     * Reached only through presenter.onAppWallClick, which has already returned for premium users.
     */
    @Override
    public void showAppWall() {
        com.mobpower.ad.appwall.b.a_2 adWall = new com.mobpower.ad.appwall.b.a_2(getContext(), "YOUR_MOBPOWER_PLACEMENT_ID");

        com.mobpower.ad.appwall.b.b config = new com.mobpower.ad.appwall.b.b();
        config.e(R.mipmap.ic_back);
        config.a(R.color.colorPrimary);
        config.g(R.string.mobpower_appwall_title);
        config.d(R.color.white);
        config.b(R.color.colorPrimary);
        config.c(R.color.white);
        config.h(android.R.color.white);
        config.i(R.color.white);
        config.f(R.color.colorAccent);

        adWall.a(config);
        adWall.b();
    }

    @Override
    public void showInterstitialAd() {
        // Only a HomeActivity host can request the ad. A detached fragment or a different host
        // does nothing.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (activity instanceof HomeActivity) {
                ((HomeActivity) activity).requestInterstitialAd();
            }
        }
    }

    /**
     * Counts from the ring's current progress up to 100 over 5 seconds while spinning the ring
     * 2970 degrees, which is 8.25 turns. Example: after a scan that ended at 37, it climbs from 37
     * to 100 and turns the good color from 50 upward. At 100, the boosted result follows 600ms
     * later.
     */
    private void animateScoreUp() {
        getScoreText().setAlpha(1.0f);
        getProgressView().animate().rotation(2970).setDuration(5000).start();

        // The start value is read from the ring rather than stored, so it is whatever the last
        // scan left behind.
        final int src = (int) getProgressView().getProgress();
        final int target = 100;
        final int good = getResources().getColor(R.color.home_progress_good);

        final ValueAnimator animator = ValueAnimator.ofInt(src, target);
        animator.setDuration(5000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (getActivity() == null) {
                    return;
                }

                int value = (int) animation.getAnimatedValue();
                getProgressView().setProgress(value);
                getScoreText().setText(String.valueOf(value));

                if (value >= 50) {
                    getScoreText().setTextColor(good);
                    getProgressView().setFinishedStrokeColor(good);
                }

                if (value == target) {
                    animation.removeUpdateListener(this);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null) {
                                return;
                            }
                            showBoostedResult();
                        }
                    }, 600);
                }
            }
        });
        animator.start();
    }

    /**
     * The icon pops in from scale 0 while the subtitle fades in. Only after that fade does the
     * result text turn good, the flags flip to boosted, and the clean time get recorded.
     * PhoneBoostActivity opens 300ms later if the fragment is still attached.
     */
    private void showBoostedResult() {
        getScoreText().setAlpha(0.0f);

        getScoreIcon().setScaleX(0.0f);
        getScoreIcon().setScaleY(0.0f);
        getScoreIcon().setTranslationY(0);
        getScoreIcon().setImageResource(R.mipmap.ic_home_aircraft_boosted);

        getSubtitleText().setText(R.string.home_boosted_hint);
        getResultText().setText(R.string.home_scan_result_good);

        Drawable drawable = getResources().getDrawable(R.mipmap.ic_home_great);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getResultText().setCompoundDrawables(drawable, null, null, null);

        getScoreIcon().animate().scaleX(1.0f).scaleY(1.0f).setDuration(500)
                .setInterpolator(new OvershootInterpolator())
                .start();

        getSubtitleText().animate().alpha(1.0f).setDuration(500).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                int good = getResources().getColor(R.color.home_progress_good);
                getResultText().setTextColor(good);
                getResultText().animate().alpha(1.0f).setDuration(300).start();

                isBoosting = false;
                isBoosted = true;

                // Recording the time here is what makes presenter.start show the boosted state on
                // later resumes.
                CleanThrottle.recordCleanTime();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getContext() == null) {
                            return;
                        }
                        PhoneBoostActivity.start(getContext());
                    }
                }, 300);
            }
        }).start();
    }

    @Nullable
    @Override
    public String getLabel() {
        // A fixed label identifies this tab.
        return "TAB_HOME";
    }

    /**
     * RxBus delivers by parameter type, so any posted ScanResultHolder hides the settings
     * animation, whatever its contents.
     */
    @Subscribe
    public void onAdsRemove(ScanResultHolder holder) {
        binding.settingsLottie.setVisibility(View.GONE);
    }
}
