package com.sydetec.burst.cleaner.largefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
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
import java.io.RandomAccessFile;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LargeFileTest {

    @Test
    public void findsLargeFilesDeletesTheSelectedOneFromDiskAndOpensTheResult() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File movie = file("Movies/trip.mp4", 30L << 20);
        File archive = file("Download/old.zip", 12L << 20);
        file("Download/note.txt", 4096);

        // the Advanced tab's card starts the screen this way
        Application app = RuntimeEnvironment.getApplication();
        LargeFileActivity.start(app);
        LargeFileActivity activity = ToolsTestSupport.startedScreen(LargeFileActivity.class);
        LargeFileBinding binding = ToolsTestSupport.contentBinding(activity);

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < 500 && list.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(activity.getString(R.string.large_file_item_count, 2), binding.itemCountText.getText().toString());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        assertFalse(binding.deleteButton.isEnabled());

        // the biggest file comes first; tap its row, then delete and confirm
        list.getChildAt(0).performClick();
        assertTrue(binding.deleteButton.isEnabled());
        binding.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();

        Intent result = null;
        for (int i = 0; i < 300 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            result = shadowOf(activity).getNextStartedActivity();
        }
        assertFalse(movie.exists());
        assertTrue(archive.exists());
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        ResultActivity page = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        View content = page.findViewById(android.R.id.content);
        assertTrue(content.toString(), ToolsTestSupport.hasText(content, activity.getString(R.string.result_large_file_title)));
        assertTrue(ToolsTestSupport.hasText(content, String.format(activity.getString(R.string.result_large_file_des_hint),
                FormatUtils.formatSize(30L << 20))));
    }

    private static File file(String path, long size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }
}
