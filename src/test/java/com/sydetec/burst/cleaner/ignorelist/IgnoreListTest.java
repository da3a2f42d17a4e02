/*
 * Exercises the ignore list screens and their presenter and adapter under Robolectric, with one
 * system app, Settings, and one user app, Notes, installed before each test. The list screen
 * groups rows under a My list header and a Default list header, each followed by an item count.
 * texts() flattens every visible TextView in row order, so one string captures headers, counts,
 * names and app kinds. Apps are added through the select screen and removed through a confirm
 * dialog, and IgnoredApp rows are queried by isDefaultApp to check what was stored.
 */
package com.sydetec.burst.cleaner.ignorelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.IgnoreItemBase;
import com.sydetec.burst.cleaner.databinding.IgnoreSwitchBase;
import com.sydetec.burst.cleaner.tools.ToolsTestSupport;
import com.sydetec.cleaner.engine.EngineTestApps;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IgnoreListTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ActiveAndroid.initialize(app);
        // Settings carries FLAG_SYSTEM and shows in the Default list from the start; Notes, with
        // no flags, is the one app the select screen offers in the first test.
        EngineTestApps.install("com.example.settings", "Settings", ApplicationInfo.FLAG_SYSTEM);
        EngineTestApps.install("com.example.notes", "Notes", 0);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void anAppAddedFromTheSelectScreenShowsUnderMyListAndCanBeRemoved() {
        IgnoreListActivity list = Robolectric.buildActivity(IgnoreListActivity.class).setup().get();
        // Nothing has been added yet, so My list shows only its header with 0 Items.
        assertEquals("[My list, 0 Items, Default list, 1 Items, Settings, System app]", texts(list));

        shadowOf(list).clickMenuItem(R.id.action_ignore_add);
        Intent next = shadowOf(app).getNextStartedActivity();
        IgnoreSelectActivity select = Robolectric.buildActivity(IgnoreSelectActivity.class, next).setup().get();
        assertEquals("[Notes, User app]", texts(select));
        // Toggling row 0, Notes, adds it; the list screen, still open behind, updates without
        // being rebuilt.
        tapToggle(ToolsTestSupport.rows(select), 0);

        assertEquals("[My list, 1 Items, Notes, User app, Default list, 1 Items, Settings, System app]", texts(list));
        // isDefaultApp = 0 selects the user's own entries, so exactly one row was stored.
        assertEquals(1, new Select().from(IgnoredApp.class).where("isDefaultApp = ?", 0).execute().size());

        // Position 1 is the first app under My list, right after its header; its toggle opens a
        // confirm dialog, and nothing is removed until the positive button is clicked.
        tapToggle(ToolsTestSupport.rows(list), 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals("[My list, 0 Items, Default list, 1 Items, Settings, System app]", texts(list));
        assertTrue(new Select().from(IgnoredApp.class).where("isDefaultApp = ?", 0).execute().isEmpty());
    }

    @Test
    public void myListIsShownEvenWhenNoDefaultAppExists() {
        // With Settings uninstalled no default app exists, so this checks the presenter still
        // reports the saved user entry.
        shadowOf(app.getPackageManager()).deletePackage("com.example.settings");
        IgnoredApp mine = new IgnoredApp();
        mine.packageName = "com.example.notes";
        mine.appName = "Notes";
        mine.save();

        final List<IgnoredApp> shown = new ArrayList<>();
        // This View2 only records what showApps receives, so the presenter is tested without any
        // activity.
        new IgnoreListPresenter(new IgnoreListContract.View2() {
            public Context getContext() { return app; }
            public String getLabel() { return null; }
            public void showLoading() { }
            public void hideLoading() { }
            public void showApps(List<IgnoredApp> apps) { shown.addAll(apps); }
            public void onAppRemoved(IgnoredApp app) { }
        }).start();

        // With the trampoline schedulers from setUp, start() has delivered the list before these
        // checks run.
        assertEquals(1, shown.size());
        assertEquals("com.example.notes", shown.get(0).packageName);
    }

    @Test
    public void myAppsStayInMyListAfterTheLastDefaultAppIsRemoved() {
        IgnoredApp mine = new IgnoredApp();
        mine.packageName = "com.example.notes";
        mine.save();
        IgnoredApp preset = new IgnoredApp();
        preset.packageName = "com.example.settings";
        preset.isDefaultApp = true;
        preset.save();
        // The adapter is given its apps directly, with no screen; only its item count and view
        // types are checked.
        IgnoredAppAdapter adapter = new IgnoredAppAdapter(app, null);
        adapter.setApps(new ArrayList<>(Arrays.asList(mine, preset)));

        // Removing the only default app leaves 3 items: the My list header (type 0), Notes (type
        // 1) and the now empty Default list header (type 0).
        adapter.removeApp(preset);

        assertEquals(3, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(0, adapter.getItemViewType(2));
    }

    @Test
    public void removingASystemAppFromMyListCountsDownMyList() {
        // Both apps are system apps; isDefaultApp alone decides the header, so Clock goes under My
        // list.
        IgnoredApp preset = new IgnoredApp();
        preset.packageName = "com.example.settings";
        preset.appName = "Settings";
        preset.isSystemApp = true;
        preset.isDefaultApp = true;
        preset.save();
        IgnoredApp mine = new IgnoredApp();
        mine.packageName = "com.example.clock";
        mine.appName = "Clock";
        mine.isSystemApp = true;
        mine.save();
        IgnoreListActivity list = Robolectric.buildActivity(IgnoreListActivity.class).setup().get();
        assertEquals("[My list, 1 Items, Clock, System app, Default list, 1 Items, Settings, System app]", texts(list));

        // Removing Clock must lower the My list count even though it is a system app.
        tapToggle(ToolsTestSupport.rows(list), 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals("[My list, 0 Items, Default list, 1 Items, Settings, System app]", texts(list));
    }

    @Test
    public void anEmptyListFillsAndEmptiesAgainWithItsHeaders() {
        // Without Settings and with nothing saved, the list has no rows at all, not even headers.
        shadowOf(app.getPackageManager()).deletePackage("com.example.settings");
        IgnoreListActivity list = Robolectric.buildActivity(IgnoreListActivity.class).setup().get();
        assertEquals("[]", texts(list));

        shadowOf(list).clickMenuItem(R.id.action_ignore_add);
        IgnoreSelectActivity select = Robolectric.buildActivity(IgnoreSelectActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        tapToggle(ToolsTestSupport.rows(select), 0);
        // Once one app is added both headers appear, the Default list with 0 Items.
        assertEquals("[My list, 1 Items, Notes, User app, Default list, 0 Items]", texts(list));

        tapToggle(ToolsTestSupport.rows(list), 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removing that app empties the list again, headers included.
        assertEquals("[]", texts(list));
    }

    /** Taps the action image of the row at this position (its binding keeps it as toggleView). */
    private static void tapToggle(RecyclerView rows, int position) {
        // Looks the row up by adapter position, so it must be laid out; the two binding types are
        // the two row layouts this helper can meet.
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        Object binding = DataBindingUtil.getBinding(row);
        View toggle = binding instanceof IgnoreItemBase ? ((IgnoreItemBase) binding).toggleView
                : ((IgnoreSwitchBase) binding).toggleView;
        toggle.performClick();
    }

    /**
     * Returns the list's toString, so an empty screen gives [] and entries are joined by a comma
     * and a space.
     */
    private static String texts(Activity activity) {
        RecyclerView rows = ToolsTestSupport.rows(activity);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            collect(rows.getChildAt(i), out);
        }
        return out.toString();
    }

    /**
     * Depth-first walk: a TextView is recorded and not descended into, a ViewGroup has its
     * children visited in order, and any other view adds nothing.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
