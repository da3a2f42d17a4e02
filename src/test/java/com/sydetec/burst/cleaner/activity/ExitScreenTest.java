/*
 * Checks the way out of Home. Back on Home opens the exit screen. The exit button then sends Home
 * an intent with CLEAR_TOP, and because Home is declared singleTop that intent reaches the running
 * Home through newIntent and makes it finish.
 */
package com.sydetec.burst.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.home.HomeActivity;
import com.sydetec.burst.cleaner.tools.ToolsTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {

    @Test
    public void backFromHomeOpensTheExitScreenAndConfirmingEndsHome() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Drops whatever Home started during setup, so the started-activity queue holds only what
        // the back press triggers.
        shadowOf(home).clearNextStartedActivities();

        home.onBackPressed();
        ExitActivity screen = ToolsTestSupport.startedScreen(ExitActivity.class);
        screen.findViewById(R.id.exit_button).performClick();
        Intent toHome = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        assertTrue((toHome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // singleTop: the system hands the CLEAR_TOP intent to the running Home's onNewIntent
        ActivityInfo info = home.getPackageManager().getActivityInfo(toHome.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode);
        // The intent goes to the existing controller rather than to a newly built Home, which lets
        // isFinishing be checked on the same instance that was set up above.
        controller.newIntent(toHome);

        assertTrue(home.isFinishing());
    }
}
