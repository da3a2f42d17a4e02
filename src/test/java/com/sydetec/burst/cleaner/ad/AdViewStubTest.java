package com.sydetec.burst.cleaner.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sydetec.billing.BillingPrefs;
import com.sydetec.burst.cleaner.OptimizeApplication;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.ad.view.ResultAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = OptimizeApplication.class)
public class AdViewStubTest {

    @After
    public void endPremium() {
        BillingPrefs.setYearlySubscribed(false);
    }

    @Test
    public void resultSlotGetsNoFillAndHidesWhileCardsStayUsable() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        // The result screen's slot: placement created at inflation, shown by its entrance animation.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adPlacement, "AD_RESULT")
                .addAttribute(R.attr.showImmediate, "false").build();
        AdViewStub slot = new AdViewStub(activity, attrs);
        page.addView(slot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final boolean[] clicked = {false};
        Button card = new Button(activity);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked[0] = true;
            }
        });
        page.addView(card);
        activity.setContentView(page);
        ResultAdView adCard = (ResultAdView) slot.getChildAt(0);

        slot.loadAd();
        assertEquals("AD_RESULT@0", adCard.getCacheUniqueId());
        assertEquals(View.VISIBLE, adCard.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, adCard.getVisibility());
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        assertEquals(0, slot.getMeasuredHeight());
        assertTrue(card.performClick());
        assertTrue(clicked[0]);
    }

    @Test
    public void premiumUserGetsCollapsedStubWithoutPlacement() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingPrefs.setYearlySubscribed(true);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adPlacement, "AD_RESULT").build();

        AdViewStub slot = new AdViewStub(activity, attrs);

        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(0, slot.getChildCount());
    }
}
