/*
 * Runs the large file tool on three files written to a mounted external storage: two large ones
 * and a 4096-byte note that is not expected to be listed. It checks the found count, that delete
 * stays disabled until a row is selected, that confirming deletes only the chosen file from disk,
 * and that the result screen then names the tool and the freed size.
 */
package com.sydetec.burst.cleaner.largefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.LargeFileBinding;
import com.sydetec.burst.cleaner.result.ResultActivity;
import com.sydetec.burst.cleaner.tools.ToolsTestSupport;
import com.sydetec.burst.cleaner.utils.FormatUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LargeFileTest {

    @Test
    public void findsLargeFilesDeletesTheSelectedOneFromDiskAndOpensTheResult() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 30L << 20 is 30 × 1,048,576 = 31,457,280 bytes, 30 MiB; the archive is 12 MiB, and only
        // these two are expected in the list.
        File movie = ToolsTestSupport.externalFile("Movies/trip.mp4", 30L << 20);
        File archive = ToolsTestSupport.externalFile("Download/old.zip", 12L << 20);
        ToolsTestSupport.externalFile("Download/note.txt", 4096);

        // the Advanced tab's card starts the screen this way
        Application app = RuntimeEnvironment.getApplication();
        LargeFileActivity.start(app);
        LargeFileActivity activity = ToolsTestSupport.startedScreen(LargeFileActivity.class);
        LargeFileBinding binding = ToolsTestSupport.contentBinding(activity);

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list turns visible only once the scan is done, so the test waits for that before
        // reading counts.
        ToolsTestSupport.waitUntil(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(activity.getString(R.string.large_file_item_count, 2), binding.itemCountText.getText().toString());
        ToolsTestSupport.rows(activity);
        assertEquals(2, list.getChildCount());
        assertFalse(binding.deleteButton.isEnabled());

        // the biggest file comes first; tap its row, then delete and confirm
        list.getChildAt(0).performClick();
        assertTrue(binding.deleteButton.isEnabled());
        binding.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();

        // Deletion completes before the result screen is started, so once a started activity
        // appears the file checks below are settled.
        ToolsTestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertFalse(movie.exists());
        assertTrue(archive.exists());
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        ResultActivity page = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        View content = page.findViewById(android.R.id.content);
        assertTrue(content.toString(), ToolsTestSupport.hasText(content, activity.getString(R.string.result_large_file_title)));
        // The hint is filled with 30 MiB formatted by FormatUtils, so only the deleted movie's
        // size counts toward the result.
        assertTrue(ToolsTestSupport.hasText(content, String.format(activity.getString(R.string.result_large_file_des_hint),
                FormatUtils.formatSize(30L << 20))));
    }
}
