/*
 * Drives the share sheet opened from the home screen's navigation drawer and checks where each of
 * its buttons sends the app's store link. One test covers the system chooser and the clipboard,
 * one the Facebook SDK's share dialog, and one Messenger both before and after it is installed.
 * Setup makes the Facebook SDK start under Robolectric and run its work in line. installMessenger
 * fakes the package, activity and content provider the SDK looks for. carries searches an intent's
 * extras for the link at any depth of nested bundles.
 */
package com.sydetec.burst.cleaner.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;

import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookInitProvider;
import com.facebook.internal.NativeProtocol;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private static final String MESSENGER = "com.facebook.orca";
    /**
     * Kept so tearDown can put back the executor that setUp swaps out.
     */
    private final Executor sdkExecutor = FacebookSdk.getExecutor();

    /**
     * Android creates the manifest's providers as the app starts, Robolectric only on demand: the Facebook
     * SDK starts from its own provider here. This host has no Google Play services to give an advertising
     * id, the SDK logs no app events, and its background work runs in line, so that it ends within the test
     * (its calls home fail at once with no network).
     */
    @Before
    public void setUp() {
        // the install-time permission Android grants
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // Calls that try to bind this advertising-id action fail at once.
        shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        FacebookSdk.setExecutor(Runnable::run);
        Robolectric.setupContentProvider(FacebookInitProvider.class);
    }

    @After
    public void tearDown() {
        // The SDK executor is static, so the in-line one is replaced here to keep it out of other
        // tests.
        FacebookSdk.setExecutor(sdkExecutor);
    }

    private static String storeLink(Context context) {
        // The expected link: the store's details URL ending in this app's package name.
        return "http://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    /** Whether the bundle, or one inside it, holds this text. */
    private static boolean carries(Bundle bundle, String text) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // String.valueOf also matches values that are not strings, and a null value becomes
            // the text "null". Since && binds tighter than ||, a value is only searched as a
            // nested bundle when the direct match fails.
            if (text.equals(String.valueOf(value)) || value instanceof Bundle && carries((Bundle) value, text)) {
                return true;
            }
        }
        return false;
    }

    private static Dialog openShareFromDrawer(HomeActivity home) {
        // The share sheet is opened through the drawer menu action, not by starting the sheet
        // directly. The sheet is then taken as the latest dialog, which must be showing.
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    @Test
    public void shareSendsTheStoreLinkToTheSystemSheetAndCopiesIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drops any activity the home screen started during setup, so the next started activity is
        // the one the click launches.
        shadowOf(home).clearNextStartedActivities();
        String link = storeLink(home);

        openShareFromDrawer(home).findViewById(R.id.btn_more).performClick();
        // The More button wraps a plain SEND intent in a system chooser. The text expected in it
        // is the share_miss_weather string formatted with the app name, then one space, then the
        // store link.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(home.getString(R.string.share_miss_weather, home.getString(R.string.app_name)) + " " + link,
                send.getStringExtra(Intent.EXTRA_TEXT));

        // The sheet is opened again for the copy button; the clipboard's first clip item must be
        // the bare link, with no message text.
        openShareFromDrawer(home).findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void facebookOpensTheSdksShareDialogWithTheLink() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities();

        openShareFromDrawer(home).findViewById(R.id.btn_facebook).performClick();
        // The click starts the SDK's FacebookActivity, not the system chooser. The link may sit in
        // a bundle nested inside the extras, which is why carries is used.
        Intent dialog = shadowOf(home).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), dialog.getComponent().getClassName());
        assertTrue(carries(dialog.getExtras(), storeLink(home)));
    }

    @Test
    public void messengerSaysItIsMissingAndTakesTheLinkOnceInstalled() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities();

        openShareFromDrawer(home).findViewById(R.id.btn_messenger).performClick();
        // With no Messenger installed, the click shows the missing-Messenger toast and starts
        // nothing.
        assertEquals(home.getString(R.string.toast_no_messenger), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        installMessenger();
        openShareFromDrawer(home).findViewById(R.id.btn_messenger).performClick();
        // Once installMessenger has run, the same button starts an intent aimed at the Messenger
        // package that carries the link.
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(MESSENGER, share.getPackage());
        assertTrue(carries(share.getExtras(), storeLink(home)));
    }

    /**
     * Messenger as the SDK finds it: the platform activity, and the provider that lists the protocol versions
     * it speaks. The SDK takes any signature on an emulator ("generic") build of a debuggable app, and looks
     * for Messenger once a process: it looks again as when the app starts after Messenger is installed.
     */
    private static void installMessenger() {
        // Each app info registered for the message-dialog action has its cached version list set
        // to null, read and written by reflection.
        for (Object appInfo : ReflectionHelpers.<Map<String, List<?>>>getStaticField(NativeProtocol.class,
                "actionToAppInfoMap").get(NativeProtocol.ACTION_MESSAGE_DIALOG)) {
            ReflectionHelpers.setField(appInfo, "availableVersions", null);
        }
        ShadowBuild.setBrand("generic");
        // The OR adds the debuggable bit and keeps the flags already set.
        FacebookSdk.getApplicationContext().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        ProviderInfo versions = new ProviderInfo();
        versions.packageName = MESSENGER;
        versions.name = "PlatformProvider";
        // The authority is the Messenger package name followed by .provider.PlatformProvider; the
        // same string is used to register the provider below.
        versions.authority = MESSENGER + ".provider.PlatformProvider";
        PackageInfo messenger = new PackageInfo();
        messenger.packageName = MESSENGER;
        messenger.providers = new ProviderInfo[]{versions};
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).installPackage(messenger);
        ResolveInfo platform = new ResolveInfo();
        platform.activityInfo = new ActivityInfo();
        platform.activityInfo.packageName = MESSENGER;
        platform.activityInfo.name = "PlatformActivity";
        // The activity is found only for an intent with this action, the Messenger package and the
        // default category.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("com.facebook.platform.PLATFORM_ACTIVITY")
                .setPackage(MESSENGER).addCategory(Intent.CATEGORY_DEFAULT), platform);
        // Queries to the authority resolve to this stub, so the SDK reads the versions below when
        // it looks for Messenger.
        ShadowContentResolver.registerProviderInternal(versions.authority, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                // One version column with two rows, one for each protocol version Messenger
                // reports here.
                MatrixCursor cursor = new MatrixCursor(new String[]{"version"});
                cursor.addRow(new Object[]{NativeProtocol.PROTOCOL_VERSION_20140204});
                cursor.addRow(new Object[]{NativeProtocol.PROTOCOL_VERSION_20171115});
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }
}
