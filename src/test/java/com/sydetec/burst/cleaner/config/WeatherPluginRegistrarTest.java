/*
 * Checks the ad provider that application start hands to the weather widget. The provider returns
 * an AdGroup named after the requested placement and keeps it enabled until a monthly subscription
 * is set. The @After resets that flag so later tests do not start as premium.
 */
package com.sydetec.burst.cleaner.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sydetec.ad.AdGroup;
import com.sydetec.billing.BillingPrefs;
import com.sydetec.burst.cleaner.OptimizeApplication;
import com.sydetec.weather.widget.WeatherWidgetManager;
import com.sydetec.weather.widget.ad.AdProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = OptimizeApplication.class)
public class WeatherPluginRegistrarTest {

    @After
    public void endPremium() {
        BillingPrefs.setMonthlySubscribed(false);
    }

    @Test
    public void appStartHandsTheWidgetItsAdGroupUntilTheUserIsPremium() {
        // The application registered the plugin's ad provider when it started.
        AdProvider provider = WeatherWidgetManager.getAdProvider();

        assertEquals("AD_WEATHER_PLUGIN", ((AdGroup) provider.provideAd("AD_WEATHER_PLUGIN")).getAdName());
        assertTrue(provider.isAdEnabled("AD_WEATHER_PLUGIN"));

        BillingPrefs.setMonthlySubscribed(true);
        // The same provider object is asked again after the flag flips, so isAdEnabled must read
        // the subscription on each call rather than once at registration.
        assertFalse(provider.isAdEnabled("AD_WEATHER_PLUGIN"));
    }
}
