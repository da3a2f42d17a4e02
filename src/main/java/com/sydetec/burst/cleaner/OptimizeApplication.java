/*
 * Application entry point that sets up crash reporting and attribution in every process that
 * starts it. Only in the main process does it also set up ads, battery monitoring, the database,
 * the cleaner engine and other modules, and schedule an app-start action. At startup it binds the
 * Play billing service once; on connection, queryPurchases reads owned subscriptions on an io
 * thread, rewrites the BillingPrefs flags, posts ScanResultHolder on RxBus and unbinds on
 * completion or error. A battery receiver keeps batteryTemperature current and posts each reading
 * as a CountHolder. The static instance field is set in onCreate and shared through getInstance.
 */
package com.sydetec.burst.cleaner;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.activeandroid.ActiveAndroid;
import com.android.vending.billing.IInAppBillingService;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.hwangjr.rxbus.RxBus;
import com.sydetec.ad.DcAdNetWork;
import com.sydetec.ad.cloudconfig.CloudConfig;
import com.sydetec.billing.BillingPrefs;
import com.sydetec.burst.cleaner.ad.AdUnitIds;
import com.sydetec.burst.cleaner.ad.CallerAdProvider;
import com.sydetec.burst.cleaner.component.CommonIntentService;
import com.sydetec.burst.cleaner.config.AppPrefs;
import com.sydetec.burst.cleaner.config.AppsFlyerHelper;
import com.sydetec.burst.cleaner.config.WeatherPluginRegistrar;
import com.sydetec.burst.cleaner.model.holder.CountHolder;
import com.sydetec.burst.cleaner.model.holder.ScanResultHolder;
import com.sydetec.burst.cleaner.net.ServerUrls;
import com.sydetec.burst.cleaner.net.UpgradeApi;
import com.sydetec.cleaner.engine.appinfo.AppInfoManager;
import com.sydetec.common.android.SystemUtils;
import com.sydetec.suandroidbase.collect.BaseApplication;
import com.sydetec.suandroidbase.collect.TaskExecutor;
import com.sydetec.suandroidbase.network.RetrofitFactory;

import io.fabric.sdk.android.Fabric;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class OptimizeApplication extends BaseApplication {
    /**
     * Set at the start of onCreate; getInstance returns null before that.
     */
    private static OptimizeApplication instance;
    private UpgradeApi apiService;
    /**
     * Whole degrees Celsius, updated on the main thread by batteryReceiver and read through
     * getBatteryTemperature.
     */
    private int batteryTemperature = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getInstance and the delayed runnable below already see this object.
        instance = this;

        Fabric.with(this, new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder().disabled(false).build())
                .build());

        AppsFlyerHelper.startAppsFlyer(this);

        // Everything in this block runs only when isMainProcess returns true, so other processes
        // skip ads, billing and the engines.
        if (isMainProcess()) {
            checkVersionChange();
            // init Ads sdk
            DcAdNetWork.getInstance().init(this, new DcAdNetWork.Config()
                    .debug(false)
                    .admobConfig(AdUnitIds.getAdAppId()));
            registerBatteryReceiver();

            // init activeAndroid
            ActiveAndroid.initialize(this);

            // mobpower
            com.mobpower.api.c.a(this, "YOUR_MOBPOWER_APP_ID", "YOUR_MOBPOWER_APP_KEY");

            // Starts the asynchronous purchase check; its result reaches BillingPrefs through
            // billingConnection and queryPurchases, not through this call.
            bindBillingService();

            com.sydetec.applocker.AppLocker.init(this, "YOUR_GOOGLE_CLIENT_ID", "YOUR_GOOGLE_API_KEY");

            // weather plugin
            WeatherPluginRegistrar.registerWeatherPlugin(this);

            AppInfoManager.getInstance(this).init();
            com.sydetec.cleaner.engine.CleanerEngine.getInstance(this).init();
            com.sydetec.cleaner.engine.CleanerEngine.setDebug(false);

            // do start app action
            TaskExecutor.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        CommonIntentService.startAction(instance,
                                "com.junk.cache.booster.cleaner.optimizer.applock.master.action.APP_START");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1500);

            // init caller app necessary thing
            com.sydetec.caller.ui.CallerManager.init(this, CallerAdProvider.class);
        }
    }

    /**
     * Refreshes the cloud config once per installed version change, for example a stored code of
     * 41 against an installed 42. It then stores the new code so later launches skip the refresh.
     */
    private void checkVersionChange() {
        if (AppPrefs.getAppVersionCode() != SystemUtils.getVersionCode(this)) {
            CloudConfig.refresh(this);
            AppPrefs.setAppVersionCode(SystemUtils.getVersionCode(this));
        }
    }

    /**
     * Each connection triggers one purchase query, which unbinds this connection when done; a
     * disconnect needs no action because no service reference is kept.
     */
    ServiceConnection billingConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            IInAppBillingService mService = IInAppBillingService.Stub.asInterface(service);
            queryPurchases(mService);

        }
    };

    @Override
    protected boolean isCrashlyticsEnabled() {
        return true;
    }

    @Override
    protected boolean isAnalyticsEnabled() {
        return true;
    }

    @Override
    public boolean isAdEnabled() {
        return false;
    }

    private void bindBillingService() {
        Intent inAppService = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        inAppService.setPackage("com.android.vending");
        bindService(inAppService, billingConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Creates the Retrofit service on first call and reuses it afterwards.
     */
    public UpgradeApi getApi() {
        if (apiService == null) {
            apiService = RetrofitFactory.createService(instance, ServerUrls.getServerUrl(), false, UpgradeApi.class);
        }
        return apiService;
    }

    public static OptimizeApplication getInstance() {
        return instance;
    }

    /**
     * The IPC call runs on Schedulers.io and the observer runs on the main thread. The Observable
     * emits no items, only completion or an error, and both paths end by unbinding
     * billingConnection.
     */
    private void queryPurchases(final IInAppBillingService billingService) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                try {
                    // Uses API version 3 and subscriptions only, with a null continuation token,
                    // so this reads a single page of results.
                    Bundle ownedItems = billingService.getPurchases(3, getPackageName(), "subs", null);
                    int response = ownedItems.getInt("RESPONSE_CODE");
                    // A nonzero response code, like a RemoteException below, goes to onError and
                    // leaves the stored flags as they were.
                    if (response != 0) {
                        emitter.onError(new Throwable("response error"));
                        return;
                    }
                    ArrayList<String> ownedSkus =
                            ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> purchaseDataList =
                            ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatureList =
                            ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    String continuationToken =
                            ownedItems.getString("INAPP_CONTINUATION_TOKEN");

                    // No owned subscriptions clears both flags, so a subscription no longer
                    // returned here is forgotten on the next launch.
                    if (ownedSkus == null || ownedSkus.size() == 0) {
                        BillingPrefs.setMonthlySubscribed(false);
                        BillingPrefs.setYearlySubscribed(false);
                        emitter.onComplete();
                        return;
                    }

                    // A non-empty list only sets flags to true: with just "sku_yearly" owned, the
                    // yearly flag becomes true and the monthly flag keeps its stored value. Each
                    // recognised sku posts a ScanResultHolder.
                    for (int i = 0; i < ownedSkus.size(); ++i) {
                        String sku = ownedSkus.get(i);
                        if (sku.equals("sku_monthly")) {
                            BillingPrefs.setMonthlySubscribed(true);
                            RxBus.get().post(new ScanResultHolder());
                        } else if (sku.equals("sku_yearly")) {
                            BillingPrefs.setYearlySubscribed(true);
                            RxBus.get().post(new ScanResultHolder());
                        }
                    }

                    emitter.onComplete();
                } catch (RemoteException e) {
                    emitter.onError(new Throwable("remoteException"));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer value) {
                        // no values are emitted
                    }

                    @Override
                    public void onError(Throwable e) {
                        // unbindService can throw if the connection is no longer bound, so
                        // failures are only printed.
                        try {
                            unbindService(billingConnection);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        Log.e("OptimizeApplication", e.toString());
                    }

                    @Override
                    public void onComplete() {
                        try {
                            unbindService(billingConnection);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    private void registerBatteryReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            filter.addAction(Intent.ACTION_BATTERY_LOW);
            filter.addAction(Intent.ACTION_BATTERY_OKAY);
            // ACTION_BATTERY_CHANGED is sticky, so registering delivers the latest battery state
            // straight away; the low and okay actions reach onReceive but change nothing.
            registerReceiver(batteryReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // EXTRA_TEMPERATURE is in tenths of a degree Celsius: 312 becomes 31.2 and rounds
                // to 31, and a missing extra gives 0.
                batteryTemperature = Math.round(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) * 0.1f);
                RxBus.get().post(new CountHolder(batteryTemperature));
            }
        }
    };

    /**
     * Returns 0 until the first battery-changed broadcast arrives.
     */
    public int getBatteryTemperature() {
        return batteryTemperature;
    }
}
