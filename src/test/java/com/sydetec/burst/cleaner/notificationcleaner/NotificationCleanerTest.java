/*
 * Starts the notification listener service with access granted in secure settings and a Chat app
 * installed, posts StatusBarNotifications to it directly, and checks the manager screen's count,
 * list and delete button. Two more tests read the service's ongoing notification under id 234.
 * Tapping it opens the splash with the manager's navigation action, and turning
 * notify_cleaner_switch off in settings removes it and stops the service's foreground state.
 */
package com.sydetec.burst.cleaner.notificationcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.activeandroid.ActiveAndroid;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.activity.SettingActivity;
import com.sydetec.burst.cleaner.activity.SplashActivity;
import com.sydetec.burst.cleaner.tools.ToolsTestSupport;
import com.sydetec.cleaner.engine.EngineTestApps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * A notification posted by another app is taken off the shade by the listener service and shown
 * on the manager screen until the user clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCleanerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ActiveAndroid.initialize(app);
        // Chat is installed so the package named in the posted notifications exists on the device.
        EngineTestApps.install("com.example.chat", "Chat", 0);
        // the user granted notification access
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationManagerService.class.getName());
    }

    @Test
    public void postedNotificationIsListedAndCleared() {
        NotificationManagerService service = Robolectric.setupService(NotificationManagerService.class);
        Notification notification = new Notification.Builder(app)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle("Lunch?")
                .setContentText("At noon")
                .build();
        // Calling onNotificationPosted directly plays the system's part; the arguments are
        // package, op package, id 7, no tag, uid 10001, pid 0, the notification, the user, no
        // override group key and the post time.
        service.onNotificationPosted(new StatusBarNotification("com.example.chat", "com.example.chat", 7, null,
                10001, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis()));

        NotificationManagerActivity activity = Robolectric.buildActivity(NotificationManagerActivity.class).setup().get();
        // Idling lets the screen finish loading before the count and list are read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView count = activity.findViewById(R.id.notification_count);
        // The count hint is formatted with 1, the single posted notification.
        assertEquals(app.getString(R.string.notify_manager_count_hint, 1), count.getText().toString());
        // The list sits inside the view pager, so it is found by type below the pager rather than
        // by id.
        RecyclerView list = ToolsTestSupport.find(activity.findViewById(R.id.view_pager), RecyclerView.class);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(ToolsTestSupport.hasText(list, "Lunch?"));

        // The delete button clears the listed notification, leaving the empty hint visible and the
        // adapter with no items.
        activity.findViewById(R.id.btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_hint).getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aStyledTitleIsListedToo() {
        NotificationManagerService service = Robolectric.setupService(NotificationManagerService.class);
        // The title is a SpannableString bold over its whole length, so this checks a styled,
        // non-String title is still listed as its text.
        SpannableString title = new SpannableString("Lunch?");
        title.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), 0);
        Notification notification = new Notification.Builder(app)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(title)
                .build();
        service.onNotificationPosted(new StatusBarNotification("com.example.chat", "com.example.chat", 7, null,
                10001, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis()));

        NotificationManagerActivity activity = Robolectric.buildActivity(NotificationManagerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ToolsTestSupport.find(activity.findViewById(R.id.view_pager), RecyclerView.class);
        assertTrue(ToolsTestSupport.hasText(list, "Lunch?"));
    }

    @Test
    public void tapOnTheOngoingNotificationOpensTheManager() {
        // Setting up the service posts its ongoing notification under id 234; this test posts
        // nothing of its own.
        Robolectric.setupService(NotificationManagerService.class);
        Notification ongoing = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(234);
        // The content view is applied into a new FrameLayout and its root clicked, which fires the
        // pending intent set on the remote view.
        ongoing.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.root).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        // The manager is reached through the splash, which is handed this navigation extra.
        assertEquals("ACTION.NOTIFICATION_MANAGER", opened.getStringExtra("extra_nav_action_key"));
    }

    @Test
    public void switchingTheCleanerOffInSettingsDropsItsOngoingNotification() {
        NotificationManagerService service = Robolectric.setupService(NotificationManagerService.class);
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        assertNotNull(notifications.getNotification(234));

        // The switch is tapped in a real settings screen; the running service then drops the
        // notification and leaves the foreground.
        ToolsTestSupport.tapSwitch(Robolectric.buildActivity(SettingActivity.class).setup().get(), "notify_cleaner_switch");
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(notifications.getNotification(234));
        assertTrue(shadowOf(service).isForegroundStopped());
    }
}
