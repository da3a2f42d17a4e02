/*
 * Feeds app-install attribution to AppsFlyerLib in two independent steps. startAppsFlyer registers
 * a listener that, when install conversion data arrives, logs the af_status value to Analytics and
 * records in AppPrefs whether the install was organic. trackInstallChannel reads the advertising
 * ID on an RxJava computation thread. It then, on the main thread, hands that ID and the device ID
 * to AppsFlyerLib and starts tracking.
 */
package com.sydetec.burst.cleaner.config;

import android.annotation.SuppressLint;
import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.sydetec.burst.cleaner.OptimizeApplication;
import com.sydetec.burst.cleaner.R;
import com.sydetec.common.android.SystemUtils;
import com.sydetec.suandroidbase.statics.analytics.Analytics;
import com.sydetec.suandroidbase.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Stores install status in AppPrefs and passes device identifiers on through AppsFlyerLib.
 */
public class AppsFlyerHelper {

    /**
     * The application context is passed to AppsFlyerLib.init so the listener holds no reference to a
     * caller's activity.
     */
    public static void startAppsFlyer(Context context) {
        // Only install conversion data is acted on; the other three callbacks are empty, so
        // attribution failures are dropped without logging.
        com.appsflyer.AppsFlyerConversionListener conversionListener = new com.appsflyer.AppsFlyerConversionListener() {
            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {

            }

            @Override
            public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
                // Scans every key but acts only on af_status; if that key is absent, nothing is
                // logged or stored.
                for (String attrName : conversionData.keySet()) {
                    if (!"af_status".equals(attrName)) {
                        continue;
                    }
                    String status = conversionData.get(attrName);
                    Analytics.logEvent("attribution", status);
                    // The comparison ignores case, so organic and ORGANIC both count as organic.
                    // Any other status, including null, is treated as non-organic and sets the
                    // AppsFlyer flag.
                    if (!"Organic".equalsIgnoreCase(status)) {
                        LogUtils.debug("AppsFlyerHelper", "===I am note OrganicUser====");
                        AppPrefs.markAppsFlyerSet();
                    } else {
                        LogUtils.debug("AppsFlyerHelper", "===I am OrganicUser====");
                    }

                    AppPrefs.setOrganicUser("Organic".equalsIgnoreCase(status));
                }
            }

            @Override
            public void onInstallConversionFailure(String errorMessage) {
            }

            @Override
            public void onAttributionFailure(String errorMessage) {

            }

        };
        AppsFlyerLib.getInstance().init(context.getString(R.string.appsflyer_dev_key), conversionListener, context.getApplicationContext());
    }

    /**
     * The Disposable returned by subscribe is not kept, which is why the CheckResult lint warning
     * is suppressed; the chain cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    public static void trackInstallChannel(Context appContext) {
        Context context = appContext.getApplicationContext();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> obs) {
                try {
                    // An exception from getAdvertisingId is forwarded as onError and reaches the
                    // logging error consumer, so sendAttributionData is skipped.
                    String attribution = SystemUtils.getAdvertisingId(context);
                    obs.onNext(attribution);
                    obs.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    obs.onError(e);
                }
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String attribution) {
                sendAttributionData(context, attribution);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtils.error("AppsFlyerHelper", "error:" + throwable.getMessage());
            }
        });
    }

    /**
     * The device ID goes to setAndroidIdData and the advertising ID becomes the customer user ID,
     * both before startTracking is called. Tracking starts with the application instance rather
     * than the passed context.
     */
    private static void sendAttributionData(Context context, String attribution) {
        AppsFlyerLib.getInstance().setAndroidIdData(SystemUtils.getDeviceId(context));
        AppsFlyerLib.getInstance().setCustomerUserId(attribution);
        AppsFlyerLib.getInstance().startTracking(OptimizeApplication.getInstance());
    }
}
