/*
 * Lists apps the user can choose to protect, using LockListPresenter and LockPrivacyAdapter, and
 * takes the user through granting usage access. openProtection deletes the stored LockApp rows,
 * opens the usage-access settings on API 21 and above, and starts pattern setup. When relaunched
 * with IS_REFRESH true, onNewIntent reopens the settings and shows the grant guide 500 ms later.
 * The guide's GrantGuideEvent starts a 200 ms poll. Once access is granted, the poll saves the
 * selected apps as lockable in one transaction and relaunches this screen with IS_REFRESH false,
 * which finishes it and opens LockAppListActivity in refresh mode.
 */
package com.sydetec.applocker.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.sydetec.applocker.R;
import com.sydetec.applocker.adapter.LockPrivacyAdapter;
import com.sydetec.applocker.binding.PrivacyListBindingBase;
import com.sydetec.applocker.mvp.contract.LockListContract;
import com.sydetec.applocker.mvp.presenter.LockListPresenter;
import com.sydetec.applocker.model.LockApp;
import com.sydetec.applocker.model.event.GrantGuideEvent;
import com.sydetec.applocker.security.UsageAccessHelper;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

import java.util.List;

public class LockPrivacyActivity extends AppCompatActivity implements LockListContract.View2 {

    /**
     * Static, so every instance shares one handler, and the runnables it holds keep a reference to
     * the instance that posted them.
     */
    private static Handler handler = new Handler();
    private PrivacyListBindingBase binding;
    private LockListContract.Presenter presenter;
    private LockPrivacyAdapter adapter;

    /**
     * Running total of vertical scroll in pixels, built from the dy deltas; it drives the header
     * fade.
     */
    private int scrollOffset = 0;

    public static void start(Context context) {
        Analytics.track("applock_list_unable_view");
        Intent intent = new Intent(context, LockPrivacyActivity.class);
        context.startActivity(intent);
    }

    public static void startWithRefresh(Context context, boolean wasIntent) {
        Intent intent = new Intent(context, LockPrivacyActivity.class);
        intent.putExtra("IS_REFRESH", wasIntent);
        // CLEAR_TOP removes any activities stacked above an existing instance of this screen, such
        // as the grant guide.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lock_privacy);
        presenter = new LockListPresenter(this);
        binding.setViewModel(presenter);
        setupRecycler();
        presenter.start();
        // The bus is registered last, so a GrantGuideEvent can only arrive after the presenter and
        // adapter exist.
        RxBus.get().register(this);
    }

    private void setupRecycler() {
        adapter = new LockPrivacyAdapter(presenter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // The header starts with a count of 0 until the presenter reports the real selection
        // through showSelectedCount.
        binding.privacyDesc.setText(Html.fromHtml(getResources().getString(R.string.lock_privacy_hint_title,
                0)));
        binding.titleText.setText(getResources().getString(R.string.lock_protect, 0));

        // Fades the header out over the first 48dp of scrolling.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
                int scrollY = com.sydetec.common.android.DisplayUtils.dpToPx(LockPrivacyActivity.this, 48.0F);
                // For example, at density 3 the threshold is 144 px: an offset of 72 gives
                // (144-72)/144 = 0.5, an offset of 0 gives full opacity, and anything past 144
                // gives 0.
                float alpha = scrollOffset > scrollY ? 0 : (float) (scrollY - scrollOffset) / scrollY;
                binding.privacyLayout.setAlpha(alpha);
            }
        });
    }

    @Override
    public void showLoading() {
        binding.swipeLayout.setRefreshing(true);
    }

    @Override
    public void showSelectedCount(int count) {
        // The first count report also ends the loading spinner and turns off pull-to-refresh.
        binding.swipeLayout.setRefreshing(false);
        binding.swipeLayout.setEnabled(false);
        binding.privacyDesc.setText(Html.fromHtml(getResources().getString(R.string.lock_privacy_hint_title,
                count)));
        binding.titleText.setText(getResources().getString(R.string.lock_protect, count));
        binding.titleText.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateItem(LockApp app) {
        adapter.updateApp(app);
        // The selected count is read again from the presenter after each toggle, so the
        // description and title match the list.
        binding.privacyDesc.setText(Html.fromHtml(getResources().getString(R.string.lock_privacy_hint_title,
                presenter.getSelectedCount())));
        binding.titleText.setText(getResources().getString(R.string.lock_protect, presenter.getSelectedCount()));
    }

    @Override
    public void showItems(List<LockApp> apps) {
        adapter.setApps(apps);
    }

    public void resumeAfterGrant() {
        scheduleRefresh();
    }

    @Override
    public void openProtection() {
        // Every stored LockApp row is deleted before the settings open, so the poll later saves
        // back only the current selections.
        new Delete().from(LockApp.class).execute();
        // The usage-access settings screen is opened only on API 21 and above; below that, only
        // pattern setup starts.
        if (Build.VERSION.SDK_INT >= 21) {
            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        }
        PatternSetActivity.start(this, 232);
    }

    private void scheduleRefresh() {
        // Removing pending callbacks first keeps a single poll chain running even if the event
        // arrives more than once.
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 200L);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A true flag on API 21 and above goes round the grant loop again; every other case
        // finishes this screen and opens the app list in refresh mode, which skips the unlock
        // step.
        if (intent.getBooleanExtra("IS_REFRESH", false)) {
            if (Build.VERSION.SDK_INT >= 21) {
                startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LockGrantGuideActivity.start(LockPrivacyActivity.this);
                    }
                }, 500L);
            } else {
                finish();
                LockAppListActivity.startRefresh(this);
            }
        } else {
            finish();
            LockAppListActivity.startRefresh(this);
        }
    }

    // Polls until usage access is granted, then locks the selected apps.
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Access is checked every 200 ms; once it is granted, saving waits a further 300 ms.
            if (UsageAccessHelper.hasUsageAccess(LockPrivacyActivity.this)) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // All selected apps are saved inside one transaction, and endTransaction
                        // runs in finally so the transaction is closed even when a save throws.
                        ActiveAndroid.beginTransaction();
                        try {
                            for (LockApp app : presenter.getItems()) {
                                if (app.selected) {
                                    app.lockable = true;
                                    app.save();
                                }
                            }
                            ActiveAndroid.setTransactionSuccessful();
                        } finally {
                            ActiveAndroid.endTransaction();
                        }
                        Analytics.track("applock_get_permission_success");
                        // Passing false sends onNewIntent down the path that opens the app list.
                        LockPrivacyActivity.startWithRefresh(LockPrivacyActivity.this, false);
                    }
                }, 300L);
            } else {
                // The runnable reposts itself, so the chain stops only when access is granted or
                // onDestroy removes it.
                handler.postDelayed(this, 200L);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events reaching a destroyed instance, and removing the runnable
        // stops the poll.
        RxBus.get().unregister(this);
        handler.removeCallbacks(refreshRunnable);
    }

    @Subscribe
    public void onGrantGuide(GrantGuideEvent event) {
        resumeAfterGrant();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
