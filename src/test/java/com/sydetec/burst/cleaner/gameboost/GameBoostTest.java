/*
 * Drives the game boost screens under Robolectric: the grid of saved games, the add screen listing
 * installed launcher apps, the countdown launch screen and the first-start import with its guide
 * dialog. setUp swaps the Rx io and main-thread schedulers for trampoline so loading finishes
 * inside each call. It also initialises ActiveAndroid on the application so BoostApp rows saved on
 * one screen are read back on the next. Rows are read through their data bindings, whose type
 * differs between the add list and the grid, and each test starts with one installed launcher app,
 * Racer.
 */
package com.sydetec.burst.cleaner.gameboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.GameBoostItemBase;
import com.sydetec.burst.cleaner.databinding.GameBoostItemBindingBase;
import com.sydetec.burst.cleaner.gameboost.model.BoostApp;
import com.sydetec.burst.cleaner.tools.ToolsTestSupport;
import com.sydetec.burst.cleaner.view.dialog.GameBoostGuideDialog;
import com.sydetec.cleaner.engine.EngineTestApps;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameBoostTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Trampoline runs scheduled work at once on the calling thread, so the lists are filled
        // before setup() returns and titles() can read them straight away.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ActiveAndroid.initialize(app);
        // GameBoostPrefs keeps the preferences of the first application it saw, once per process;
        // each test has a new application, as a new process would.
        ReflectionHelpers.setStaticField(GameBoostPrefs.class, "preferences", null);
        // Every test begins with this one launcher app installed; on the add screen it is the
        // second of two entries.
        EngineTestApps.installLauncherApp("com.example.racer", "Racer");
    }

    @After
    public void tearDown() {
        // Resetting the plugins keeps the trampoline handlers from carrying over into later test
        // classes in the same process.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aGameAddedFromTheInstalledAppsIsKeptUntilRemoved() {
        GameBoostActivity grid = Robolectric.buildActivity(GameBoostActivity.class).setup().get();
        // A fresh grid is empty: nothing is saved, and Racer is not one of the games the first
        // start imports.
        assertEquals("[]", titles(grid).toString());

        // the add button: second child of the screen, after the back button
        ((ViewGroup) grid.findViewById(R.id.swipe_refresh).getParent()).getChildAt(1).performClick();
        // The click starts the add screen through an intent; building the activity from that same
        // intent keeps whatever the grid put in it.
        Intent next = shadowOf(app).getNextStartedActivity();
        GameBoostAddActivity add = Robolectric.buildActivity(GameBoostAddActivity.class, next).setup().get();
        assertEquals("[Burst Cleaner, Racer]", titles(add).toString());
        ((GameBoostItemBase) row(add, 1)).actionView.performClick();
        assertEquals("[Burst Cleaner]", titles(add).toString());
        assertEquals("[Racer]", titles(grid).toString());

        // A new grid reads the saved game back, so the choice outlives the screen that made it.
        GameBoostActivity reopened = Robolectric.buildActivity(GameBoostActivity.class).setup().get();
        assertEquals("[Racer]", titles(reopened).toString());
        ((GameBoostItemBindingBase) row(reopened, 0)).iconView.performClick();
        assertEquals("[]", titles(reopened).toString());
        assertTrue(new Select().from(BoostApp.class).execute().isEmpty());
    }

    @Test
    public void aSavedGameIsLaunchedAfterTheCountdown() {
        // Saving straight through the model skips the add screen and leaves one game at grid
        // position 0.
        saveGame("com.example.racer");
        GameBoostActivity grid = Robolectric.buildActivity(GameBoostActivity.class).setup().get();
        ((GameBoostItemBindingBase) row(grid, 0)).subtitleView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        ActivityController<GameBoostLaunchActivity> launch = Robolectric.buildActivity(GameBoostLaunchActivity.class, next).setup();

        // After 5 s no activity has started yet; after 1.2 s more the game has, so the countdown
        // ends after 5 s and by 6.2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.racer", "com.example.racer.Main"), started.getComponent());
        assertTrue(launch.get().isFinishing());
        // One second after the game starts, the floating boost screen follows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(GameBoostFloatActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingBeforeZeroCancelsTheLaunch() {
        // The launch intent is built by hand here, with the package under PACKAGE_NAME, so the
        // grid is not needed.
        Intent intent = new Intent(app, GameBoostLaunchActivity.class).putExtra("PACKAGE_NAME", "com.example.racer");
        ActivityController<GameBoostLaunchActivity> launch = Robolectric.buildActivity(GameBoostLaunchActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Leaving the screen 3 s into the countdown must cancel the pending launch, so 10 more
        // seconds pass with no activity started.
        launch.pause().stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theFirstStartImportsListedGamesOnceAndShowsTheGuideOnce() throws Exception {
        // Installed before the first grid is built, so the first start finds this package and
        // imports it.
        EngineTestApps.installLauncherApp("com.mojang.minecraftpe", "Blocks");
        GameBoostActivity first = Robolectric.buildActivity(GameBoostActivity.class).setup().get();
        assertEquals("[Blocks]", titles(first).toString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof GameBoostGuideDialog);
        ((GameBoostItemBindingBase) row(first, 0)).iconView.performClick();

        // Clearing the dialog record lets the null check below tell whether the second start
        // showed a guide of its own.
        ShadowDialog.reset();
        // The prefs field is not reset between the two grids, so this one counts as a later start
        // in the same process.
        GameBoostActivity second = Robolectric.buildActivity(GameBoostActivity.class).setup().get();
        assertEquals("[]", titles(second).toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private void saveGame(String packageName) {
        BoostApp game = new BoostApp();
        game.packageName = packageName;
        game.appName = "Racer";
        game.save();
    }

    /**
     * Returns the binding of the visible child at this position; callers cast it to the binding
     * type their screen uses.
     */
    private static ViewDataBinding row(Activity activity, int position) {
        return DataBindingUtil.getBinding(ToolsTestSupport.rows(activity).getChildAt(position));
    }

    /**
     * Reads each visible row's title in child order; add-screen rows bind as GameBoostItemBase and
     * grid rows as GameBoostItemBindingBase, so the binding type picks which titleView to read.
     */
    private static List<String> titles(Activity activity) {
        RecyclerView rows = ToolsTestSupport.rows(activity);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewDataBinding binding = DataBindingUtil.getBinding(rows.getChildAt(i));
            out.add((binding instanceof GameBoostItemBase ? ((GameBoostItemBase) binding).titleView
                    : ((GameBoostItemBindingBase) binding).titleView).getText().toString());
        }
        return out;
    }
}
