/*
 * Shows the screen reached after a cleaning feature finishes. Each static launcher except
 * showResultAd fills a ResultViewModel for its source and passes it as the Serializable extra
 * "extra_result"; onCreate binds the layout, creates the presenter, and setupViews reads that
 * extra back. An optional Lottie animation plays first, then playEntranceAnimation moves the
 * content into place. Its end action clears isAnimating, which until then makes goBack ignore back
 * presses, and offers a rate-us prompt. Card clicks go to the presenter, and the activity stays
 * registered on RxBus from setupViews to onDestroy.
 */
package com.sydetec.burst.cleaner.result;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.sydetec.ad.DcNativeAd;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.ad.AdManager;
import com.sydetec.burst.cleaner.ad.CoverImageAdListener;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.common.AnimationEndListener;
import com.sydetec.burst.cleaner.component.StickyNotificationService;
import com.sydetec.burst.cleaner.config.AppPrefs;
import com.sydetec.burst.cleaner.databinding.ResultPageBaseBinding;
import com.sydetec.burst.cleaner.model.holder.ScanResultHolder;
import com.sydetec.burst.cleaner.model.holder.StatusHolder;
import com.sydetec.burst.cleaner.view.ObservableScrollView;
import com.sydetec.burst.cleaner.view.ResultCard;
import com.sydetec.burst.cleaner.view.dialog.RateUsDialog;
import com.sydetec.common.android.DisplayUtils;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

public class ResultActivity extends BaseActivity implements ResultContract.ResultView {

    private ResultPageBaseBinding binding;
    private ResultContract.ResultPresenter presenter;
    /**
     * Assigned in setupViews from the intent extra; startStickyServices and showRateUsHint read it
     * afterwards.
     */
    private ResultViewModel viewModel;
    /**
     * True from setupViews until the entrance animation's end action runs; while it is set, goBack
     * returns without leaving the screen.
     */
    private boolean isAnimating;

    /**
     * Preloads the native ad in the "AD_RESULT" slot for a later result screen. Premium users get
     * nothing, and a new ad is inflated only when the slot holds none or its ad has expired, so an
     * ad that is still valid is kept.
     */
    public static void showResultAd(@NonNull final Context context) {
        if (!AppPrefs.isPremiumUser()) {
            DcNativeAd ad = DcNativeAd.get("AD_RESULT");
            if (ad == null || ad.isExpired()) {
                AdManager.getInstance().inflateAdWithListener(context, "AD_RESULT", true, new CoverImageAdListener());
            }
        }
    }

    /**
     * CPU cooler result: cleanHint is shown as given and cleanNumber is stored for showRateUsHint,
     * whose CPU_COOLER case reads its tip string without arguments. The cooler and boost cards are
     * hidden; junk clean and battery saver are offered.
     */
    public static void showCpuCoolerResult(Context context, String cleanHint, String cleanNumber) {
        ResultViewModel viewModel = new ResultViewModel();
        viewModel.setSource(ResultViewModel.SOURCE.CPU_COOLER);
        viewModel.setTitle(context.getString(R.string.cpu_cooler_title));
        viewModel.setCleanHint(cleanHint);
        viewModel.setExtraForRateUs(cleanNumber);

        viewModel.setBackground(R.drawable.bg_result_cooler_and_clean);
        viewModel.setCleanSign(R.mipmap.ic_result_cooler);
        viewModel.setCpuCoolerVisibility(View.GONE);
        viewModel.setPhoneBoostVisibility(View.GONE);
        viewModel.setJunkCleanVisibility(View.VISIBLE);
        viewModel.setBatterySaveVisibility(View.VISIBLE);

        // A non-empty Lottie file makes setupViews play this animation before the entrance
        // animation; the second value is the assets folder its images load from.
        viewModel.setLottieJson("CpuCooler.json");
        viewModel.setLottieImage("Images.CpuCooler");

        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("extra_result", viewModel);
        context.startActivity(intent);
    }

    /**
     * Phone boost result with the boost artwork. Here cleanNumber matters: showRateUsHint formats
     * it into the boost tip and leaves the tip null when it is empty.
     */
    public static void showPhoneBoostResult(Context context, String cleanHint, String cleanNumber) {
        ResultViewModel viewModel = new ResultViewModel();
        viewModel.setSource(ResultViewModel.SOURCE.PHONE_BOOST);
        viewModel.setTitle(context.getString(R.string.phone_boost_title));
        viewModel.setCleanHint(cleanHint);
        viewModel.setExtraForRateUs(cleanNumber);

        viewModel.setBackground(R.drawable.bg_result_boost);
        viewModel.setCleanSign(R.mipmap.ic_result_boost);
        viewModel.setCpuCoolerVisibility(View.GONE);
        viewModel.setPhoneBoostVisibility(View.GONE);
        viewModel.setJunkCleanVisibility(View.VISIBLE);
        viewModel.setBatterySaveVisibility(View.VISIBLE);

        viewModel.setLottieJson("PhoneBoost.json");
        viewModel.setLottieImage("Images.PhoneBoost");

        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("extra_result", viewModel);
        context.startActivity(intent);
    }

    /**
     * Junk clean result: hides only the junk clean card and offers the other three; like the boost
     * result, it formats cleanNumber into its rate-us tip when that value is not empty.
     */
    public static void showJunkCleanResult(Context context, String cleanHint, String cleanNumber) {
        ResultViewModel viewModel = new ResultViewModel();
        viewModel.setSource(ResultViewModel.SOURCE.JUNK_CLEAN);
        viewModel.setTitle(context.getString(R.string.junk_clean_title));
        viewModel.setCleanHint(cleanHint);
        viewModel.setExtraForRateUs(cleanNumber);

        viewModel.setBackground(R.drawable.bg_result_cooler_and_clean);
        viewModel.setCleanSign(R.mipmap.ic_result_junk);
        viewModel.setCpuCoolerVisibility(View.VISIBLE);
        viewModel.setPhoneBoostVisibility(View.VISIBLE);
        viewModel.setJunkCleanVisibility(View.GONE);
        viewModel.setBatterySaveVisibility(View.VISIBLE);

        viewModel.setLottieJson("JunkClean.json");
        viewModel.setLottieImage("Images.JunkClean");


        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("extra_result", viewModel);
        context.startActivity(intent);
    }

    /**
     * Large file result: number is formatted into the hint, all four cards are shown, and no
     * background, Lottie file or rate-us extra is set. setupViews therefore goes straight to the
     * entrance animation, and showRateUsHint falls to its default case with a null tip.
     */
    public static void showLargeFileResult(Context context, String number) {
        ResultViewModel viewModel = new ResultViewModel();
        viewModel.setSource(ResultViewModel.SOURCE.LARGE_FILE);
        viewModel.setTitle(context.getResources().getString(R.string.result_large_file_title));
        viewModel.setCleanHint(String.format(context.getResources().getString(R.string.result_large_file_des_hint), number));
        viewModel.setCleanSign(R.mipmap.ic_result_large_files);
        viewModel.setPhoneBoostVisibility(View.VISIBLE);
        viewModel.setJunkCleanVisibility(View.VISIBLE);
        viewModel.setCpuCoolerVisibility(View.VISIBLE);
        viewModel.setBatterySaveVisibility(View.VISIBLE);

        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("extra_result", viewModel);
        context.startActivity(intent);
    }

    /**
     * numbers goes through String.format, so the hint resource's placeholder must accept an int;
     * with %d, 5 becomes "5". With no Lottie file, the entrance animation starts at once.
     */
    public static void showNotificationCleanerResult(Context context, int numbers) {
        ResultViewModel viewModel = new ResultViewModel();
        viewModel.setSource(ResultViewModel.SOURCE.NOTIFICATION_CLEANER);
        viewModel.setTitle(context.getResources().getString(R.string.notify_manager_title));
        viewModel.setCleanSign(R.mipmap.ic_result_notification);
        viewModel.setCleanHint(String.format(context.getResources().getString(R.string.notify_manager_cleaner_result), numbers));
        viewModel.setPhoneBoostVisibility(View.VISIBLE);
        viewModel.setJunkCleanVisibility(View.VISIBLE);
        viewModel.setCpuCoolerVisibility(View.VISIBLE);
        viewModel.setBatterySaveVisibility(View.VISIBLE);

        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("extra_result", viewModel);
        context.startActivity(intent);

    }

    /**
     * Battery saver result: hides its own card and shows the other three. It has no Lottie file
     * and no rate-us extra, and its rate-us tip is a fixed string that needs none.
     */
    public static void showBatterySaverResult(Context context, String cleanHint) {
        ResultViewModel viewModel = new ResultViewModel();
        viewModel.setSource(ResultViewModel.SOURCE.BATTERY_SAVER);
        viewModel.setTitle(context.getResources().getString(R.string.battery_saver_title));
        viewModel.setCleanHint(cleanHint);
        viewModel.setCleanSign(R.mipmap.ic_result_battery);

        viewModel.setPhoneBoostVisibility(View.VISIBLE);
        viewModel.setJunkCleanVisibility(View.VISIBLE);
        viewModel.setCpuCoolerVisibility(View.VISIBLE);
        viewModel.setBatterySaveVisibility(View.GONE);

        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("extra_result", viewModel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_result);
        // The presenter is created before setupViews so the binding and the card listeners have
        // it. setupViews also assigns viewModel before startStickyServices reads its source.
        presenter = new ResultPresenterImpl(this);
        binding.setPresenter(presenter);
        setupViews();

        startStickyServices();
    }

    private void setupViews() {
        // The activity must be started through one of the result launchers, because the code below
        // uses viewModel without a null check.
        viewModel = (ResultViewModel) getIntent().getSerializableExtra("extra_result");
        binding.setViewModel(viewModel);

        binding.scrollView.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int scrollY, int oldScrollY) {
                // Fades the title background in over the first 40 dp of scroll: halfway through,
                // at 20 dp in pixels, the alpha is 0.5, and at 40 dp it reaches 1.
                float canvasAlpha = (float) scrollY / DisplayUtils.dpToPx(ResultActivity.this, 40.0F);
                binding.bgTitle.setAlpha(canvasAlpha);
            }
        });

        // Set before either animation starts, so back presses are ignored until the entrance
        // animation ends.
        isAnimating = true;
        // Only the CPU cooler, phone boost and junk clean launchers set a Lottie file; the other
        // results go straight to the entrance animation.
        if (!TextUtils.isEmpty(viewModel.getLottieJson())) {
            binding.setViewModel(viewModel);
            binding.lottieView.setAnimation(viewModel.getLottieJson());
            binding.lottieView.setImageAssetsFolder(viewModel.getLottieImage());
            binding.lottieView.playAnimation();
            // When the Lottie animation ends, its view is hidden and only then does the entrance
            // animation start, so the two never overlap.
            binding.lottieView.addAnimatorListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.lottieView.setVisibility(View.GONE);
                    playEntranceAnimation();
                }
            });
        } else {
            binding.lottieView.setVisibility(View.GONE);
            playEntranceAnimation();
        }

        // Each feature card's action goes to the presenter, which opens that feature and finishes
        // this screen; the special card opens billing instead.
        binding.cardPhoneBoost.setOnActionClickListener(new ResultCard.OnActionClickListener() {
            @Override
            public void onActionClick() {
                presenter.onPhoneBoostClicked();
            }
        });
        binding.cardCpuCooler.setOnActionClickListener(new ResultCard.OnActionClickListener() {
            @Override
            public void onActionClick() {
                presenter.onCpuCoolerClicked();
            }
        });
        binding.cardBatterySave.setOnActionClickListener(new ResultCard.OnActionClickListener() {
            @Override
            public void onActionClick() {
                presenter.onBatterySaverClicked();
            }
        });
        binding.cardJunkClean.setOnActionClickListener(new ResultCard.OnActionClickListener() {
            @Override
            public void onActionClick() {
                presenter.onJunkCleanClicked();
            }
        });
        binding.cardSpecial.setOnActionClickListener(new ResultCard.OnActionClickListener() {
            @Override
            public void onActionClick() {
                presenter.onRemoveAdsClicked();
            }
        });

        // appLockVisibility defaults to View.VISIBLE and none of the launchers above change it.
        if (viewModel.getAppLockVisibility() == View.VISIBLE) {
            Analytics.logEvent("applock", "click_result", "show");
        }

        // Registering lets onAdsRemove receive ScanResultHolder events; onDestroy undoes it.
        RxBus.get().register(this);
        RxBus.get().post(new StatusHolder());

        // The source enum name is logged as is and in lower case; JUNK_CLEAN, for example, gives
        // the simple event "result_show_source_junk_clean".
        Analytics.logEvent("result", "show", viewModel.getSource().toString());
        Analytics.logEvent("result_show", "source", viewModel.getSource().toString().toLowerCase());
        String simpleAction = "result_show_source_" + viewModel.getSource().toString().toLowerCase();
        Analytics.logSimpleEvent(simpleAction);

    }

    /**
     * Calls StickyNotificationService by source: storage for junk clean, memory and CPU for both
     * CPU cooler and phone boost, and battery for battery saver. Large file and notification
     * cleaner results request nothing.
     */
    private void startStickyServices() {
        // setupViews has normally set viewModel already; the extra is read again only if it has
        // not.
        if (viewModel == null) {
            viewModel = (ResultViewModel) getIntent().getSerializableExtra("extra_result");
        }
        if (viewModel != null) {
            switch (viewModel.getSource()) {
                case JUNK_CLEAN:
                    StickyNotificationService.requestReleaseStorage(this);
                    break;
                case CPU_COOLER:
                    StickyNotificationService.requestReleaseMemory(this);
                    StickyNotificationService.requestReleaseCpu(this);
                    break;
                case PHONE_BOOST:
                    StickyNotificationService.requestReleaseMemory(this);
                    StickyNotificationService.requestReleaseCpu(this);
                    break;
                case BATTERY_SAVER:
                    StickyNotificationService.requestReleaseBattery(this);
                    break;
            }
        }
    }

    /**
     * Loads the ad view, then animates the sign, hint, mask and card layout to their resting
     * scale, alpha and position. The card layout waits 300 ms and runs for 500 ms, so its end
     * action fires about 800 ms after this call.
     */
    private void playEntranceAnimation() {
        binding.adView.loadAd();

        binding.cleanSign.animate().scaleX(1f).scaleY(1f).setInterpolator(new OvershootInterpolator()).start();
        binding.cleanHint.animate().alpha(1f).start();
        binding.bgMask.animate().translationY(0).setDuration(500).start();
        binding.cardContentLayout.animate().translationY(0).setDuration(500).setStartDelay(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                // This is the only place isAnimating is cleared, so back presses work again from
                // here. The result show count goes up once for each entrance animation that
                // completes.
                isAnimating = false;
                showRateUsHint();
                AppPrefs.incrementResultShowCount();
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Picks a tip for the rate-us dialog by source. CPU cooler, notification cleaner and battery
     * saver use fixed strings, while phone boost and junk clean format the launcher's cleanNumber
     * into theirs when it is not empty.
     */
    private void showRateUsHint() {
        String extra = viewModel.getExtraForRateUs();
        if (!AppPrefs.shouldShowRateUs()) {
            return;
        }
        // The end action can run after the activity has been destroyed; returning here keeps a
        // dialog from being shown for it.
        if (isDestroyed()) {
            return;
        }

        String tip = null;
        switch (viewModel.getSource()) {
            case CPU_COOLER:
                tip = getResources().getString(R.string.rate_us_hint_cool_down);
                break;
            case PHONE_BOOST:
                if (!TextUtils.isEmpty(extra)) {
                    tip = getResources().getString(R.string.rate_us_hint_boost, extra);
                }
                break;
            case JUNK_CLEAN:
                if (!TextUtils.isEmpty(extra)) {
                    tip = getResources().getString(R.string.rate_us_hint_clean, extra);
                }
                break;
            case NOTIFICATION_CLEANER:
                tip = getResources().getString(R.string.rate_us_hint_notification);
                break;
            case BATTERY_SAVER:
                tip = getResources().getString(R.string.rate_us_hint_battery);
                break;
            default:
                break;
        }

        // Reached with a null tip for large file results and for boost or clean results with an
        // empty extra.
        RateUsDialog.showRateUs(this, tip);
    }

    @Override
    protected void goBack(boolean isFromActionbar) {
        // Both events are logged before the isAnimating check, so a back press during the
        // animation is recorded but does not leave the screen.
        Analytics.logEvent("result", "click", "back");
        Analytics.logEvent("result_click_back", null, null);
        if (isAnimating) {
            return;
        }
        super.goBack(isFromActionbar);
    }

    @Subscribe
    public void onAdsRemove(ScanResultHolder holder) {
        binding.cardSpecial.setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public String getLabel() {
        return "Result";
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected boolean shouldSkipBaseLayout() {
        return true;
    }


}
