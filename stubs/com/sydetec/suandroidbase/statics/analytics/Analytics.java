// Stand-in for the analytics service behind the base library's event facade: events go nowhere.
package com.sydetec.suandroidbase.statics.analytics;

import android.app.Activity;

import java.util.Map;

public class Analytics {

    public static void track(String event) {
    }

    public static void trackEvent(String event) {
    }

    public static void trackPage(Activity activity, String page) {
    }

    public static void logEvent(String event) {
    }

    /**
     * params is a Map of event parameters or a single value.
     */
    public static void logEvent(String event, Object params) {
    }

    public static void logEvent(String category, String action, String label) {
    }

    public static void logSimpleEvent(String event) {
    }

    public static void logEventParams(String event, Map params) {
    }

    public static void logAction(String category, String action, String label) {
    }

    public static void sendEvent(String event, String value) {
    }

    public static void sendEventWithParams(String event, String key, String value) {
    }
}
