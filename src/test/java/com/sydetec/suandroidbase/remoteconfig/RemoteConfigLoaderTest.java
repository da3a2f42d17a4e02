/*
 * Checks that RemoteConfigLoader.fetchConfig, given the app's defaults resource and 0, runs its
 * callback once the main looper is idle and leaves those defaults readable from
 * FirebaseRemoteConfig.
 */
package com.sydetec.suandroidbase.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sydetec.burst.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigLoaderTest {

    @Test
    public void fetchAnswersWithTheAppDefaultsAndRunsTheCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // FirebaseRemoteConfig.getInstance needs a default FirebaseApp, so it is initialized
        // first.
        FirebaseApp.initializeApp(activity);
        // An AtomicBoolean is a final holder that the anonymous Runnable can set.
        final AtomicBoolean applied = new AtomicBoolean();

        RemoteConfigLoader.fetchConfig(activity, R.xml.remote_config_defaults, 0, new Runnable() {
            @Override
            public void run() {
                applied.set(true);
            }
        });
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(applied.get());
        // Both expected values come from the defaults resource.
        assertEquals(3600L, FirebaseRemoteConfig.getInstance().getLong("install_dialog_show_gap"));
        assertTrue(FirebaseRemoteConfig.getInstance().getBoolean("remove_ads_card_enable"));
    }
}
