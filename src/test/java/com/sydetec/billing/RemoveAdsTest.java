/*
 * Drives HomeActivity and BillingActivity against an in-process IInAppBillingService.Stub bound
 * for the Play billing intent. The billing screen must show the yearly offer, and a cancelled
 * purchase must change nothing. A purchase result built from the service's own purchase data must
 * then mark the user premium. Afterwards Back on Home must show the confirm toast without starting
 * an activity.
 */
package com.sydetec.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.config.AppPrefs;
import com.sydetec.burst.cleaner.home.HomeActivity;
import com.sydetec.burst.cleaner.tools.ToolsTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    @After
    public void tearDown() {
        // BillingPrefs keeps its preferences across tests in this JVM
        BillingPrefs.setMonthlySubscribed(false);
        BillingPrefs.setYearlySubscribed(false);
    }

    @Test
    public void billingShowsUnpaidAndTheTestsOwnPurchaseRemovesTheAds() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        IInAppBillingService.Stub play = new IInAppBillingService.Stub();
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        // Any bindService call with this intent connects to play under the given component name.
        shadowOf(home.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName("com.android.vending", "Billing"), play);
        // Idling lets the connection callback run, so billing is bound before the drawer is used.
        shadowOf(Looper.getMainLooper()).idle();
        NavigationView drawer = home.findViewById(R.id.navigation_view);

        // the drawer header is the remove-ads prompt
        drawer.getHeaderView(0).performClick();
        BillingActivity billing = ToolsTestSupport.startedScreen(BillingActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        TextView buy = billing.findViewById(R.id.btn_remove_ads);
        assertEquals(home.getString(R.string.billing_remove_ads_yearly), buy.getText().toString());

        // the stand-in sells nothing: no purchase screen, still unpaid; a cancelled purchase brings no data
        ShadowToast.reset();
        buy.performClick();
        // This is the result for request code 1999 with RESULT_CANCELED and no data, as when the
        // purchase screen is backed out of.
        billing.onActivityResult(1999, Activity.RESULT_CANCELED, null);
        // No IntentSender request means the click launched no purchase screen.
        assertNull(shadowOf(billing).getLastIntentSenderRequest());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(AppPrefs.isPremiumUser());

        // the test's own purchase, answered as the Play purchase screen answers the app
        play.addPurchase("sku_yearly");
        // Reads the purchase JSON back through getPurchases with API version 3 and type "subs",
        // taking the first entry.
        String purchase = play.getPurchases(3, billing.getPackageName(), "subs", null)
                .getStringArrayList("INAPP_PURCHASE_DATA_LIST").get(0);
        // The same request code now carries RESULT_OK and the purchase string, which is what marks
        // the yearly subscription.
        billing.onActivityResult(1999, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", purchase));

        assertTrue(BillingPrefs.isYearlySubscribed());
        assertTrue(AppPrefs.isPremiumUser());
        // Home: the header no longer offers remove-ads, and Back skips the exit ad screen for the toast
        shadowOf(home).clearNextStartedActivities();
        // The queue was cleared just before, so any activity found after this came from the header
        // click or Back.
        drawer.getHeaderView(0).performClick();
        home.onBackPressed();
        // Neither the header click nor Back may start an activity.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.toast_confirm_back), ShadowToast.getTextOfLatestToast());
    }
}
