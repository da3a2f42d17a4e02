/*
 * Runs a cold start the way the launcher does it. It checks that the application class is the
 * app's own, resolves the package's MAIN/LAUNCHER intent to the splash, and lets the splash time
 * out and finish. It then takes the Home screen that followed and advances the main looper past
 * Home's scan. From Home's view tree it reads the title, the score, the result hint, every visible
 * non-empty text and the drawer's menu titles, prints them, and checks them against the app's
 * string resources. The two helpers only read views and keep no state.
 */
package com.sydetec.burst.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydetec.burst.cleaner.activity.SplashActivity;
import com.sydetec.burst.cleaner.home.HomeActivity;
import com.sydetec.burst.cleaner.tools.ToolsTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app from its launcher entry: the manifest's application, the splash without an ad,
 * then Home with its presenter's scan. Prints what Home shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof OptimizeApplication);

        // Limiting the query to the app's own package makes resolveActivity return this app's
        // launcher entry and no other matching activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo entry = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(SplashActivity.class.getName(), entry.activityInfo.name);
        // Setting the resolved class name makes the intent explicit, so the splash is built from
        // the same intent the launcher would send.
        launcher.setClassName(app, entry.activityInfo.name);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // the splash waits 4 s after its first draw for an ad; none comes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());

        HomeActivity home = ToolsTestSupport.startedScreen(HomeActivity.class);
        // Home's presenter runs the health scan: 1 s wait, 2 s count-down, then the result
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // The six seconds idled above cover the 1 s wait plus the 2 s count-down with room to
        // spare, so the score and hint read here are the final values and not ones from the middle
        // of the count-down.
        View root = home.getWindow().getDecorView();
        String title = text(root, R.id.app_name);
        String score = text(root, R.id.score);
        String result = text(root, R.id.scan_result_hint);
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        // The drawer is read through its menu and not through collectTexts, so its items are
        // counted even while the drawer's views are not visible.
        NavigationView drawer = ToolsTestSupport.find(root, NavigationView.class);
        List<String> drawerItems = new ArrayList<>();
        Menu menu = drawer.getMenu();
        // Menu.size counts only top-level items, so entries inside a submenu would not be added
        // here.
        for (int i = 0; i < menu.size(); i++) {
            drawerItems.add(menu.getItem(i).getTitle().toString());
        }

        System.out.println("Home title:   " + title);
        System.out.println("Health score: " + score + " (" + result + ")");
        System.out.println("On screen:    " + texts);
        System.out.println("Drawer:       " + drawerItems);

        assertEquals(app.getString(R.string.app_name), title);
        // parseInt throws NumberFormatException if the score view holds anything but an integer,
        // which fails the test before the range check.
        int value = Integer.parseInt(score);
        // The accepted range is 30 to 49 inclusive, and it must agree with the "bad" result hint
        // checked next.
        assertTrue(value >= 30 && value < 50);
        assertEquals(app.getString(R.string.home_scan_result_bad), result);
        assertTrue(texts.contains(app.getString(R.string.home_tab_primary)));
        assertTrue(texts.contains(app.getString(R.string.home_tab_secondary)));
        assertEquals(6, drawerItems.size());
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView, and
     * NullPointerException if no view in the tree has that id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE is skipped together
     * with its whole subtree, so a GONE container hides every title inside it. TextViews with
     * empty text add nothing.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
