/*
 * Checks that ShortcutUtils.addShortcut leaves exactly one pinned shortcut, with the given label
 * as its short label and an intent that targets the given activity class.
 */
package com.sydetec.common.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShortcutUtilsTest {

    @Test
    public void addShortcutPinsALauncherShortcutToTheActivity() {
        Application app = RuntimeEnvironment.getApplication();

        // The platform's default app icon is passed as the icon resource id, so no app drawable is
        // needed.
        ShortcutUtils.addShortcut(app, "Cleaner", Activity.class, android.R.drawable.sym_def_app_icon);

        // The pinned shortcuts are read back from the system ShortcutManager.
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("Cleaner", pinned.get(0).getShortLabel().toString());
        assertEquals(Activity.class.getName(), pinned.get(0).getIntent().getComponent().getClassName());
    }
}
