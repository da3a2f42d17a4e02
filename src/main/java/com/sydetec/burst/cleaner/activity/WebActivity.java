/*
 * Hosts a WebFragment that receives the url and title extras as its arguments, shows the title on
 * the toolbar and puts a smooth progress bar above the content. updateProgress and showProgress
 * are public entry points for driving the bar. When the bar's smooth animation ends, it fades out
 * over 220 ms and is then reset to 0; showProgress makes it opaque again.
 */
package com.sydetec.burst.cleaner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.fragment.WebFragment;
import com.sydetec.burst.cleaner.view.HorizontalSmoothProgressBar;
import com.sydetec.burst.cleaner.view.SmoothProgressAnimator;

public class WebActivity extends BaseActivity {
  private HorizontalSmoothProgressBar progressBar;

  public static void start(Context context, String url, String title) {
    Intent intent = new Intent(context, WebActivity.class);
    Bundle args = new Bundle();
    args.putString("param_url", url);
    args.putString("param_title", title);
    intent.putExtras(args);

    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_web);

    progressBar = (HorizontalSmoothProgressBar) findViewById(R.id.progress_bar);
    progressBar.setOnFinishListener(new SmoothProgressAnimator.OnFinishListener() {
      @Override
      public void onFinish() {
        ViewCompat.animate(progressBar)
          .alpha(0.0f)
          .setDuration(220)
          .setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
              progressBar.smoothProgressTo(0);
            }
          });
      }
    });

    // On first creation the fragment is added; after recreation the fragment manager restores the
    // existing one, so only the title is set again and no second fragment is added.
    if (savedInstanceState == null) {
      loadWebFragment(getIntent());
    } else {
      String title = getIntent().getStringExtra("param_title");
      if (title != null) {
        setTitle(title);
      }
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // Each new intent adds another WebFragment under the same "fragment_web" tag inside
    // content_view.
    loadWebFragment(intent);
  }

  @Override
  protected boolean shouldSkipBaseLayout() {
    return false;
  }

  @Override
  protected void goBack(boolean onKeyDown) {
    // Back goes to the web page history first; the base back handling runs only when there is
    // nothing to go back to. With no fragment, the base back handling runs.
    WebFragment webFragment = (WebFragment) getSupportFragmentManager().findFragmentByTag("fragment_web");
    if (webFragment == null) {
      super.goBack(onKeyDown);
    } else {
      if (!webFragment.navigateBack(onKeyDown)) {
        super.goBack(onKeyDown);
      }
    }
  }

  private void loadWebFragment(Intent intent) {
    String title = intent.getStringExtra("param_title");
    if (title != null) {
      setTitle(title);
    }

    WebFragment fragment = new WebFragment();
    // The whole extras bundle, including param_url and param_title, becomes the fragment's
    // arguments.
    fragment.setArguments(intent.getExtras());
    getSupportFragmentManager().beginTransaction().add(R.id.content_view, fragment, "fragment_web").commit();
  }

  public void updateProgress(int newProgress) {
    progressBar.setProgress(newProgress);
  }

  public void showProgress(int targetProgress) {
    // Alpha goes back to 1 because the finish listener leaves the bar faded out to 0.
    ViewCompat.setAlpha(progressBar, 1.0f);
    progressBar.smoothProgressTo(targetProgress);
  }
}
