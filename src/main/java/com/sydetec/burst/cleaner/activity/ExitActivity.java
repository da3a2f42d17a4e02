/*
 * Shows one ad layout through data binding and asks the base class to skip its own layout; tapping
 * the exit button hands control to HomeActivity.startExit.
 */
package com.sydetec.burst.cleaner.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.databinding.AdCardBinding2;
import com.sydetec.burst.cleaner.home.HomeActivity;

/**
 * 只展示一个exit ad，用户点击之后跳转到home页
 */
public class ExitActivity extends BaseActivity {
  /**
   * Held from setContentView so the exit button's click listener can be attached right after
   * inflation.
   */
  private AdCardBinding2 binding;

  public static void start(Context context) {
    context.startActivity(new Intent(context, ExitActivity.class));
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_exit_ad);
    binding.exitButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only HomeActivity's exit path is started here; this activity does not call finish
        // itself.
        HomeActivity.startExit(v.getContext());
      }
    });
  }

  @Override
  protected boolean shouldSkipBaseLayout() {
    return true;
  }
}
