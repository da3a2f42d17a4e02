/*
 * Supplies the weather widget with ads by installing an AdProvider that routes widget ad requests
 * to the app's AdManager. Only the AD_WEATHER_PLUGIN position is recognised, and it maps to
 * itself; provideAd and isAdEnabled both pass their position through toAdPosition first.
 */
package com.sydetec.burst.cleaner.config;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sydetec.ad.Ad;
import com.sydetec.burst.cleaner.ad.AdManager;
import com.sydetec.weather.widget.WeatherWidgetManager;
import com.sydetec.weather.widget.ad.AdProvider;

public class WeatherPluginRegistrar {
    public static void registerWeatherPlugin(Context appContext) {
        WeatherWidgetManager.setAdProvider(new AdProvider() {
            // maps a widget ad position to its ad key
            @NonNull
            public String toAdPosition(String adPos) {
                // Any position other than AD_WEATHER_PLUGIN yields null.
                switch (adPos) {
                    case "AD_WEATHER_PLUGIN":
                        return "AD_WEATHER_PLUGIN";
                }
                return null;
            }

            @NonNull
            @Override
            public Ad provideAd(String adPos) {
                // Unrecognised positions get null instead of an ad from AdManager.
                switch (adPos) {
                    case "AD_WEATHER_PLUGIN":
                        return AdManager.getInstance().getAd(toAdPosition(adPos));
                }
                return null;
            }

            @Override
            public boolean isAdEnabled(String adPos) {
                // For unrecognised positions, toAdPosition gives null, and that null is what
                // AdManager.shouldShowAd receives.
                return AdManager.shouldShowAd(toAdPosition(adPos));
            }
        });
    }
}
