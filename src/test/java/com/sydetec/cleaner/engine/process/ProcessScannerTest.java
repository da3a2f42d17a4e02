/*
 * Tests ProcessScanner on a fixed process list set on the shadow activity manager: this app's own
 * process, three user apps (chat with a second ":push" process) and one system app. The first test
 * checks the order of the callbacks, their progress values and that each user package is reported
 * once. The second checks that a filter drops a package and ends the scan once its count check
 * passes.
 */
package com.sydetec.cleaner.engine.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.sydetec.cleaner.engine.EngineTestApps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProcessScannerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startApps() {
        EngineTestApps.install("com.example.maps", "Maps", 0);
        EngineTestApps.install("com.example.chat", "Chat", 0);
        EngineTestApps.install("com.example.music", "Music", 0);
        EngineTestApps.install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM);
        RunningAppProcessInfo maps = process("com.example.maps", 11);
        maps.importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        RunningAppProcessInfo chat = process("com.example.chat", 12);
        chat.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
        RunningAppProcessInfo chatPush = process("com.example.chat:push", 13);
        chatPush.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Includes this app's own package and the FLAG_SYSTEM app; neither shows up in the results
        // below.
        shadowOf(am).setProcesses(Arrays.asList(process(context.getPackageName(), 10), maps, chat, chatPush,
                process("com.example.music", 14), process("com.example.system", 15)));
    }

    /**
     * The package list takes the part of the name before ':', so "com.example.chat:push" counts as
     * a process of com.example.chat.
     */
    private static RunningAppProcessInfo process(String name, int pid) {
        return new RunningAppProcessInfo(name, pid, new String[]{name.split(":")[0]});
    }

    @Test
    public void reportsTheRunningUserAppsOncePerPackage() {
        final List<String> events = new ArrayList<>();
        // A null filter lets every process through; the result list is also handed to
        // onScanFinished.
        List<AppCacheInfo> list = ProcessScanner.create(context).scanProcesses(null, true, true, false, new ScanCallback() {
            public void onScanStarted() { events.add("started"); }
            public void onProcessScanned(AppCacheInfo process, int progress) { events.add(process.appName + " " + progress); }
            public void onScanFinished(List<AppCacheInfo> list) { events.add("finished " + list.size()); }
        });

        // Three entries in process order: Maps, Chat (its push process folded into the same
        // package) and Music. Progress rises with each app reported.
        assertEquals(Arrays.asList("started", "Maps 40", "Chat 60", "Music 80", "finished 3"), events);
        assertEquals("com.example.maps", list.get(0).packageName);
        // Maps was given IMPORTANCE_FOREGROUND and Chat IMPORTANCE_CACHED in startApps.
        assertTrue(list.get(0).isForeground);
        assertFalse(list.get(1).isForeground);
    }

    @Test
    public void theFilterLeavesAppsOutAndEndsTheScanAtItsCount() {
        // Rejecting Maps makes Chat the first accepted app; accept(count) returns true at one,
        // which ends the scan before Music is reached.
        List<AppCacheInfo> list = ProcessScanner.create(context).scanProcesses(new ProcessFilter() {
            public boolean accept(ProcessFilterCandidate candidate) {
                return !candidate.packageName.equals("com.example.maps");
            }

            public boolean accept(int count) {
                return count >= 1;
            }
        }, true, true, false, null);

        assertEquals(1, list.size());
        assertEquals("Chat", list.get(0).appName);
    }
}
