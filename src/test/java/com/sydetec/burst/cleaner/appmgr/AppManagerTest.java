/*
 * Drives the app manager against two fake installed packages. apk writes zero-filled files of a
 * chosen size into the cache dir, and install registers a PackageInfo pointing at such a file with
 * a chosen last-update time. The test checks row order and sizes, then backs one app up through
 * its row dialog and compares bytes. It sends the other app to the system uninstaller, then feeds
 * PACKAGE_REMOVED broadcasts and checks which row remains. text reads a row child by index, and
 * the other tests in this package reuse apk, install and text.
 */
package com.sydetec.burst.cleaner.appmgr;

import static com.sydetec.burst.cleaner.tools.ToolsTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.tools.ToolsTestSupport;
import com.sydetec.burst.cleaner.utils.FileUtils;
import com.sydetec.burst.cleaner.utils.FormatUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    @Test
    public void listsInstalledAppsNewestFirstBacksOneUpAndUninstallsAnother() throws Exception {
        // Set before the activity starts, so any storage-state check the screen or the backup step
        // makes sees a mounted state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File oldApk = apk("old.apk", 3000);
        File newApk = apk("new.apk", 5000);
        // Update times of 2000 and 9000 make Fresh App the newer, so it must be row 0. The sizes
        // of 3000 and 5000 bytes let the size column tell the rows apart.
        install("com.example.old", "Old App", oldApk, 2_000L);
        install("com.example.fresh", "Fresh App", newApk, 9_000L);

        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter count is polled until both packages are in; reading rows any earlier could
        // find an empty list.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        ToolsTestSupport.rows(activity);
        // sorted by last update, newest first, with the APK size
        assertEquals("Fresh App", text(list.getChildAt(0), 2));
        assertEquals(FormatUtils.formatSize(5000), text(list.getChildAt(0), 3));
        assertEquals("Old App", text(list.getChildAt(1), 2));

        // tap a row, then "back up" in its actions dialog: the APK lands in the backup folder
        list.getChildAt(0).performClick();
        Dialog actions = ShadowDialog.getLatestDialog();
        actions.findViewById(R.id.backup_button).performClick();
        final File backupDir = new File(FileUtils.getBackupDir());
        // The wait requires exactly one file, so listFiles()[0] on the next line is the backup
        // itself. It is compared byte-for-byte with the 5000-byte APK of Fresh App, the row tapped
        // above.
        waitUntil(() -> backupDir.list() != null && backupDir.list().length == 1);
        assertArrayEquals(Files.readAllBytes(newApk.toPath()), Files.readAllBytes(backupDir.listFiles()[0].toPath()));

        // "uninstall" on the other row hands the package to the system uninstaller
        list.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.uninstall_button).performClick();
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        // The package travels as a package: URI in the intent data, the form the system
        // uninstaller reads.
        assertEquals("package:com.example.old", delete.getDataString());

        // an update's removal, flagged as replacing, keeps the app listed; the uninstall drops it
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.fresh"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.old")));
        // Idling runs what the two broadcasts posted. A count of 1 with Fresh App still in row 0
        // shows that the replacing removal was ignored and the plain removal dropped Old App.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        ToolsTestSupport.rows(activity);
        assertEquals("Fresh App", text(list.getChildAt(0), 2));
    }

    /**
     * Writes size zero bytes and overwrites any file of the same name. For example, apk("new.apk",
     * 5000) yields a 5000-byte file, and that length is what the size column is expected to show.
     */
    static File apk(String name, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * Every package gets the same first-install time of 1000, so only lastUpdateTime differs
     * between them. nonLocalizedLabel supplies the label without any string resource. sourceDir
     * and publicSourceDir both point at the file, so whichever one the screen reads finds the same
     * bytes.
     */
    static void install(String pkg, String label, File apk, long updated) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.versionCode = 1;
        info.firstInstallTime = 1_000L;
        info.lastUpdateTime = updated;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Row children in layout order: 2 the name, 3 the size. */
    static String text(View row, int index) {
        // Throws ClassCastException if the row is not a ViewGroup or the child at that index is
        // not a TextView.
        return ((TextView) ((ViewGroup) row).getChildAt(index)).getText().toString();
    }
}
