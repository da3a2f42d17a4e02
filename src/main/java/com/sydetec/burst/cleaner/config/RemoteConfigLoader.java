/*
 * Starts a remote config fetch through the shared base loader with the app's XML defaults, passing
 * a callback that applies the values. The callback disables the weather service when its flag is
 * off, copies the AdMob app ID into AppPrefs and initialises CloudConfigManager with the ads index
 * key.
 */
package com.sydetec.burst.cleaner.config;

import android.app.Activity;

import com.sydetec.ad.cloudconfig.CloudConfigManager;
import com.sydetec.burst.cleaner.R;
import com.sydetec.weather.core.service.WeatherService;

/**
 * load the remote config
 */
public class RemoteConfigLoader {
    public static void fetchRemoteConfig(final Activity activity) {
        com.sydetec.suandroidbase.remoteconfig.RemoteConfigLoader.fetchConfig(activity, R.xml.remote_config_defaults, 0, new Runnable() {
            @Override
            public void run() {
                // The callback captures the activity, but applyRemoteConfig uses only its
                // application context.
                applyRemoteConfig(activity);
            }
        });
    }

    private static void applyRemoteConfig(Activity activity) {
        if (!RemoteConfigHelper.isWeatherPluginEnabled()) {
            // disable weather plugin
            WeatherService.disable(activity.getApplicationContext());
        }

        // set admob app ID
        AppPrefs.setAdmobAppId(RemoteConfigHelper.getAdmobAppId());

        // configure the cloud config with the ads index key
        CloudConfigManager.getInstance().init(new CloudConfigManager.Options().setRemoteKey(getAdsIndexKey()));
    }

    private static String getAdsIndexKey() {
        return "REMOTE_KEY_ADS_INDEX";
    }
}
