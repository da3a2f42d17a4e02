/*
 * Checks on a Robolectric-built settings screen that turning the notification switch off writes
 * false under notification_switch and sends a cancel request to the sticky notification service.
 */
package com.sydetec.burst.cleaner.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.sydetec.burst.cleaner.activity.SettingActivity;
import com.sydetec.burst.cleaner.component.StickyNotificationService;
import com.sydetec.burst.cleaner.tools.ToolsTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void switchingTheToolbarOffStoresItAndCancelsTheStickyNotification() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Services started while the screen was set up are dropped, so the next started service
        // read below is the one the tap caused.
        shadowOf(activity.getApplication()).clearStartedServices();

        ToolsTestSupport.tapSwitch(activity, "notification_switch");

        // The default of true means this only passes if the tap really stored false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("notification_switch", true));
        Intent sent = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(StickyNotificationService.class.getName(), sent.getComponent().getClassName());
        assertEquals("cancel", sent.getStringExtra("action"));
    }
}
