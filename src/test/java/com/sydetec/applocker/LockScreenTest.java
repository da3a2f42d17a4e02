/*
 * Each test initializes AppLocker and saves the pattern 0125, then drives a lock screen through
 * Robolectric. One test draws patterns on AppLockActivity and checks finishing and the last
 * broadcast. The other walks the forgot-pattern dialog to its toast.
 */
package com.sydetec.applocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.sydetec.applocker.activity.PatternUnlockActivity;
import com.sydetec.applocker.prefs.LockPrefs;
import com.sydetec.burst.cleaner.applock.AppLockActivity;
import com.sydetec.burst.cleaner.tools.ToolsTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private static final String NOTES = "org.example.notes";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppLocker.init(app, "client-id", "api-key");
        LockPrefs.savePattern("0125");
    }

    private static void idle(long ms) {
        // Runs the main-looper tasks that fall due within ms, so delayed pattern checks get to
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void onlyTheRightPatternOpensTheLockedAppAndTellsTheService() {
        // The action and EXTRA_PACKAGE_NAME name the app this lock screen guards.
        Intent intent = new Intent("com.sydetec.applock").setPackage(app.getPackageName())
                .putExtra("EXTRA_PACKAGE_NAME", NOTES);
        AppLockActivity lock = Robolectric.buildActivity(AppLockActivity.class, intent).setup().get();

        // Dots 0, 3, 6, 7 do not match the saved 0, 1, 2, 5, so the lock screen must stay open.
        PatternDrawing.draw(lock.findViewById(R.id.pattern_lock_view), 0, 3, 6, 7);
        idle(300);
        assertFalse(lock.isFinishing());

        // Dots 0, 1, 2, 5 spell the saved "0125".
        PatternDrawing.draw(lock.findViewById(R.id.pattern_lock_view), 0, 1, 2, 5);
        idle(300);
        assertTrue(lock.isFinishing());
        // The last broadcast carries the unlocked package under ACTION_ADD_PACKAGE_NAME.
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        Intent told = broadcasts.get(broadcasts.size() - 1);
        assertEquals("ACTION_ADD_PACKAGE_NAME", told.getAction());
        assertEquals(NOTES, told.getStringExtra("EXTRA_PACKAGE_NAME"));
    }

    @Test
    public void forgotPatternSignInEndsAtItsFailureMessage() throws Exception {
        PatternUnlockActivity activity = Robolectric.buildActivity(PatternUnlockActivity.class).setup().get();
        activity.findViewById(R.id.btn_forget).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast comes later, so the test waits for it rather than idling a fixed time.
        ToolsTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.lock_auth_fail), ShadowToast.getTextOfLatestToast());
        // A failed sign-in leaves the saved pattern as it was.
        assertEquals("0125", LockPrefs.getPattern());
    }
}
