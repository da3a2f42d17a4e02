/*
 * Checks under Robolectric that ImageLoader.display puts a drawable into an ImageView when given
 * an android.resource URI for the launcher icon of a package registered with the shadow package
 * manager.
 */
package com.sydetec.imageloader;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ImageView;

import com.sydetec.burst.cleaner.tools.ToolsTestSupport;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Test
    public void showsTheIconOfAnInstalledPackage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        // the package's APK: the app's own resource package stands in for it
        game.applicationInfo.sourceDir = new File("target/app.ap_").getAbsolutePath();
        game.applicationInfo.publicSourceDir = game.applicationInfo.sourceDir;
        game.applicationInfo.icon = com.sydetec.burst.cleaner.R.mipmap.ic_launcher;
        // Registers the package so that its name, used as the URI's authority, is known to the
        // package manager.
        Shadows.shadowOf(app.getPackageManager()).installPackage(game);
        ImageView icon = new ImageView(app);
        // Gives the view a 48x48 size before display is called.
        icon.layout(0, 0, 48, 48);

        ImageLoader.display(icon, "android.resource://com.example.game/" + game.applicationInfo.icon, Priority.IMMEDIATE);

        // The drawable may arrive after display returns, so the test waits for it before
        // asserting.
        ToolsTestSupport.waitUntil(() -> icon.getDrawable() != null);
        assertNotNull(icon.getDrawable());
    }
}
