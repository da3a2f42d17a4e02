// Stand-in for the weather plugin (com.sydetec.weather): widget binding; keeps the host's ad provider, never connects a weather service.
package com.sydetec.weather.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.sydetec.weather.core.service.WeatherService;
import com.sydetec.weather.widget.ad.AdProvider;

public class WeatherWidgetManager {
    private static AdProvider adProvider;

    public static void setAdProvider(AdProvider provider) {
        adProvider = provider;
    }

    public static AdProvider getAdProvider() {
        return adProvider;
    }

    public static WidgetHandle bind(Activity activity, WidgetCallback callback) {
        return new WidgetHandle(callback);
    }

    public static void unbind(WidgetHandle handle) {
    }

    public static boolean hasOverlayPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static class WidgetHandle {
        private final WidgetCallback callback;

        WidgetHandle(WidgetCallback callback) {
            this.callback = callback;
        }
    }

    public interface WidgetCallback {
        void onWeatherConnected(WeatherService service);

        void onWeatherDisconnected();
    }
}
