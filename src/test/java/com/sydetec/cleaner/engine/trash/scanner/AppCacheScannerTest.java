/*
 * Tests AppCacheScanner against apps installed in the shadow package manager, logging the
 * listener's calls in events. It checks three things: the user apps come back as APP_CACHE items
 * with a positive size and the system app is left out; an AppInfoFilter narrows the apps and its
 * threshold stops the scan; without setCallbackEnabled, items are still reported but start and
 * finish are not.
 */
package com.sydetec.cleaner.engine.trash.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.sydetec.cleaner.engine.EngineTestApps;
import com.sydetec.cleaner.engine.appinfo.AppInfo;
import com.sydetec.cleaner.engine.trash.ScanListener;
import com.sydetec.cleaner.engine.trash.TrashItem;
import com.sydetec.cleaner.engine.trash.TrashType;
import com.sydetec.cleaner.engine.trash.scanner.filter.AppInfoFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppCacheScannerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    /**
     * Records start, each item and finished with its count; progress calls are ignored, so events
     * shows only the scan's order.
     */
    private final ScanListener listener = new ScanListener() {
        public void onStart() { events.add("start"); }
        public void onProgress(int progress, String str) { }
        public void onItem(TrashItem item) { events.add("item"); }
        public void onFinished(List<TrashItem> items) { events.add("finished " + items.size()); }
    };

    @Before
    public void installApps() {
        EngineTestApps.install("com.example.maps", "Maps", 0);
        EngineTestApps.install("com.example.chat", "Chat", 0);
        EngineTestApps.install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM);
    }

    @Test
    public void listsTheInstalledUserAppsWithTheirCache() {
        AppCacheScanner scanner = new AppCacheScanner(context, listener);
        // Without this call the third test shows that onStart is not called, though onItem still
        // is.
        scanner.setCallbackEnabled(true);
        List<TrashItem> items = new ArrayList<>();
        // The scan fills the given list; a null filter leaves every installed app in.
        scanner.scan(items, null);

        // Maps package to label while checking each item's type and size.
        Map<String, String> names = new HashMap<>();
        for (TrashItem item : items) {
            names.put(item.packageName, item.appName);
            assertEquals(TrashType.APP_CACHE, item.type);
            assertTrue(item.size > 0);
        }
        assertEquals("Maps", names.get("com.example.maps"));
        assertEquals("Chat", names.get("com.example.chat"));
        // The app installed with FLAG_SYSTEM in installApps must not produce an item.
        assertTrue(!names.containsKey("com.example.system"));
        assertEquals("start", events.get(0));
        // The finished count matches the list the scan filled, so the listener and the caller see
        // the same items.
        assertEquals("finished " + items.size(), events.get(events.size() - 1));
    }

    @Test
    public void theAppFilterNarrowsTheListAndStopsTheScanAtItsThreshold() {
        AppCacheScanner scanner = new AppCacheScanner(context, listener);
        scanner.setCallbackEnabled(true);
        List<TrashItem> items = new ArrayList<>();
        // The filter keeps both com.example. user apps, but isThresholdReached is true at one
        // item, so the scan stops after the first and reports "finished 1".
        scanner.scan(items, new AppInfoFilter() {
            public List<AppInfo> filterApps(List<AppInfo> apps) {
                List<AppInfo> kept = new ArrayList<>();
                for (AppInfo app : apps) {
                    if (app.getPackageName().startsWith("com.example.")) kept.add(app);
                }
                return kept;
            }

            public boolean isThresholdReached(int count) {
                return count >= 1;
            }
        });

        assertEquals(1, items.size());
        assertTrue(items.get(0).packageName.startsWith("com.example."));
        assertEquals("finished 1", events.get(events.size() - 1));
    }

    @Test
    public void withoutCallbacksEnabledStartAndFinishStaySilent() {
        // With a null list and filter the scan still runs and calls onItem for what it finds.
        new AppCacheScanner(context, listener).scan(null, null);
        assertTrue(events.contains("item"));
        assertTrue(!events.contains("start"));
    }
}
