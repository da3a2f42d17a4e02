// Stand-in for the weather plugin (com.sydetec.weather): its overlay service; the plugin is not present, so nothing runs.
package com.sydetec.weather.core.service;

import android.content.Context;

public class WeatherService {
    public static void start(Context context) {
    }

    public static void stop(Context context) {
    }

    public static void disable(Context context) {
    }

    public void setVisible(boolean visible) {
    }

    public boolean isReady() {
        return false;
    }

    public void refresh() {
    }
}
