package com.sydetec.burst.cleaner.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;

import com.sydetec.burst.cleaner.activity.SettingActivity;
import com.sydetec.burst.cleaner.component.StickyNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void switchingTheToolbarOffStoresItAndCancelsTheStickyNotification() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingsFragment fragment = (SettingsFragment) activity.getFragmentManager()
                .findFragmentById(com.sydetec.burst.cleaner.R.id.content_frame);
        SwitchPreference toolbar = (SwitchPreference) fragment.findPreference("notification_switch");
        while (shadowOf(activity.getApplication()).getNextStartedService() != null) { }

        // what a tap on the switch row does (TwoStatePreference.onClick)
        if (toolbar.getOnPreferenceChangeListener().onPreferenceChange(toolbar, !toolbar.isChecked())) {
            toolbar.setChecked(!toolbar.isChecked());
        }

        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("notification_switch", true));
        Intent sent = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(StickyNotificationService.class.getName(), sent.getComponent().getClassName());
        assertEquals("cancel", sent.getStringExtra("action"));
    }
}
