/*
 * Runs the main screen: a two-tab pager under a navigation drawer, plus routing of launch actions
 * to the feature screens. Each intent carries an action string under one extra key. Four feature
 * actions start their screen and request a back-home interstitial. That ad is shown on a later
 * onResume, but only after a StatusHolder bus event has marked a result as reached. Bus
 * subscriptions are active between onCreate and onDestroy and drive the drawer header image,
 * advanced-guide visibility and ad requests. Background services and the upgrade check wait for
 * the first pre-draw pass, and the weather widget is bound only when remote config enables it.
 */
package com.sydetec.burst.cleaner.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.sydetec.ad.AdError;
import com.sydetec.ad.DcAdListener;
import com.sydetec.ad.DcNativeAd;
import com.sydetec.ad.entity.strategy.AdStrategy;
import com.sydetec.billing.BillingActivity;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.activity.AboutActivity;
import com.sydetec.burst.cleaner.activity.ExitActivity;
import com.sydetec.burst.cleaner.activity.SettingActivity;
import com.sydetec.burst.cleaner.activity.WebActivity;
import com.sydetec.burst.cleaner.ad.AdManager;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.battery.BatterySaverActivity;
import com.sydetec.burst.cleaner.component.StickyNotificationService;
import com.sydetec.burst.cleaner.config.AppPrefs;
import com.sydetec.burst.cleaner.config.AppsFlyerHelper;
import com.sydetec.burst.cleaner.config.RemoteConfigHelper;
import com.sydetec.burst.cleaner.databinding.HeaderNavDrawerBindingBase;
import com.sydetec.burst.cleaner.databinding.HomeDrawerBinding;
import com.sydetec.burst.cleaner.junkclean.JunkCleanActivity;
import com.sydetec.burst.cleaner.model.CleanerShareModel;
import com.sydetec.burst.cleaner.model.holder.ReportHolder;
import com.sydetec.burst.cleaner.model.holder.ScanResultHolder;
import com.sydetec.burst.cleaner.model.holder.StatusHolder;
import com.sydetec.burst.cleaner.model.holder.TimeHolder;
import com.sydetec.burst.cleaner.net.ServerUrls;
import com.sydetec.burst.cleaner.net.UpgradeRepository;
import com.sydetec.burst.cleaner.net.model.Upgrade;
import com.sydetec.burst.cleaner.notificationcleaner.NotificationManagerActivity;
import com.sydetec.burst.cleaner.overlay.OverlayPermissionHelper;
import com.sydetec.burst.cleaner.process.CpuCoolerActivity;
import com.sydetec.burst.cleaner.process.PhoneBoostActivity;
import com.sydetec.burst.cleaner.result.ResultActivity;
import com.sydetec.burst.cleaner.view.dialog.RateUsDialog;
import com.sydetec.burst.cleaner.view.dialog.ShareDialog;
import com.sydetec.burst.cleaner.view.dialog.UpgradeDialog;
import com.sydetec.caller.ui.CallerHelper;
import com.sydetec.common.android.AppLauncher;
import com.sydetec.common.android.SystemUtils;
import com.sydetec.suandroidbase.collect.Collector;
import com.sydetec.suandroidbase.keyguard.KeyguardService;
import com.sydetec.suandroidbase.statics.analytics.Analytics;
import com.sydetec.suandroidbase.utils.LogUtils;
import com.sydetec.ui.tablayout.TabLayout;
import com.sydetec.weather.core.service.WeatherService;
import com.sydetec.weather.widget.WeatherWidgetManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Holds the interstitial state, the back-press timer and the weather binding for one instance;
 * lifecycle callbacks, bus events and view listeners all read and change these fields.
 */
public class HomeActivity extends BaseActivity {
    /**
     * Static, so one handler is shared by every instance; its only use is scheduling the delayed
     * interstitial show in onResume.
     */
    private static Handler mainHandler = new Handler();
    private HomeDrawerBinding binding;
    /**
     * Time of the last back press that showed the confirm toast. It starts at 0, so the first
     * premium back press always shows the toast.
     */
    private long lastBackPressTime;

    /**
     * Set only in requestInterstitialAd's load callback; isLoaded is checked before it is shown or
     * replaced.
     */
    private InterstitialAd interstitialAd;
    /**
     * Raised by a StatusHolder bus event and cleared by the next non-premium onResume, whether or
     * not an ad was shown.
     */
    private boolean shouldShowInterstitial = false;

    private ImageView headerImage;
    private WeatherService weatherService;
    /**
     * Stays null when remote config disables the weather plugin at creation, which makes onDestroy
     * skip the unbind.
     */
    private WeatherWidgetManager.WidgetHandle weatherWidgetHandle;

    /**
     * Sends ACTION.EXIT with FLAG_ACTIVITY_CLEAR_TOP; when that intent reaches an instance through
     * onNewIntent, the activity finishes itself.
     */
    public static void startExit(@NonNull Context context) {
        startWithFlags(context, "ACTION.EXIT", Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }


    public static void start(@NonNull Context context, String action) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("extra_nav_action_key", action);
        // A context that is not an Activity has no task to launch into, so FLAG_ACTIVITY_NEW_TASK
        // is required there; CLEAR_TOP is added along with it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    public static void startWithFlags(@NonNull Context context, String action, int flags) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("extra_nav_action_key", action);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // views
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // Registered before any action is handled, so bus events posted by the screens started
        // below reach this instance; unregistered in onDestroy.
        RxBus.get().register(this);

        setupNavigation();
        setupTabs();
        // Handles the action of the launching intent; intents that arrive later go through
        // onNewIntent instead.
        handleIntentAction(getIntent());

        AppsFlyerHelper.trackInstallChannel(this);
        KeyguardService.startKeyguardService(this);
        // Services and the upgrade check run only once the view tree is about to draw its first
        // frame.
        deferStartupWork();

        initWeatherWidget();
        setupAdvancedGuideClick();
    }


    private void initWeatherWidget() {
        // When the plugin is disabled, any running weather service is stopped and no binding is
        // made.
        if (!RemoteConfigHelper.isWeatherPluginEnabled()) {
            WeatherService.stop(this);
            return;
        }
        weatherWidgetHandle = WeatherWidgetManager.bind(HomeActivity.this, new WeatherWidgetManager.WidgetCallback() {
            @Override
            public void onWeatherConnected(WeatherService service) {
                // The flag is read again when the connection arrives; if it is off by then, the
                // service is hidden and not stored.
                if (!RemoteConfigHelper.isWeatherPluginEnabled()) {
                    service.setVisible(false);
                    return;
                }
                HomeActivity.this.weatherService = service;
                // Only a ready service is refreshed. The overlay check passes false: a missing
                // permission opens the request dialog, and a granted one does nothing more.
                if (HomeActivity.this.weatherService.isReady()) {
                    HomeActivity.this.weatherService.refresh();
                    checkOverlayPermission(false);
                }
            }

            @Override
            public void onWeatherDisconnected() {
                HomeActivity.this.weatherService = null;
            }
        });
    }

    /**
     * Trace of the four cases. With start=false and no permission, the dialog opens with request
     * code 100. With start=false and the permission granted, nothing happens. With start=true and
     * the permission granted, the weather service starts. With start=true and no permission, it
     * only logs.
     */
    private void checkOverlayPermission(boolean start) {
        boolean hasOverlay = WeatherWidgetManager.hasOverlayPermission(HomeActivity.this);
        if (hasOverlay || start) {
            if (hasOverlay) {
                if (start) {
                    WeatherService.start(HomeActivity.this);
                }
            } else {
                LogUtils.log("HomeActivity", "Overlay Permissions no granted");
            }
        } else {
            OverlayPermissionHelper.showPermissionDialog(HomeActivity.this, 100);
        }
    }

    private void deferStartupWork() {
        binding
                .getRoot()
                .getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed first, so the body runs once, on the first pre-draw only.
                        binding.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);

                        startBackgroundServices();
                        requestUpgradeCheck();

                        // Returning false cancels this one drawing pass; the next pass draws
                        // normally because the listener is gone.
                        return false;
                    }
                });
    }

    private void startBackgroundServices() {
        // The exit ad is loaded ahead of time for non-premium users only, with no listener
        // attached.
        if (!AppPrefs.isPremiumUser()) {
            AdManager.getInstance().inflateAdWithListener(this, "AD_EXIT", true, null);
        }
        startService(new Intent(this, StickyNotificationService.class));
        CallerHelper.start(this);
    }

    private void setupNavigation() {
        NavigationView.OnNavigationItemSelectedListener listener = new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each branch logs analytics, closes the drawer if it is open, then opens its
                // screen or dialog; unknown ids do nothing.
                switch (item.getItemId()) {
                    case R.id.nav_about:
                        Analytics.logEvent("nav", "click", "about");
                        Analytics.logEvent("nav_click_about", null, null);
                        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                            binding.drawerLayout.closeDrawer(GravityCompat.START);
                        }
                        AboutActivity.start(HomeActivity.this);
                        break;
                    case R.id.nav_billing:
                        Analytics.logEvent("nav_click_remove_ads", null, null);
                        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                            binding.drawerLayout.closeDrawer(GravityCompat.START);
                        }
                        BillingActivity.start(HomeActivity.this);
                        break;
                    case R.id.nav_feedback:
                        Analytics.logEvent("nav", "click", "feedback");
                        Analytics.logEvent("nav_click_feedback", null, null);
                        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                            binding.drawerLayout.closeDrawer(GravityCompat.START);
                        }
                        WebActivity.start(HomeActivity.this, ServerUrls.appendCommonParams("https://app.example/feedback") + "&button=%2300C9B4", getResources().getString(R.string.toolbar_title_feedback));
                        break;
                    case R.id.nav_rate_us:
                        Analytics.logEvent("nav_click_rate_us", null, null);
                        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                            binding.drawerLayout.closeDrawer(GravityCompat.START);
                        }
                        RateUsDialog.showRateUs(HomeActivity.this, null);
                        break;
                    case R.id.nav_settings:
                        Analytics.logEvent("nav", "click", "settings");
                        Analytics.logEvent("nav_click_settings", null, null);
                        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                            binding.drawerLayout.closeDrawer(GravityCompat.START);
                        }
                        SettingActivity.start(HomeActivity.this);
                        break;
                    case R.id.nav_share:
                        Analytics.logEvent("nav", "click", "share");
                        Analytics.logEvent("nav_click_share", null, null);
                        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                            binding.drawerLayout.closeDrawer(GravityCompat.START);
                        }
                        new ShareDialog(HomeActivity.this, new CleanerShareModel()).show();
                        break;

                    default:
                        break;
                }
                // Returning false keeps the tapped item from being displayed as selected.
                return false;
            }
        };

        // A null tint keeps the menu icons in their own colors.
        binding.navigationView.setItemIconTintList(null);
        binding.navigationView.setNavigationItemSelectedListener(listener);

        binding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                Analytics.logEvent("nav", "open", null);
                Analytics.logEvent("nav_open", null, null);
            }
        });

        HeaderNavDrawerBindingBase headerNavDrawerBindingBase = HeaderNavDrawerBindingBase.inflate(
                LayoutInflater.from(this), binding.navigationView, false);
        View headerNav = headerNavDrawerBindingBase.getRoot();
        headerImage = headerNavDrawerBindingBase.imageView;
        // Premium users see the billing bitmap from the start; a ScanResultHolder event sets the
        // same bitmap later.
        if (AppPrefs.isPremiumUser()) {
            headerImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.bg_billing));
        }
        headerNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Header clicks are ignored for premium users, so the billing screen opens only
                // for the others.
                if (!AppPrefs.isPremiumUser()) {
                    Analytics.logEvent("nav", "click", "remove_ads_header");
                    Analytics.logEvent("nav_click_remove_ads_header", "click", "remove_ads_header");
                    BillingActivity.start(HomeActivity.this);
                }
            }
        });
        binding.navigationView.addHeaderView(headerNav);
    }

    private void setupTabs() {

        // The pager gets exactly two pages, which is why tabs 0 and 1 exist below.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(SecondaryFragment.newInstance());

        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager(), fragments);

        binding.content.viewPager.setAdapter(adapter);
        binding.content.tabLayout.setupWithViewPager(binding.content.viewPager);
        // getTabAt is safe only after setupWithViewPager, which creates the tabs from the
        // adapter's pages.
        binding.content.tabLayout.getTabAt(0).setText(R.string.home_tab_primary);
        binding.content.tabLayout.getTabAt(1).setText(R.string.home_tab_secondary);
        binding.content.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Visiting the second tab counts as having seen the guide: the saved flag stops
                // later TimeHolder events from showing it again.
                if (tab.getPosition() == 1) {
                    AppPrefs.setAdvancedGuideShown(true);
                    binding.content.advancedGuideView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    // Hides the advanced guide once it is clicked.
    private void setupAdvancedGuideClick() {
        binding.content.advancedGuideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the same flag as the second tab does, so handleShowAdvancedGuideEvent will
                // not make the guide visible again.
                AppPrefs.setAdvancedGuideShown(true);
                binding.content.advancedGuideView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Collector
                .getInstance()
                .flush();
        RxBus.get().unregister(this);
        // Null when the plugin was disabled at creation, so there is nothing to unbind.
        if (weatherWidgetHandle != null) {
            WeatherWidgetManager.unbind(weatherWidgetHandle);
        }
    }

    @Override
    protected void goBack(boolean closeAsOverlay) {
        // The base class gets the first chance to consume back; only when it declines does the
        // drawer or exit logic run.
        if (!dispatchBack(closeAsOverlay)) {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                if (AppPrefs.isPremiumUser()) {
                    long now = System.currentTimeMillis();
                    // Example: a press at time T shows the toast and stores T. A second press at
                    // T+1500 finishes the activity, while one at T+2500 shows the toast again and
                    // restarts the window.
                    if (now - lastBackPressTime > 2000) {
                        Toast.makeText(this, R.string.toast_confirm_back, Toast.LENGTH_SHORT).show();
                        lastBackPressTime = now;
                    } else {
                        finish();
                    }
                } else {
                    // Non-premium users go to the exit screen instead of finishing here.
                    ExitActivity.start(this);
                }
            }
        }
    }

    @Subscribe
    public void hasRemoveAds(ScanResultHolder resultHolder) {
        // Whatever the ScanResultHolder carries, the drawer header switches to the billing bitmap.
        headerImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.bg_billing));
    }

    public void openDrawer() {
        // Opens only when closed, so repeated calls have no further effect.
        if (!binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    private void requestUpgradeCheck() {
        UpgradeRepository
                .fetchUpgrade()
                .subscribe(
                        // success
                        new Consumer<Upgrade>() {
                            @Override
                            public void accept(Upgrade upgrade) throws Exception {
                                // Drops an empty response or one with no priority, since
                                // handleUpgrade switches on priority and a switch on a null enum
                                // would throw.
                                if (upgrade == null || upgrade.priority == null) return;

                                // Example: with installed version 40, an upgrade of version 40 is
                                // ignored and version 41 goes on to handleUpgrade.
                                if (upgrade.versionCode <= SystemUtils.getVersionCode(HomeActivity.this))
                                    return;

                                handleUpgrade(upgrade);
                            }
                        },
                        // error
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // do nothing.
                            }
                        }
                );
    }

    private void handleUpgrade(Upgrade upgrade) {
        // LOW shows once per version code, NORMAL repeats after an interval, and HIGH shows on
        // every successful check, which happens once per creation of this activity.
        switch (upgrade.priority) {
            case LOW:
                // The dialog is shown before the version is marked, so the mark is stored whatever
                // the user does with the dialog.
                if (!AppPrefs.isVersionLowShown(upgrade.versionCode)) {
                    showUpgradeDialog(upgrade);
                    AppPrefs.markVersionLowShown(upgrade.versionCode);
                }
                break;
            case NORMAL:
                long lastTime = AppPrefs.getLastNormalUpgradeDialogTime(upgrade.versionCode);
                // shown again at most every three days
                if (lastTime + 259200000L <= System.currentTimeMillis()) {
                    showUpgradeDialog(upgrade);
                    AppPrefs.setLastNormalUpgradeDialogTime(upgrade.versionCode, System.currentTimeMillis());
                }
                break;
            case HIGH:
                showUpgradeDialog(upgrade);
                break;
        }
    }

    private void showUpgradeDialog(Upgrade upgrade) {
        final UpgradeDialog dialog = new UpgradeDialog(this);
        // The description becomes the negative label and the title the positive one.
        String btnTxt = upgrade.description;
        dialog
                .setPositiveLabel(upgrade.title)
                .setNegativeLabel("" + btnTxt)
                .setCloseClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.logEvent("upgrade_click_skip", (Map) null);
                        dialog.dismiss();
                    }
                })
                .setIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.logEvent("upgrade_click_upgrade", (Map) null);
                        AppLauncher.openUrl(HomeActivity.this, upgrade.url);
                        dialog.dismiss();
                    }
                });
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reads the same extra key that the start methods write.
        String action = intent.getStringExtra("extra_nav_action_key");
        if (TextUtils.isEmpty(action)) {
            return;
        }

        // ACTION.EXIT calls finish and still reaches handleIntentAction, whose switch has no EXIT
        // case, so nothing more runs. ACTION.HOME returns early and leaves the current screen as
        // it is.
        if (action.equals("ACTION.EXIT")) {
            finish();
        } else {
            if (action.equals("ACTION.HOME")) {
                return;
            }
        }
        handleIntentAction(intent);

    }

    /**
     * Four feature actions show the result ad, request the back-home interstitial, then start
     * their screen. The notification action only starts its screen, and unknown actions are
     * ignored.
     */
    private void handleIntentAction(Intent intent) {
        String action = intent.getStringExtra("extra_nav_action_key");
        if (TextUtils.isEmpty(action)) return;

        switch (action) {
            case "ACTION.BATTERY_SAVER":
                ResultActivity.showResultAd(this);
                requestInterstitialAd();
                BatterySaverActivity.start(this);
                break;
            case "ACTION.CPU_COOLER":
                ResultActivity.showResultAd(this);
                requestInterstitialAd();
                CpuCoolerActivity.start(this);
                break;
            case "ACTION.JUNK_CLEAN":
                ResultActivity.showResultAd(this);
                requestInterstitialAd();
                JunkCleanActivity.start(this);
                break;
            case "ACTION.PHONE_BOOST":
                ResultActivity.showResultAd(this);
                requestInterstitialAd();
                PhoneBoostActivity.start(this);
                break;
            case "ACTION.NOTIFICATION_MANAGER":
                NotificationManagerActivity.start(this);
                break;
        }
    }

    @Subscribe
    public void onReachResult(StatusHolder status) {
        // Only marks the flag; the ad itself is shown on the next onResume, when this screen is
        // back in front.
        shouldShowInterstitial = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Premium users return before the flag is read, so it stays set for them.
        if (AppPrefs.isPremiumUser()) {
            return;
        }
        if (shouldShowInterstitial) {
            // Counts the return from a result screen even when no ad is ready.
            AppPrefs.incrementBackFromResultCount();
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                // A loading screen covers the 2000 ms wait, then is dismissed and the ad shown.
                LoadingInterstitialActivity.start(this);
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LoadingInterstitialActivity.dismiss(HomeActivity.this);
                        interstitialAd.show();
                        Analytics.logEvent("result_interstitial_view");
                    }
                }, 2000);
            }
            // Cleared whether or not an ad was loaded, so one result event yields at most one show
            // attempt.
            shouldShowInterstitial = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code passed to showPermissionDialog; start=true now starts the
        // weather service if the permission was granted.
        if (requestCode == 100) {
            checkOverlayPermission(true);
        }
    }

    public void requestInterstitialAd() {
        // A loaded, not yet shown ad is kept instead of requesting another.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            return;
        }
        // Premium users and a false shouldShowBackHomeAd stop the request before anything is
        // logged.
        if (AppPrefs.isPremiumUser() || !AppPrefs.shouldShowBackHomeAd()) {
            return;
        }
        Analytics.logEvent("result_interstitial_request");
        AdManager.getInstance().inflateAdWithListener(this, "AD_BACK_HOME", false, new DcAdListener() {
            @Override
            public void onAdLoaded(DcNativeAd nativeAd) {
                if (nativeAd != null && nativeAd.getRealSource() != null) {
                    AdStrategy adStrategy = nativeAd.getRealSource();
                    // Only a source whose ad type equals 8 is kept, and its origin ad is cast to
                    // the interstitial type; any other type leaves interstitialAd unchanged.
                    if (adStrategy.getAdType() == 8) {
                        interstitialAd = (InterstitialAd) adStrategy.getOriginAd();
                        // showInterstitial only attaches the listener; the ad is actually shown
                        // from onResume.
                        showInterstitial();
                        Analytics.logEvent("result_interstitial_request_success");
                    }
                }
            }

            @Override
            public void onAdClicked(DcNativeAd nativeAd) {

            }

            @Override
            public void onAdLoadError(DcNativeAd nativeAd, AdError error) {

            }
        });
    }

    private void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.setAdListener(new InterstitialListener());
        }
    }

    @Subscribe
    public void onInterstitialAdRequest(ReportHolder report) {

        // Each ReportHolder event triggers a request, subject to the same early returns.
        requestInterstitialAd();
    }

    @Subscribe
    public void handleShowAdvancedGuideEvent(TimeHolder timeHolder) {
        // The guide is made visible only while the saved flag is unset; a tab visit or guide click
        // sets it.
        if (!AppPrefs.isAdvancedGuideShown()) {
            binding.content.advancedGuideView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static, so it keeps no reference to the activity; it only logs and records analytics, and
     * both clicks and leaving the app log the same click event.
     */
    private static class InterstitialListener extends AdListener {
        @Override
        public void onAdClosed() {
            LogUtils.info("AdManager", "interstitial ad Closed");
            Analytics.logEvent("result_interstitial_close");
        }

        @Override
        public void onAdOpened() {
            LogUtils.info("AdManager", "interstitial ad Opened");
        }

        @Override
        public void onAdClicked() {
            LogUtils.info("AdManager", "interstitial ad Clicked");
            Analytics.logEvent("result_interstitial_click");
        }

        @Override
        public void onAdImpression() {
            LogUtils.info("AdManager", "interstitial ad Impression");
        }

        @Override
        public void onAdLeftApplication() {
            LogUtils.info("AdManager", "interstitial ad LeftApplication");
            Analytics.logEvent("result_interstitial_click");
        }
    }

    @Override
    protected boolean shouldSkipBaseLayout() {
        return true;
    }
}
