/*
 * Shows the splash ad that the caller left in the static pendingAd field, placed at the bottom of
 * the ad container, and then opens HomeActivity with the nav action it received. The ad layout is
 * revealed 2000 ms after creation, which starts a 3000 ms countdown that fills the jump progress
 * view and navigates when it ends. Tapping the layout, or pressing back once it is visible,
 * navigates early and cancels the countdown; onDestroy removes the pending reveal and cancels the
 * countdown.
 */
package com.sydetec.burst.cleaner.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sydetec.ad.DcNativeAd;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.ad.view.AdSplashView;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.databinding.JumpAdLayoutBinding;
import com.sydetec.burst.cleaner.home.HomeActivity;

public class SplashAdActivity extends BaseActivity {
  private static Handler handler = new Handler();
  /**
   * Must be set by the caller before start; onCreate binds whatever ad it holds into the splash ad
   * view.
   */
  public static DcNativeAd pendingAd;
  private JumpAdLayoutBinding binding;
  private String navAction;
  private boolean adShown = false;

  private CountDownTimer countDownTimer = new CountDownTimer(3000, 50) {
    @Override
    public void onTick(long millisUntilFinished) {
      // Progress is the elapsed fraction: with 1500 ms left, (3000 - 1500) / 3000 = 0.5, updated
      // about every 50 ms.
      binding.jumpAdView.setProgress((3000.0f - millisUntilFinished) / 3000.0f);
    }

    @Override
    public void onFinish() {
      // The last tick comes before zero, so progress is set to full explicitly before leaving.
      binding.jumpAdView.setProgress(1.0F);
      HomeActivity.start(SplashAdActivity.this, navAction);
      finish();
    }
  };

  private Runnable showAdRunnable = new Runnable() {
    @Override
    public void run() {
      adShown = true;
      binding.adLayout.setVisibility(View.VISIBLE);
      countDownTimer.start();
    }
  };

  @Override
  protected boolean shouldSkipBaseLayout() {
    return true;
  }

  @Override
  protected void goBack(boolean onKeyDown) {
    // Back does nothing until the ad is revealed; after that it leaves for HomeActivity and
    // cancels the countdown so onFinish cannot open HomeActivity a second time.
    if (adShown) {
      HomeActivity.start(this, navAction);
      finish();

      if (countDownTimer != null) {
        countDownTimer.cancel();
      }
    }
  }

  public static void start(@NonNull Context context, String action) {
    Intent intent = new Intent(context, SplashAdActivity.class);
    intent.putExtra("extra_nav_action_key", action);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_ad_splash);

    navAction = getIntent().getStringExtra("extra_nav_action_key");
    if (TextUtils.isEmpty(navAction)) {
      navAction = "ACTION.HOME";
    }

    AdSplashView adSplashView = AdSplashView.inflate(binding.adContainer);
    adSplashView.setAdPlace("AD_SPLASH");
    // The container is emptied before the ad view is added with bottom gravity, so the ad view is
    // its only child.
    binding.adContainer.removeAllViews();
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.BOTTOM;
    binding.adContainer.addView(adSplashView, params);

    adSplashView.bindNativeAd(pendingAd);

    // The ad stays hidden for 2000 ms, and only then does the countdown begin.
    handler.postDelayed(showAdRunnable, 2000);
    binding.adLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        HomeActivity.start(SplashAdActivity.this, navAction);
        finish();

        if (countDownTimer != null) {
          countDownTimer.cancel();
        }
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    handler.removeCallbacks(showAdRunnable);

    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }
}
