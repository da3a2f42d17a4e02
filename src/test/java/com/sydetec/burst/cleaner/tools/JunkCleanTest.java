/*
 * Puts a 4 KB cache file under one app's external data folder and runs the junk clean screen with
 * three apps running. The test waits for the scan list to fill and counts its rows. It then reads
 * the scanned total from the size and unit views, and expects the same total in the result hint.
 * After the clean the list must be empty. The memory activity manager shadow from the test support
 * class replaces the platform's for this test.
 */
package com.sydetec.burst.cleaner.tools;

import static com.sydetec.burst.cleaner.tools.ToolsTestSupport.installAndRun;
import static com.sydetec.burst.cleaner.tools.ToolsTestSupport.resultScreen;
import static com.sydetec.burst.cleaner.tools.ToolsTestSupport.startedScreen;
import static com.sydetec.burst.cleaner.tools.ToolsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.junkclean.JunkCleanActivity;
import com.sydetec.burst.cleaner.junkclean.JunkPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ToolsTestSupport.ShadowMemoryActivityManager.class)
public class JunkCleanTest {

    @Test
    public void theScannedTotalIsCleanedAndShownOnTheResult() throws Exception {
        ToolsTestSupport.forgetLastRuns(JunkPrefs.class);
        Context context = RuntimeEnvironment.getApplication();
        installAndRun("com.example.maps", "com.example.chat", "com.example.music");
        // The folder is created under the external storage directory, at
        // Android/data/<package>/cache for the chat app.
        File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.chat/cache");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "thumbs.db"))) {
            // 4096 zero bytes, so the folder has a size above zero.
            out.write(new byte[4096]);
        }

        JunkCleanActivity.start(context);
        JunkCleanActivity activity = startedScreen(JunkCleanActivity.class);
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The scan fills the adapter over time, so the test waits until it holds any row before
        // counting.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // three group headers, the caches of the three apps and of this one, the chat app's cache folder, three running apps
        assertEquals(11, list.getAdapter().getItemCount());
        // The total is joined as number, space, unit, in the same form as the value passed to the
        // result hint.
        String total = ((TextView) activity.findViewById(R.id.scan_size)).getText() + " "
                + ((TextView) activity.findViewById(R.id.scan_size_unit)).getText();

        assertEquals(activity.getString(R.string.junk_clean_clean_result_hint, total),
                resultScreen().cleanHint.getText().toString());
        // The clean empties the list.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
