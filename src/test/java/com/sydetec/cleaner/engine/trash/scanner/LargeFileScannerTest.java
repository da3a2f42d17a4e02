/*
 * Tests LargeFileScanner on files made on Robolectric's external storage. The scan reports its
 * result through the listener, so the helper blocks on a latch that onFinished releases. The test
 * checks that only files over ten megabytes come back, biggest first, with their names and
 * categories.
 */
package com.sydetec.cleaner.engine.trash.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sydetec.burst.cleaner.tools.ToolsTestSupport;
import com.sydetec.cleaner.engine.trash.LargeFileItem;
import com.sydetec.cleaner.engine.trash.ScanListener;
import com.sydetec.cleaner.engine.trash.TrashItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LargeFileScannerTest {

    /**
     * found is filled from onFinished's list; if onFinished is not called within 10 seconds, await
     * returns false and the assertTrue fails.
     */
    private static List<TrashItem> scan(LargeFileItem.SortType sortType) throws Exception {
        final List<TrashItem> found = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        LargeFileScanner scanner = new LargeFileScanner(RuntimeEnvironment.getApplication(), sortType, new ScanListener() {
            public void onStart() { }
            public void onProgress(int progress, String str) { }
            public void onItem(TrashItem item) { }
            public void onFinished(List<TrashItem> items) {
                found.addAll(items);
                done.countDown();
            }
        });
        scanner.setCallbackEnabled(true);
        scanner.scan(new ArrayList<TrashItem>());
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return found;
    }

    @Test
    public void findsTheFilesOverTenMegabytesBiggestFirst() throws Exception {
        // 40L << 20 is 41,943,040 bytes (40 MiB) and 12L << 20 is 12 MiB, both above the cut. The
        // 2048-byte note and the 3 MiB song are below it.
        File movie = ToolsTestSupport.externalFile("DCIM/Camera/2019/trip.mp4", 40L << 20);
        File backup = ToolsTestSupport.externalFile("Download/backup.zip", 12L << 20);
        ToolsTestSupport.externalFile("Download/note.txt", 2048);
        ToolsTestSupport.externalFile("Music/song.mp3", 3L << 20);

        List<TrashItem> found = scan(LargeFileItem.SortType.LENGTH_DESC);

        assertEquals(2, found.size());
        // LENGTH_DESC puts the 40 MiB movie ahead of the 12 MiB backup; items carry absolute
        // paths.
        assertEquals(movie.getAbsolutePath(), found.get(0).path);
        assertEquals(backup.getAbsolutePath(), found.get(1).path);
        assertEquals("trip.mp4", ((LargeFileItem) found.get(0)).name);
        assertEquals(2, ((LargeFileItem) found.get(0)).category);
        assertEquals(6, ((LargeFileItem) found.get(1)).category);
    }
}
