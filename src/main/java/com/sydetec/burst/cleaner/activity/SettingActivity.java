/*
 * Hosts a SettingsFragment in the base layout's content frame under the settings title, and
 * reports a fixed label through LabelProvider.
 */
package com.sydetec.burst.cleaner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.fragment.SettingsFragment;
import com.sydetec.burst.cleaner.common.LabelProvider;

public class SettingActivity extends BaseActivity implements LabelProvider {
  public static void start(Context context) {
    context.startActivity(new Intent(context, SettingActivity.class));
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setTitle(getResources().getString(R.string.settings_title));
    SettingsFragment settingsFragment = new SettingsFragment();
    // replace keeps a single settings fragment in content_frame; it runs on every onCreate, so
    // after recreation a fresh fragment takes the place of the one the platform fragment manager
    // restored.
    getFragmentManager().beginTransaction().replace(R.id.content_frame, settingsFragment).commit();
  }

  @Override
  protected boolean shouldSkipBaseLayout() {
    return false;
  }

  @Nullable
  @Override
  public String getLabel() {
    return "Settings";
  }
}
