package com.sydetec.burst.cleaner.ad;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydetec.billing.BillingPrefs;
import com.sydetec.burst.cleaner.OptimizeApplication;
import com.sydetec.burst.cleaner.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = OptimizeApplication.class)
public class AdViewStubTest {

    @After
    public void endPremium() {
        BillingPrefs.setYearlySubscribed(false);
    }

    @Test
    public void premiumUserGetsCollapsedStubWithoutPlacement() {
        // The main looper stays idle: the app's purchase query, which sets the flags from the billing
        // service on a worker thread, does not start and cannot undo the purchase set here.
        Context context = RuntimeEnvironment.getApplication();
        BillingPrefs.setYearlySubscribed(true);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adPlacement, "AD_RESULT").build();

        AdViewStub slot = new AdViewStub(context, attrs);

        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(0, slot.getChildCount());
    }
}
