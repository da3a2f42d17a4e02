/*
 * Shows the chosen app's icon and a countdown, then launches that app and opens the floating
 * countdown screen. The package name travels in the PACKAGE_NAME extra. A Runnable on a shared
 * static Handler reposts itself each second while counting remainingSeconds down, and onDestroy
 * removes it so that a closed screen does not launch the app.
 */
package com.sydetec.burst.cleaner.gameboost;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.databinding.LoadingIndicatorBinding;
import com.sydetec.common.android.AppLauncher;

public class GameBoostLaunchActivity extends BaseActivity {
    private static Handler handler = new Handler();
    private LoadingIndicatorBinding binding;
    /**
     * Starting at 6, the countdown shows 6, 5, 4, 3, 2, 1 and 0, and launches on the run that
     * shows 0, about six seconds after the first run.
     */
    private int remainingSeconds = 6;
    private Runnable countdownRunnable;

    public static void start(Context context, String packageName) {
        Intent intent = new Intent(context, GameBoostLaunchActivity.class);
        intent.putExtra("PACKAGE_NAME", packageName);
        context.startActivity(intent);
    }

    @Override
    protected boolean shouldSkipBaseLayout() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_game_boost_launch);

        final String packageName = getIntent().getStringExtra("PACKAGE_NAME");
        final PackageManager pm = this.getPackageManager();
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            binding.icon.setImageDrawable(appInfo.loadIcon(pm));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is missing, the icon stays unset and the countdown still runs.
            e.printStackTrace();
        }

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                String hint = getResources().getString(R.string.game_boost_boost_hint, remainingSeconds);
                binding.countDownText.setText(hint);

                if (remainingSeconds > 0) {
                    // The text is set before the decrement, so each run shows the value it started
                    // with.
                    handler.postDelayed(this, 1000);
                    remainingSeconds -= 1;
                } else {
                    finish();
                    AppLauncher.launchApp(GameBoostLaunchActivity.this, packageName);

                    // end up float window
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This Runnable is a separate object from countdownRunnable, so the
                            // removeCallbacks in onDestroy does not cancel it, and the float
                            // screen opens 500 ms after the launch even though this activity has
                            // finished.
                            GameBoostFloatActivity.start(GameBoostLaunchActivity.this);
                        }
                    }, 500);
                }
            }
        };

        // The first run comes 100 ms after onCreate, once the layout has been set.
        handler.postDelayed(countdownRunnable, 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(countdownRunnable);
    }
}
