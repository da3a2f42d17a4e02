/*
 * Checks the reminder shown when an app is removed from outside the app manager. broadcast builds
 * a package intent as the system would, calls onReceive on each receiver the manifest resolves for
 * it, and then idles the main looper. An install, an update's removal and the removal of a package
 * marked through AppSelection must start nothing. A real removal of Notes must open
 * UninstallRemindActivity with a hint naming Notes and its 5000-byte size, and the close button
 * must finish that screen.
 */
package com.sydetec.burst.cleaner.appmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.InstallIncludesBinding;
import com.sydetec.burst.cleaner.tools.ToolsTestSupport;
import com.sydetec.burst.cleaner.utils.FormatUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UninstallReminderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void removingAnAppOpensTheReminderWithItsNameAndSizeButAnUpdateOrAnAppManagerUninstallDoesNot()
            throws Exception {
        AppManagerTest.install("com.example.notes", "Notes", AppManagerTest.apk("notes.apk", 5000), 1_000L);
        AppManagerTest.install("com.example.game", "Game", AppManagerTest.apk("game.apk", 1000), 1_000L);
        // The added broadcast reaches the receivers while Notes is still registered with the
        // package manager.
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.notes", false);
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.notes", true);
        // the app manager marks the packages it uninstalls
        AppSelection.select("com.example.game");
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.game", false);
        // Null means none of the three broadcasts above started any activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The package is dropped before its broadcast, as on a device, so the name and size in the
        // hint cannot be read from the package manager at that point.
        shadowOf(app.getPackageManager()).removePackage("com.example.notes");
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.notes", false);
        UninstallRemindActivity activity = ToolsTestSupport.startedScreen(UninstallRemindActivity.class);
        InstallIncludesBinding binding = ToolsTestSupport.contentBinding(activity);
        // The hint sits in one of two includes depending on whether the ad part is shown, and the
        // test reads whichever one is visible.
        boolean withAd = binding.install.getRoot().getVisibility() == View.VISIBLE;
        TextView hint = withAd ? binding.install.content : binding.installUninstall.content;
        // fromHtml followed by toString strips the markup, so the comparison is on plain text with
        // formatSize(5000) filled in.
        String expected = Html.fromHtml(activity.getString(R.string.uninstall_remind_hint, "Notes",
                FormatUtils.formatSize(5000))).toString();
        assertEquals(expected, hint.getText().toString());

        (withAd ? binding.install.closeButton : binding.installUninstall.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * As the system sends it: the package in the data, EXTRA_REPLACING on an update. Robolectric
     * registers manifest receivers by their actions alone, which no package: intent matches, so the
     * intent goes to the receivers the manifest resolves for it.
     */
    private void broadcast(String action, String pkg, boolean replacing) throws Exception {
        Intent intent = new Intent(action, Uri.parse("package:" + pkg));
        intent.putExtra(Intent.EXTRA_REPLACING, replacing);
        // The query matches the manifest's filters, including the package data scheme, against
        // this intent.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        // get(0) throws if no receiver resolves, and the first receiver must be
        // PackageRemovedReceiver.
        assertEquals(PackageRemovedReceiver.class.getName(), receivers.get(0).activityInfo.name);
        for (ResolveInfo receiver : receivers) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, intent);
        }
        // Idling runs whatever the receivers posted, so any started activity is recorded before
        // the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
