/*
 * Runs the launch splash: it initializes Firebase, starts a remote config fetch, plays a logo fade
 * followed by a text fade-and-slide, and may request a native ad for the "AD_SPLASH" place. The
 * navigation action from the intent extra decides which HomeActivity screen opens after the
 * splash. A loaded ad goes to SplashAdActivity through its static pendingAd field, either straight
 * from the load callback or from the animation end listener by way of adReady. If no ad has been
 * stored four seconds after the first draw, timeoutRunnable opens HomeActivity directly. On the
 * first draw the launcher shortcuts are also reinstalled, guarded by a preference mark.
 */
package com.sydetec.burst.cleaner.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import com.google.firebase.FirebaseApp;
import com.sydetec.ad.AdError;
import com.sydetec.ad.DcNativeAd;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.ad.AdManager;
import com.sydetec.burst.cleaner.ad.listener.EmptyAdListener;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.config.AppPrefs;
import com.sydetec.burst.cleaner.config.RemoteConfigLoader;
import com.sydetec.burst.cleaner.databinding.SplashBaseBinding;
import com.sydetec.burst.cleaner.home.HomeActivity;
import com.sydetec.burst.cleaner.shortcut.ShortcutHelper;
import com.sydetec.common.android.DisplayUtils;
import com.sydetec.common.android.LauncherUtils;
import com.sydetec.common.android.ShortcutUtils;

public class SplashActivity extends BaseActivity {
  /**
   * Static handler created when the class loads, normally on the main thread; onDestroy removes
   * the pending timeout so it cannot fire after this activity is gone.
   */
  private static Handler handler = new Handler();
  private SplashBaseBinding binding;
  private String navAction;
  /**
   * Set once leaving the splash has begun, through the timeout or an ad hand-off; an ad that loads
   * later sees it and is dropped.
   */
  private boolean adShown = false;
  private DcNativeAd nativeAd;
  /**
   * True when an ad arrived while the animation was still running, so the animation end listener
   * does the hand-off instead of the load callback.
   */
  private boolean adReady = false;

  private Runnable timeoutRunnable = new Runnable() {
    @Override
    public void run() {
      // The timeout only navigates while no ad has been stored; once nativeAd is set, leaving the
      // splash is left to the ad path.
      if (nativeAd == null) {
        adShown = true;
        // navAction is non-null here because onCreate replaces a missing or empty extra with
        // "ACTION.HOME" before the timeout is posted.
        switch (navAction) {
          case "ACTION.PHONE_BOOST":
            HomeActivity.startWithFlags(SplashActivity.this, "ACTION.PHONE_BOOST",
              Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            break;
          case "ACTION.JUNK_CLEAN":
            HomeActivity.startWithFlags(SplashActivity.this, "ACTION.JUNK_CLEAN",
              Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            break;
          case "ACTION.CPU_COOLER":
            HomeActivity.startWithFlags(SplashActivity.this, "ACTION.CPU_COOLER",
              Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            break;
          case "ACTION.BATTERY_SAVER":
            HomeActivity.startWithFlags(SplashActivity.this, "ACTION.BATTERY_SAVER",
              Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            break;
          case "ACTION.NOTIFICATION_MANAGER":
            // The notification manager action also adds the reset-task flag; the other four
            // feature actions use only new task and clear top, and the default case calls
            // HomeActivity.start without flags.
            HomeActivity.startWithFlags(SplashActivity.this, "ACTION.NOTIFICATION_MANAGER",
              Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            break;
          // Every other action goes to ACTION.HOME.
          default:
            HomeActivity.start(SplashActivity.this, "ACTION.HOME");
            break;
        }
        finish();
      }
    }
  };

  @Override
  protected boolean shouldSkipBaseLayout() {
    return true;
  }

  @Override
  protected void goBack(boolean b) {
    // disable Splash navigation
  }

  public static void start(@NonNull Context context, String action) {
    Intent intent = new Intent(context, SplashActivity.class);
    intent.putExtra("extra_nav_action_key", action);
    // A non-activity context such as a receiver or service needs FLAG_ACTIVITY_NEW_TASK to start
    // an activity; clear top brings back an existing splash instead of stacking another.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  public static void startWithFlags(Context context, String action, int flags) {
    Intent intent = new Intent(context, SplashActivity.class);
    intent.putExtra("extra_nav_action_key", action);
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  public static void startFromNotification(@NonNull Context context, String action) {
    String destAction = "ACTION.HOME";
    // Known notification click actions map to feature actions and anything else keeps
    // "ACTION.HOME"; a null action throws NullPointerException from the String switch.
    switch (action) {
      case "com.junk.cache.booster.cleaner.optimizer.applock.master.action.CLICK.CPU_COOLER":
        destAction = "ACTION.CPU_COOLER";
        break;
      case "com.junk.cache.booster.cleaner.optimizer.applock.master.action.CLICK.PHONE_BOOST":
        destAction = "ACTION.PHONE_BOOST";
        break;
      case "com.junk.cache.booster.cleaner.optimizer.applock.master.action.CLICK.JUNK_CLEAN":
        destAction = "ACTION.JUNK_CLEAN";
        break;
      case "com.junk.cache.booster.cleaner.optimizer.applock.master.action.CLICK.BATTERY_SAVER":
        destAction = "ACTION.BATTERY_SAVER";
        break;
    }

    String defaultLauncher = LauncherUtils.getDefaultLauncher(context.getApplicationContext(), true);
    // When the default launcher is this app's own package, the splash is skipped and HomeActivity
    // opens directly; an empty launcher result or any other package goes through the splash.
    if (!TextUtils.isEmpty(defaultLauncher)) {
      if (!TextUtils.equals(defaultLauncher, context.getPackageName())) {
        start(context, destAction);
      } else {
        HomeActivity.start(context, destAction);
      }
    } else {
      start(context, destAction);
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    FirebaseApp.initializeApp(this);
    RemoteConfigLoader.fetchRemoteConfig(this);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

    navAction = getIntent().getStringExtra("extra_nav_action_key");

    // A missing or empty extra falls back to "ACTION.HOME", so every later switch and hand-off has
    // a non-null action.
    if (TextUtils.isEmpty(navAction)) {
      navAction = "ACTION.HOME";
    }

    adShown = false;

    // 48 dp converted to pixels is the text's starting offset; it slides up to 0 while fading in.
    float translateYdp = DisplayUtils.dpToPx(this, 48.0f);
    AnimatorSet animatorSet = new AnimatorSet();
    final ObjectAnimator logoAnimator = ObjectAnimator.ofFloat(binding.logo, "alpha",
      0f, 1f);
    logoAnimator.setDuration(1000);

    final AnimatorSet textAnimatorSet = new AnimatorSet();
    ObjectAnimator textAnimator = ObjectAnimator.ofFloat(binding.text, "alpha",
      0f, 1f);
    textAnimator.setDuration(1000);
    ObjectAnimator textTranslateAnimator = ObjectAnimator.ofFloat(binding.text, "translationY",
      translateYdp, 0f);
    textTranslateAnimator.setDuration(1000);

    textAnimatorSet.playTogether(textAnimator, textTranslateAnimator);
    // The text fade and slide start together only after the 1000 ms logo fade, so the whole
    // sequence lasts about 2000 ms.
    animatorSet.play(textAnimatorSet).after(logoAnimator);
    animatorSet.start();
    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // The hand-off here needs an ad that arrived during the animation and a place that is
        // still allowed to show an ad.
        if (!adReady || nativeAd == null || !AdManager.shouldShowAd("AD_SPLASH")) {
          return;
        }

        adShown = true;
        SplashAdActivity.pendingAd = nativeAd;
        SplashAdActivity.start(SplashActivity.this, navAction);
        overridePendingTransition(R.anim.splash_ad_open_in, R.anim.splash_ad_open_out);
        finish();
      }
    });

    binding.getRoot().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        // The listener removes itself, so the 4000 ms timeout is posted once and is timed from the
        // first draw rather than from onCreate.
        binding.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);
        handler.postDelayed(timeoutRunnable, 4000);
        // Returning false cancels this draw pass.
        return false;
      }
    });

    if (AdManager.shouldShowAd("AD_SPLASH")) {
      AdManager.getInstance().inflateAdWithListener(this, "AD_SPLASH", false, new EmptyAdListener() {
        @Override
        public void onAdLoaded(DcNativeAd ad) {
          super.onAdLoaded(ad);

          // Ads that arrive after leaving has begun, null ads and ads with an empty title are
          // ignored.
          if (adShown || ad == null || TextUtils.isEmpty(ad.getAdTitle())) {
            return;
          }

          // Storing the ad stops the timeout from navigating; the hand-off then happens at once if
          // the animation has finished, otherwise adReady defers it to the animation end listener.
          nativeAd = ad;

          // show ad
          if (!animatorSet.isRunning()) {
            adShown = true;
            // pendingAd is static and is read in SplashAdActivity.onCreate, so it has to be set
            // before the activity is started.
            SplashAdActivity.pendingAd = ad;
            SplashAdActivity.start(SplashActivity.this, navAction);
            overridePendingTransition(R.anim.splash_ad_open_in, R.anim.splash_ad_open_out);
            finish();
          } else {
            adReady = true;
          }
        }

        @Override
        public void onAdLoadError(DcNativeAd ad, AdError error) {
          super.onAdLoadError(ad, error);
        }
      });
    }

    setupShortcuts();
  }

  private void setupShortcuts() {
    // setup shortcuts
    binding.getRoot().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        binding.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);

        // While the new-shortcut mark is unset, the old HomeActivity shortcut is removed and the
        // app shortcut is re-added pointing at SplashActivity along with the feature shortcuts;
        // the mark is set last.
        if (!AppPrefs.hasNewAutoInstallShortcut()) {
          ShortcutUtils.removeShortcut(SplashActivity.this, getString(R.string.app_name), HomeActivity.class);
          AppPrefs.clearAutoInstallShortcut();

          ShortcutUtils.addShortcut(SplashActivity.this, getString(R.string.app_name), SplashActivity.class,
            R.mipmap.ic_launcher);
          ShortcutHelper.installPrimaryShortcuts(SplashActivity.this);
          ShortcutHelper.installSecondaryShortcuts(SplashActivity.this);
          AppPrefs.markNewAutoInstallShortcut();
        }

        return false;
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removing the timeout stops it from opening HomeActivity after this splash has already been
    // destroyed, for example after an ad hand-off.
    handler.removeCallbacks(timeoutRunnable);
  }
}
