/*
 * Starts the service from the intent that start queues, reads notification id 1, and drives it
 * through tap. tap inflates the notification's RemoteViews into a throwaway FrameLayout, clicks
 * one button and idles the looper. Each follow-up service intent goes to the same controller with
 * a rising start id, so one service instance handles everything from posting to cancel.
 */
package com.sydetec.burst.cleaner.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Turning the toolbar on posts the sticky notification; its tool buttons open the splash on the
 * way to their tool, its WiFi button switches WiFi and follows the new state, and cancel stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class StickyToolbarTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void toolbarIsPostedAndItsButtonsWork() {
        // Clearing first means the next started service is the one that start queues.
        shadowOf(app).clearStartedServices();
        StickyNotificationService.start(app);
        ServiceController<StickyNotificationService> service =
                Robolectric.buildService(StickyNotificationService.class, shadowOf(app).getNextStartedService())
                        .create().startCommand(0, 1);
        // The toolbar is expected under notification id 1 and must carry the ongoing flag.
        Notification toolbar = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertTrue((toolbar.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        int[] buttons = {R.id.btn_battery, R.id.btn_clean, R.id.btn_boost, R.id.btn_cpu};
        // Tools are matched to buttons by index: the battery button must carry
        // ACTION.BATTERY_SAVER, and so on.
        String[] tools = {"ACTION.BATTERY_SAVER", "ACTION.JUNK_CLEAN", "ACTION.PHONE_BOOST", "ACTION.CPU_COOLER"};
        for (int i = 0; i < buttons.length; i++) {
            tap(toolbar, buttons[i]);
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(tools[i], opened.getStringExtra("extra_nav_action_key"));
        }

        WifiManager wifi = app.getSystemService(WifiManager.class);
        // WiFi starts off, so the tap has to turn it on for the check below to pass.
        wifi.setWifiEnabled(false);
        // Clearing again makes the next started service the one sent by the WiFi tap.
        shadowOf(app).clearStartedServices();
        tap(toolbar, R.id.btn_wifi);
        // Start ids rise with each command (1, 2, 3, 4), as they would for successive starts of
        // one running service.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        assertTrue(wifi.isWifiEnabled());
        // the system then tells of the new state
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        // Idling delivers the state broadcast, and the service intent it leads to is handed to the
        // controller on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
        // Inflating again shows the icon after the state change; getCreatedFromResId gives the
        // resource the drawable was loaded from.
        View shown = toolbar.contentView.apply(app, new FrameLayout(app));
        assertEquals(R.mipmap.ic_notification_wifi_on,
                shadowOf(((ImageView) shown.findViewById(R.id.image_wifi)).getDrawable()).getCreatedFromResId());

        // turning the toolbar off in settings sends cancel
        StickyNotificationService.cancel(app);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 4);
        // isStoppedBySelf is true only if the service called stopSelf while handling cancel.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    /**
     * Each call inflates a fresh copy, so the click goes through the notification's own pending
     * intents. Idling runs what they post before the caller reads the result.
     */
    private void tap(Notification notification, int button) {
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        shown.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
