/*
 * Opens the junk clean result screen the way the tool does, then checks the ad slot, the tool
 * cards and the rate-us prompt. showJunkCleanResult sets the preferences and Firebase Remote
 * Config defaults, and counts one earlier result. It then takes the intent the entry point started
 * and builds the activity from it, waiting until the rate-us dialog is the latest dialog. One test
 * dismisses that dialog and follows a card to another tool. The other rates with five stars and
 * then with three.
 */
package com.sydetec.burst.cleaner.tools;

import static com.sydetec.burst.cleaner.tools.ToolsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.activity.WebActivity;
import com.sydetec.burst.cleaner.ad.view.ResultAdView;
import com.sydetec.burst.cleaner.config.AppPrefs;
import com.sydetec.burst.cleaner.databinding.ResultPageBaseBinding;
import com.sydetec.burst.cleaner.process.PhoneBoostActivity;
import com.sydetec.burst.cleaner.result.ResultActivity;
import com.sydetec.burst.cleaner.view.dialog.RateUsDialog;
import com.sydetec.burst.cleaner.view.dialog.RateUsFiveStarDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the junk clean result as the tool does, and waits for its cards and the rate-us prompt. */
    private ResultActivity showJunkCleanResult() throws Exception {
        // the defaults the splash screen sets, and one result seen before: the prompt's turn
        ToolsTestSupport.forgetLastRuns(AppPrefs.class);
        FirebaseApp.initializeApp(context);
        // The defaults come from the remote_config_defaults XML resource, with FirebaseApp
        // initialized first so getInstance can be called.
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults);
        AppPrefs.incrementResultShowCount();
        ResultActivity.showJunkCleanResult(context, "30.00 MB of junk cleaned", "30.00 MB");
        // The entry point starts the activity from the application context, so its intent is read
        // from the application's shadow rather than an activity's.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        // The prompt appears after the screen opens, so the test waits for it.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RateUsDialog);
        return activity;
    }

    @Test
    public void theAdSlotGetsNoFillAndHidesWhileTheCardsLeadToTheOtherTools() throws Exception {
        ResultActivity activity = showJunkCleanResult();
        ResultPageBaseBinding binding = ToolsTestSupport.contentBinding(activity);
        // the entrance asked the result placement for an ad; none fills
        ResultAdView ad = (ResultAdView) binding.adView.getChildAt(0);
        assertEquals("AD_RESULT", ad.getAdPlace());
        assertEquals(View.GONE, ad.getVisibility());
        // No ad fills, so the ad view is gone and its container has no height. After a junk clean
        // result, the junk clean card is gone while the app lock card shows.
        assertEquals(0, binding.adView.getHeight());
        assertEquals(View.GONE, binding.cardJunkClean.getVisibility());
        assertEquals(View.VISIBLE, binding.cardAppLock.getVisibility());
        // The prompt is dismissed before the card is clicked.
        ShadowDialog.getLatestDialog().dismiss();

        binding.cardPhoneBoost.findViewById(R.id.action).performClick();
        assertEquals(PhoneBoostActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The card's action button starts the phone boost screen and finishes the result screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fiveStarsLeadToTheStorePageAndFewerToTheFeedbackPage() throws Exception {
        ResultActivity activity = showJunkCleanResult();
        Dialog rateUs = ShadowDialog.getLatestDialog();
        ViewGroup stars = rateUs.findViewById(R.id.rating_bar);
        // Child 4 is the fifth star, which replaces the prompt with the five-star dialog.
        stars.getChildAt(4).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateUsFiveStarDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The store intent is read from the application's shadow. The data string is passed as the
        // failure message, so a failed check prints the URL.
        assertTrue(store.getDataString(), store.getDataString().endsWith("details?id=" + context.getPackageName()));

        RateUsDialog.showRateUs(activity, null);
        rateUs = ShadowDialog.getLatestDialog();
        ((ViewGroup) rateUs.findViewById(R.id.rating_bar)).getChildAt(2).performClick();
        rateUs.findViewById(R.id.btn_submit).performClick();
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), feedback.getComponent().getClassName());
    }
}
