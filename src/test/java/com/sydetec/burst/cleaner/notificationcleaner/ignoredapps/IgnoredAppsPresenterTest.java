/*
 * Checks that the ignored flag a presenter toggles is kept and read back by later presenters. The
 * stub view only copies each list passed to showApps into shown. Setup runs Rx work in line, opens
 * the ActiveAndroid database and installs two apps. Every check and every toggle goes through
 * shownApp, which starts a new presenter and looks the app up in the list that presenter just
 * showed.
 */
package com.sydetec.burst.cleaner.notificationcleaner.ignoredapps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.activeandroid.ActiveAndroid;
import com.sydetec.burst.cleaner.model.NotificationIgnoredApp;
import com.sydetec.cleaner.engine.EngineTestApps;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IgnoredAppsPresenterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Cleared and refilled on each showApps call, so it holds only the latest list shown.
     */
    private final List<NotificationIgnoredApp> shown = new ArrayList<>();
    private final IgnoredAppsContract.IgnoredAppsView view = new IgnoredAppsContract.IgnoredAppsView() {
        public Context getContext() { return context; }
        public String getLabel() { return null; }
        public void updateApp(NotificationIgnoredApp app) { }
        public void showApps(List<NotificationIgnoredApp> apps) { shown.clear(); shown.addAll(apps); }
        public void showLoading() { }
        public void hideLoading() { }
    };

    @Before
    public void setUp() {
        // With trampoline, work scheduled on the io or main-thread scheduler runs on the test
        // thread, so showApps has run before start returns and shown is never stale.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ActiveAndroid.initialize(context);
        EngineTestApps.install("com.example.chat", "com.example.chat", 0);
        EngineTestApps.install("com.example.mail", "com.example.mail", 0);
    }

    @After
    public void tearDown() {
        // The scheduler handlers are static, so they are reset here to keep the override from
        // reaching other test classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void anIgnoredAppStaysIgnoredUntilToggledBack() {
        // The toggle and each check use different presenters, so the checks see what was stored,
        // not one presenter's memory; the mail app stays unignored.
        new IgnoredAppsPresenterImpl(view).toggleIgnored(shownApp("com.example.chat"));
        assertTrue(shownApp("com.example.chat").ignored);
        assertFalse(shownApp("com.example.mail").ignored);

        // A second toggle on the same app clears the flag again.
        new IgnoredAppsPresenterImpl(view).toggleIgnored(shownApp("com.example.chat"));
        assertFalse(shownApp("com.example.chat").ignored);
    }

    /** Starts a fresh presenter, as the screen does when opened, and finds the app in what it shows. */
    private NotificationIgnoredApp shownApp(String packageName) {
        new IgnoredAppsPresenterImpl(view).start();
        for (NotificationIgnoredApp app : shown) {
            if (app.packageName.equals(packageName)) {
                return app;
            }
        }
        // Fails the test with the package named when no shown app matches it.
        throw new AssertionError(packageName + " not shown");
    }
}
