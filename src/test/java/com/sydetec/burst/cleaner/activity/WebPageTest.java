/*
 * Opens the in-app web page from About's privacy policy row and checks how back and recreation
 * treat the page's fragment tagged "fragment_web". openTermsFromAbout clicks the row, checks that
 * the intent targets WebActivity with a param_url extra under the terms path, and builds
 * WebActivity from that same intent. Each test starts from the activity it returns.
 */
package com.sydetec.burst.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.sydetec.burst.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private WebActivity openTermsFromAbout() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.privacy_policy_view).performClick();
        Intent sent = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), sent.getComponent().getClassName());
        // Only the prefix is checked, so whatever follows it in the address may vary without
        // failing the test.
        assertTrue(sent.getStringExtra("param_url").startsWith("https://legal.example/terms/"));
        return Robolectric.buildActivity(WebActivity.class, sent).setup().get();
    }

    @Test
    public void termsPageLoadsAndBackLeavesIt() {
        WebActivity web = openTermsFromAbout();
        assertNotNull(web.getSupportFragmentManager().findFragmentByTag("fragment_web"));
        assertFalse(web.isFinishing());

        web.onBackPressed();

        assertTrue(web.isFinishing());
    }

    @Test
    public void backWithoutWebFragmentLeavesInsteadOfLooping() {
        WebActivity web = openTermsFromAbout();
        Fragment fragment = web.getSupportFragmentManager().findFragmentByTag("fragment_web");
        // commitNow removes the fragment at once, so the back press below runs with no web
        // fragment present at all.
        web.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();

        web.onBackPressed();

        assertTrue(web.isFinishing());
    }

    @Test
    public void turningTheScreenKeepsOnePage() {
        // recreate destroys and rebuilds the activity as a screen rotation would. Fragments
        // restored from saved state and any newly added page would both carry the tag, so counting
        // the tag catches a doubled page.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, openTermsFromAbout().getIntent())
                .setup().recreate().get();
        int pages = 0;
        for (Fragment fragment : web.getSupportFragmentManager().getFragments()) {
            // Calling equals on the literal also copes with fragments whose tag is null; each
            // match adds one.
            pages += "fragment_web".equals(fragment.getTag()) ? 1 : 0;
        }
        assertEquals(1, pages);
    }
}
