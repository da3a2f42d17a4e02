/*
 * Puts a 2048-byte notes.apk in the backup folder and makes the package manager report archive
 * info for that path. The test then checks that the backup screen lists the file with its label
 * and a "V"-prefixed version. It checks that install sends an ACTION_VIEW with the package-archive
 * type, and that delete followed by confirmation removes both the file and the row. Row text is
 * read with AppManagerTest.text.
 */
package com.sydetec.burst.cleaner.appmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.tools.ToolsTestSupport;
import com.sydetec.burst.cleaner.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BackupListTest {

    @Test
    public void listsBackedUpApkInstallsItThroughTheInstallerAndDeletesIt() throws Exception {
        // Set before the backup path is built or the screen starts, so storage reads as mounted to
        // both.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final File apk = new File(FileUtils.getBackupFilePath("notes.apk"));
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[2048]);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.notes";
        info.versionName = "2.1";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Notes";
        // The archive info is tied to this exact path, so the label and version on screen come
        // from here and not from parsing the zero-filled file.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(apk.getPath(), info);

        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list is polled until the single backup shows up.
        ToolsTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        ToolsTestSupport.rows(activity);
        assertEquals("Notes", AppManagerTest.text(list.getChildAt(0), 2));
        // Child 4 of the row holds the version, which is shown with a "V" prefix: versionName
        // "2.1" appears as "V2.1".
        assertEquals("V2.1", AppManagerTest.text(list.getChildAt(0), 4));

        // tap the row, "install": the APK goes to the system installer through the file provider
        list.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.install_button).performClick();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // tap again, "delete", confirm: the file is gone and the row with it
        list.getChildAt(0).performClick();
        // Each tap opens a fresh dialog, so getLatestDialog returns the one from this tap. The
        // delete button then opens a confirmation dialog that becomes the latest, which is why the
        // positive button is looked up on the next line.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        // Nothing idles the looper or waits between the confirming click and these checks, so the
        // file and the row must be gone by the end of the click.
        assertFalse(apk.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
