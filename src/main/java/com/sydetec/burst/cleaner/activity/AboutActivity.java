/*
 * Shows the about screen: it sets the title and layout, writes the app version into a text view,
 * and underlines a link view that opens a terms page in WebActivity, with the URL passed through
 * ServerUrls.appendCommonParams first. The screen keeps the base layout and reports a fixed label
 * through LabelProvider.
 */
package com.sydetec.burst.cleaner.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.common.LabelProvider;
import com.sydetec.burst.cleaner.net.ServerUrls;
import com.sydetec.common.android.SystemUtils;

public class AboutActivity extends BaseActivity implements LabelProvider {
  public static void start(Context context) {
    context.startActivity(new Intent(context, AboutActivity.class));
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.toolbar_title_about);
    setContentView(R.layout.activity_about);
    showVersion();

    TextView privacyPolicyView = (TextView) findViewById(R.id.privacy_policy_view);
    // OR-ing the underline flag into the current paint flags keeps any flags the view already had
    // and only adds underlining.
    privacyPolicyView.setPaintFlags(privacyPolicyView.getPaintFlags() |
      Paint.UNDERLINE_TEXT_FLAG);
    privacyPolicyView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        WebActivity.start(v.getContext(),
          ServerUrls.appendCommonParams("https://legal.example/terms/CCAB5A6DCDC91419"), "Terms");
      }
    });
  }

  @Override
  protected boolean shouldSkipBaseLayout() {
    return false;
  }

  private void showVersion() {
    // The version name is shown with a leading "v", so a version name of 1.2 is displayed as v1.2.
    String version = SystemUtils.getVersionName(this);
    ((TextView) findViewById(R.id.version_view)).setText("v" + version);
  }

  @Nullable
  @Override
  public String getLabel() {
    return "About";
  }
}
