/*
 * Serves a JSON upgrade answer from a local UpgradeServer whose base URL reaches the app through
 * the burst.server.url system property, then builds the home screen and reads the latest dialog.
 * An answer with versionCode 2, above the installed 1, must show the dialog titled from the JSON;
 * versionCode 1 must show none, while the server still counts both requests.
 */
package com.sydetec.burst.cleaner.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.home.HomeActivity;
import com.sydetec.upgradeserver.UpgradeServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File answer;
    private UpgradeServer server;

    @After
    public void tearDown() {
        // The property and the Rx handler are process-wide, so both are cleared to keep later
        // tests from reaching a stopped server.
        System.clearProperty("burst.server.url");
        RxJavaPlugins.reset();
        if (server != null) {
            server.stop();
        }
    }

    /** Home asks the local upgrade server on its first draw; the installed versionCode is 1. */
    private Dialog dialogOnHomeFor(int versionCode) throws Exception {
        // The answer file is rewritten before each home start, so the same running server returns
        // the new versionCode on the next request.
        Files.write(answer.toPath(), ("{\"title\":\"New version\",\"description\":\"Faster\",\"versionCode\":"
                + versionCode + ",\"priority\":\"HIGH\",\"url\":\"https://example.org/app\"}")
                .getBytes(StandardCharsets.UTF_8));
        // Without this reset the earlier dialog would still be the latest one, and a null result
        // could never be seen.
        ShadowDialog.reset();
        Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void homeShowsTheUpgradeDialogForANewerVersionOnly() throws Exception {
        answer = tmp.newFile("upgrade.json");
        server = new UpgradeServer(answer, 0);
        System.setProperty("burst.server.url", server.baseUrl());
        // the request runs in place of the io thread, so its answer is on the main looper when setup returns
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());

        Dialog dialog = dialogOnHomeFor(2);
        assertTrue(dialog.isShowing());
        assertEquals("New version", ((TextView) dialog.findViewById(R.id.title)).getText().toString());

        assertNull(dialogOnHomeFor(1));
        // Two requests show the second home start asked the server again instead of reusing the
        // first answer.
        assertEquals(2, server.requestCount());
    }
}
