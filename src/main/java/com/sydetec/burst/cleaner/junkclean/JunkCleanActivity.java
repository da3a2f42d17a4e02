/*
 * Shows the junk scan and clean screen. It builds the bound layout and the list, creates and
 * starts the presenter, and then applies whatever the presenter pushes through the view interface.
 * When the scan ends, showCleanDone shrinks the header; when that animation finishes,
 * beginCleaning hands control back through presenter.cancelScan, which removes the items one by
 * one. setLoading then posts the jump to the result screen and closes this one. Back navigation is
 * ignored once cleaning has begun.
 */
package com.sydetec.burst.cleaner.junkclean;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.databinding.JunkCleanBinding;
import com.sydetec.burst.cleaner.model.HEALTH_LEVEL;
import com.sydetec.burst.cleaner.result.ResultActivity;
import com.sydetec.burst.cleaner.view.animator.ListItemAnimator;
import com.sydetec.common.android.DisplayUtils;

import java.util.List;

public class JunkCleanActivity extends BaseActivity implements JunkContract.JunkView {
    /**
     * The handler is static, so its posted runnables are not tied to any one activity instance;
     * the runnables therefore check isDestroyed themselves.
     */
    private static Handler handler = new Handler();
    private JunkCleanBinding binding;
    private JunkAdapter adapter;
    private JunkContract.Presenter presenter;
    /**
     * Set in beginCleaning and never reset; goBack reads it to ignore back presses while items are
     * being removed.
     */
    private boolean cleaningStarted;

    public static void start(Context context) {
        Intent intent = new Intent(context, JunkCleanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the presenter is bound and started, because the
        // presenter's callbacks write to binding views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_junk_clean);
        //Get Presenter instance.
        presenter = new JunkCleanPresenter(this);
        //Data binding.
        binding.setJunkInfo(presenter);

        // initList runs before presenter.start because later callbacks such as showJunkItems call
        // methods on the adapter.
        initList();

        presenter.start();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new JunkAdapter();
        binding.recyclerView.setAdapter(adapter);

        //Set custom item animator.
        ListItemAnimator itemAnimator = new ListItemAnimator();
        binding.recyclerView.setItemAnimator(itemAnimator);
    }

    @Override
    public void showSummary(String size, String unit) {
        //Update scan and clean summary.
        binding.scanSize.setText(String.valueOf(size));
        binding.scanSizeUnit.setText(unit);
        // During the scan, the scan figure and the clean figure both show the running total;
        // during removal, showMessage overwrites the clean figure with the remaining size.
        binding.cleanSize.setText(String.valueOf(size));
        binding.cleanSizeUnit.setText(unit);
    }

    @Override
    public void showMessage(String message, String title) {
        // Called during removal with the remaining size already split into number and unit; it
        // shows the progress views again and switches the hint to the text for what is left.
        binding.scanCleanHint.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.scanCleanProgress.setVisibility(View.VISIBLE);
        binding.cleanSize.setText(message);
        binding.cleanSizeUnit.setText(title);
        binding.cleanFoundLeftHint.setText(R.string.junk_clean_left);
    }

    @Override
    public void showTitle(String packageName) {
        binding.scanCleanProgress.setText(packageName);
    }

    @Override
    public void showScanProgress(int progress) {
        binding.progressBar.setProgress(progress);
    }

    /**
     * Marks the app cache stage complete by swapping its spinner for the done view. The presenter
     * calls it when system junk results start and again at the end.
     */
    @Override
    public void showEmpty() {
        //Update loading state.
        binding.appCacheProgress.setVisibility(View.GONE);
        binding.appCacheComplete.setVisibility(View.VISIBLE);
    }

    /**
     * Marks the system junk stage complete. It is called when memory results start and again at
     * the end.
     */
    @Override
    public void showCleaning() {
        //Update loading state.
        binding.systemJunkProgress.setVisibility(View.GONE);
        binding.systemJunkComplete.setVisibility(View.VISIBLE);

    }

    /**
     * Marks the memory cache stage complete; the presenter calls it only from onComplete.
     */
    @Override
    public void hideLoading() {
        //Update loading state.
        binding.memoryCacheProgress.setVisibility(View.GONE);
        binding.memoryCacheComplete.setVisibility(View.VISIBLE);

    }

    /**
     * Runs once scanning ends. It hides the scan views, fades in the clean layout, then shrinks
     * the top layout before removal begins.
     */
    @Override
    public void showCleanDone() {
        binding.scanProgressLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.scanCleanHint.setVisibility(View.GONE);
        binding.scanCleanProgress.setVisibility(View.GONE);
        binding.scanLayout.setVisibility(View.GONE);

        //Clean done.
        binding.scanCleanHint.setText(R.string.junk_clean_clean_hint);
        binding.cleanLayout.animate().alpha(1.0f).start();

        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.topLayout.getLayoutParams();
        // Animates the top layout's height from 284 dp down to 204 dp, converted to pixels, over
        // 500 ms, and writes each frame's value into the layout params.
        ValueAnimator topAnimator = ValueAnimator.ofInt(DisplayUtils.dpToPx(this, 284.0F),
                DisplayUtils.dpToPx(this, 204.0F));
        topAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layoutParams.height = (int) animation.getAnimatedValue();
                binding.topLayout.setLayoutParams(layoutParams);
                binding.topLayout.requestLayout();

                // Removing the listener at the final fraction means beginCleaning starts once, at
                // the end of the shrink.
                if (animation.getAnimatedFraction() == 1) {
                    animation.removeUpdateListener(this);
                    beginCleaning();
                }
            }
        });
        topAnimator.setDuration(500);
        topAnimator.start();
    }

    /**
     * Fades out the scan progress area, moves the list to translationY 0, then waits 1 s. After
     * that it resets the bar and calls presenter.cancelScan, which removes the items.
     */
    private void beginCleaning() {
        //Fade out top layout.
        cleaningStarted = true;
        binding.scanProgressLayout.animate().alpha(0).withEndAction(new Runnable() {
            @Override
            public void run() {
                //Move recycler view.
                binding.recyclerView.animate().translationY(0).start();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //Reset progress
                        binding.progressBar.setProgress(0);
                        presenter.cancelScan();
                    }
                }, 1000);

            }
        }).start();
    }

    @Override
    public void showJunkCount(int progress) {
        // Animates the bar from its current progress to the given value over 500 ms with
        // deceleration; the presenter passes 300 for a full bar.
        binding.progressBar.clearAnimation();
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(binding.progressBar, "progress", progress);
        progressAnimator.setDuration(500);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.start();
    }

    @Override
    public void showJunkItems(List<JunkItem> items) {
        adapter.setItems(items);
    }

    @Override
    public void showJunkItem(JunkItem junkItem) {
        // Used during removal: the item is taken out of the list, not added.
        adapter.removeItem(junkItem);
    }

    /**
     * Empties the list once removal has finished.
     */
    @Override
    public void showNoJunk() {
        adapter.clearItems();
    }

    /**
     * true is the recently-cleaned path: it waits 1 s and passes no size. false waits 500 ms,
     * records the clean time and passes the presenter's formatted total.
     */
    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The static handler can run this after the activity is gone; in that case the
                    // result screen is not started.
                    if (isDestroyed()) {
                        return;
                    }

                    String hint = getString(R.string.junk_clean_fast_clean_result_hint);
                    ResultActivity.showJunkCleanResult(getContext(), hint,
                            null);
                    JunkCleanActivity.this.finish();
                }
            }, 1000);

        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed()) {
                        return;
                    }

                    // The clean time is recorded only on this path, after a real removal, and not
                    // on the recently-cleaned path.
                    JunkPrefs.recordCleanTime();
                    String hint = getString(R.string.junk_clean_clean_result_hint, presenter.getTitle());
                    ResultActivity.showJunkCleanResult(getContext(), hint,
                            presenter.getTitle());
                    JunkCleanActivity.this.finish();
                }
            }, 500);
        }
    }

    @Override
    public void showHealthLevel(HEALTH_LEVEL level) {
        // Swaps the background image to match the level; any level not listed leaves the image
        // unchanged.
        switch (level) {
            case HEALTH:
                binding.bgHealth.setImageResource(R.drawable.bg_scan_health);
                break;
            case HEAVY:
                binding.bgHealth.setImageResource(R.drawable.bg_scan_heavy);
                break;
            case LAG:
                binding.bgHealth.setImageResource(R.drawable.bg_scan_lag);
                break;
            default:
                break;
        }
    }

    @Override
    protected void goBack(boolean transitionAnimation) {
        // Once removal has started, back presses are ignored, so the user cannot leave partway
        // through the timed removal.
        if (cleaningStarted) {
            return;
        }

        super.goBack(transitionAnimation);
    }

    @Nullable
    @Override
    public String getLabel() {
        return null;
    }

    @Override
    protected boolean shouldSkipBaseLayout() {
        return true;
    }

    @Override
    public Context getContext() {
        // The activity itself is the context the presenter uses to build its scanners and read
        // strings.
        return this;
    }
}
