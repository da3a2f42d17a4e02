package com.sydetec.burst.cleaner.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.autoclean.UnlockCleanActivity;
import com.sydetec.burst.cleaner.tools.ToolsTestSupport;
import com.sydetec.suandroidbase.keyguard.KeyguardService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * With the keyguard service running as the app starts it, a screen unlock opens the auto-clean
 * screen when its setting is on, and nothing when it is off.
 */
@RunWith(RobolectricTestRunner.class)
public class UnlockCleanTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent unlockWithAutoClean(boolean on) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("auto_optimizer_switch", on).apply();
        KeyguardService.startWithoutCaller(app);
        Robolectric.buildService(KeyguardService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(app).clearNextStartedActivities();

        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void unlockOpensTheAutoCleanScreen() throws Exception {
        Intent opened = unlockWithAutoClean(true);
        assertEquals(UnlockCleanActivity.class.getName(), opened.getComponent().getClassName());

        UnlockCleanActivity screen = Robolectric.buildActivity(UnlockCleanActivity.class, opened).setup().get();
        TextView hint = screen.findViewById(R.id.optimizing_hint);
        // the scan animation (loaded from assets on a worker thread) plays, then the done
        // sequence shows the hint
        ToolsTestSupport.waitUntil(() -> hint.getAlpha() >= 1f);
        assertEquals(1f, hint.getAlpha(), 0f);
        assertEquals(app.getString(R.string.unlock_clean_optimized_hint), hint.getText().toString());
        // once done, back leaves the screen
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unlockWithAutoCleanOffOpensNothing() {
        assertNull(unlockWithAutoClean(false));
    }
}
