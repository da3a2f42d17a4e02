/*
 * Walks app-lock setup from the app list through the privacy picker, pattern entry and the
 * usage-access grant, checking the LockApp rows stored after each step. A second test then toggles
 * one row of the list. IO-scheduler work runs inline and the main looper is advanced by hand, so
 * each assertion sees the state a step leaves. Intents started along the way are read back through
 * nextStarted and rebuilt as activities.
 */
package com.sydetec.applocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.activeandroid.query.Select;
import com.sydetec.applocker.activity.LockAppListActivity;
import com.sydetec.applocker.activity.LockGrantGuideActivity;
import com.sydetec.applocker.activity.LockPrivacyActivity;
import com.sydetec.applocker.activity.PatternSetActivity;
import com.sydetec.applocker.binding.PrivacyListBindingBase;
import com.sydetec.applocker.model.LockApp;
import com.sydetec.applocker.prefs.LockPrefs;
import com.sydetec.burst.cleaner.tools.ToolsTestSupport;
import com.sydetec.cleaner.engine.EngineTestApps;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockSetupTest {
    private static final String CHAT = "com.whatsapp";
    private static final String NOTES = "org.example.notes";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Work scheduled on RxJava's IO scheduler runs at once on the calling thread; tearDown
        // resets the plugins so other tests get the normal schedulers.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        AppLocker.init(app, "client-id", "api-key");
        // Two launcher apps give the list and the picker something to show.
        EngineTestApps.installLauncherApp(CHAT, "Chat");
        EngineTestApps.installLauncherApp(NOTES, "Notes");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next activity started for the given screen, skipping others (the usage access settings). */
    private Intent nextStarted(Class<?> screen) {
        Intent intent;
        // Intents skipped on the way are consumed, so a later call cannot find them.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static List<String> lockedPackages() {
        List<String> names = new ArrayList<>();
        for (Object row : new Select().from(LockApp.class).execute()) {
            names.add(((LockApp) row).packageName);
        }
        return names;
    }

    private static View rowWithText(RecyclerView list, String text) {
        // A zero MeasureSpec means unspecified, and the 1000 by 6000 layout lets the RecyclerView
        // create child views for its rows before they are searched; rows below that height are not
        // found.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ToolsTestSupport.hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void setupLocksThePickedAppsAfterThePatternAndUsageAccess() {
        ActivityController<LockAppListActivity> entry = Robolectric.buildActivity(LockAppListActivity.class).setup();
        // Here the list screen finishes at once, and the privacy picker is the screen it starts.
        assertTrue(entry.get().isFinishing());
        ActivityController<LockPrivacyActivity> privacy =
                Robolectric.buildActivity(LockPrivacyActivity.class, nextStarted(LockPrivacyActivity.class)).setup();
        idle(0);
        PrivacyListBindingBase binding = ToolsTestSupport.contentBinding(privacy.get());
        // the chat app is picked by default
        assertEquals(app.getString(R.string.lock_protect, 1), binding.titleText.getText().toString());
        // Tapping the title moves on to setting the pattern.
        binding.titleText.performClick();

        PatternSetActivity set = Robolectric.buildActivity(PatternSetActivity.class,
                nextStarted(PatternSetActivity.class)).setup().get();
        View patternView = set.findViewById(R.id.pattern_lock_view);
        // A three-dot draw comes first, then a four-dot one, then the same four dots again; only
        // after the repeat is "0125" stored.
        PatternDrawing.draw(patternView, 0, 1, 2);
        idle(300);
        PatternDrawing.draw(patternView, 0, 1, 2, 5);
        idle(300);
        assertFalse(LockPrefs.isPatternSet());
        // The confirming draw finishes the screen without any idling of the looper.
        PatternDrawing.draw(patternView, 0, 1, 2, 5);
        assertTrue(set.isFinishing());
        assertEquals("0125", LockPrefs.getPattern());

        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Usage access is refused first, so returning to the picker must open the grant guide and
        // store nothing.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.getApplicationInfo().uid,
                app.getPackageName(), AppOpsManager.MODE_IGNORED);
        privacy.newIntent(nextStarted(LockPrivacyActivity.class));
        idle(500);
        Intent guide = nextStarted(LockGrantGuideActivity.class);
        assertNotNull(guide);
        Robolectric.buildActivity(LockGrantGuideActivity.class, guide).setup();
        idle(1000);
        assertTrue(lockedPackages().isEmpty());

        // The grant is picked up within 600 ms, and only the chat app, picked by default, is
        // stored.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.getApplicationInfo().uid,
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        idle(600);
        assertEquals(Collections.singletonList(CHAT), lockedPackages());
        // The next intent to the picker finishes it and opens the app list.
        privacy.newIntent(nextStarted(LockPrivacyActivity.class));
        assertTrue(privacy.get().isFinishing());
        assertNotNull(nextStarted(LockAppListActivity.class));
    }

    @Test
    public void lockUnlockAndLockAgainOnOneRowKeepsTheRowsInStep() {
        // With a pattern already saved, the list screen opens as the app list itself.
        LockPrefs.savePattern("0125");
        LockAppListActivity activity = Robolectric.buildActivity(LockAppListActivity.class,
                new Intent(app, LockAppListActivity.class).putExtra("EXTRA_REFRESH", true)).setup().get();
        idle(0);
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // Each click toggles the Notes row, and the row is looked up again each time because
        // rebinding may replace its child view.
        rowWithText(list, "Notes").performClick();
        assertEquals(Collections.singletonList(NOTES), lockedPackages());
        rowWithText(list, "Notes").performClick();
        assertTrue(lockedPackages().isEmpty());
        rowWithText(list, "Notes").performClick();
        assertEquals(Collections.singletonList(NOTES), lockedPackages());
    }
}
