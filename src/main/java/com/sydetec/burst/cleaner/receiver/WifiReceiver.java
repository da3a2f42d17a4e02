package com.sydetec.burst.cleaner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.sydetec.burst.cleaner.component.StickyNotificationService;

/**
 * Registered by StickyNotificationService for WIFI_STATE_CHANGED; passes the settled state on so
 * the toolbar's WiFi icon follows it.
 */
public class WifiReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
        if (state == WifiManager.WIFI_STATE_ENABLED) {
            StickyNotificationService.updateWifiState(context, true);
        } else if (state == WifiManager.WIFI_STATE_DISABLED) {
            StickyNotificationService.updateWifiState(context, false);
        }
    }
}
