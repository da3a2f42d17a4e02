/*
 * Shows a three-second countdown after a boosted app has been launched, then closes itself. A
 * ValueAnimator runs linearly from 0 to 300 over 3000 ms, and each frame derives both the
 * countdown digit and the hint number from the current value.
 */
package com.sydetec.burst.cleaner.gameboost;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.animation.LinearInterpolator;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.databinding.CountDownTextBinding;

public class GameBoostFloatActivity extends BaseActivity {
    private CountDownTextBinding binding;
    /**
     * Static, so one Handler is shared by every instance of this screen.
     */
    private static Handler handler = new Handler();

    public static void start(Context context) {
        Intent intent = new Intent(context, GameBoostFloatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected boolean shouldSkipBaseLayout() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_game_boost_float);

        // The range is seconds times 100, so each second of the animation covers 100 values.
        ValueAnimator animator = ValueAnimator.ofInt(0, 3 * 100);
        animator.setDuration(3 * 1000).setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        int animatedValue = (int) valueAnimator.getAnimatedValue();
                        // Integer division turns the value into the digit: 0 to 99 shows 3, 100 to
                        // 199 shows 2, 200 to 299 shows 1, and 300 shows 0.
                        binding.countDownView.setText(3 - animatedValue / 100 + "");

                        // The value divided by 3 runs from 0 at the start to 100 at the end; for
                        // example, 150 gives 50.
                        String hint = getResources().getString(
                                R.string.game_boost_boosted_hint,
                                animatedValue / 3);
                        binding.countDownHint.setText(hint);

                        if (animatedValue == 300) {
                            // Closing half a second after the last frame leaves the final digit
                            // and hint on screen briefly.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    GameBoostFloatActivity.this.finish();
                                }
                            }, 500);
                        }
                    }
                });
        animator.start();
    }

    /**
     * Overridden with an empty body, so the base class's goBack behaviour does not run for this
     * screen.
     */
    @Override
    protected void goBack(boolean isGoToMainAct){

    }
}
