/*
 * Builds and posts one alert notification for a cleaning feature. The constructor picks a fixed
 * notification id and a title and text for each type. It routes click and delete broadcasts
 * through NotificationReceiver, using that id as the request code, and attaches a custom layout.
 * show logs a send event and posts the built notification. The id has to be assigned before the
 * intents are created, and the order of steps in the constructor ensures this.
 */
package com.sydetec.burst.cleaner.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.sydetec.burst.cleaner.R;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

public class CleanerNotificationHelper {

    private Context context;

    public enum NotificationType {PHONE_BOOST, JUNK_CLEAN, CPU_COOL, BATTERY_SAVER}

    private NotificationType type;
    private int notificationId;
    private NotificationCompat.Builder builder;

    /**
     * All builder setup happens here, so show can be called more than once; each call reposts
     * under the same id and replaces the previous notification.
     */
    public CleanerNotificationHelper(Context context, NotificationType type) {
        this.context = context;
        this.type = type;
        this.builder = new NotificationCompat.Builder(context);
        // Max priority, auto-cancel on tap and the default notification sound apply to every type.
        this.builder
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.mipmap.ic_notification)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        // Each type gets its own id, from 111 to 114, so notifications of different types can
        // coexist while a new one of the same type replaces the old one. A null type throws at
        // this switch.
        switch (type) {
            case PHONE_BOOST:
                notificationId = 111;
                builder.setContentTitle(context.getString(R.string.notification_phone_boost_title));
                builder.setContentText(context.getString(R.string.notification_phone_boost_description));
                break;
            case JUNK_CLEAN:
                notificationId = 112;
                builder.setContentTitle(context.getString(R.string.notification_junk_clean_title));
                builder.setContentText(context.getString(R.string.notification_junk_clean_description));
                break;
            case CPU_COOL:
                notificationId = 113;
                builder.setContentTitle(context.getString(R.string.notification_cpu_cooler_title));
                builder.setContentText(context.getString(R.string.notification_cpu_cooler_description));
                break;
            case BATTERY_SAVER:
                notificationId = 114;
                builder.setContentTitle(context.getString(R.string.notification_battery_saver_title));
                builder.setContentText(context.getString(R.string.notification_battery_saver_description));
                break;
        }
        // These calls must come after the switch. Both intents read notificationId, which would
        // still be 0 if they were created earlier, and then every type would share one request
        // code.
        builder.setContentIntent(createClickIntent(type))
                .setDeleteIntent(createDeleteIntent(type));

        // The same RemoteViews instance serves as the collapsed view and, from Lollipop on, as the
        // heads-up view.
        RemoteViews remoteViews = createRemoteViews();
        builder.setCustomContentView(remoteViews);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setCustomHeadsUpContentView(remoteViews);
        }
    }

    /**
     * Logs notification_send with a title value for the type, then posts. If the
     * NotificationManager lookup returns null, the event is still logged but nothing is shown.
     */
    public void show() {
        switch (type) {
            case PHONE_BOOST:
                Analytics.logEvent("notification_send", "title", "phone_boost");
                break;
            case JUNK_CLEAN:
                Analytics.logEvent("notification_send", "title", "junk_clean");
                break;
            case CPU_COOL:
                Analytics.logEvent("notification_send", "title", "cpu_cooler");
                break;
            case BATTERY_SAVER:
                Analytics.logEvent("notification_send", "title", "battery_saver");
                break;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(notificationId, builder.build());
        }
    }

    //create delete intent for builder
    private PendingIntent createDeleteIntent(NotificationType type) {
        // The request code equals notificationId, for example 112 for JUNK_CLEAN, so each type
        // gets its own delete intent.
        return NotificationReceiver
                .createDeleteIntent(context, type, notificationId);
    }

    //create click intent for builder
    private PendingIntent createClickIntent(NotificationType type) {
        return NotificationReceiver
                .createClickIntent(context, type, notificationId);
    }

    /**
     * Inflates notification_alarm and fills in the title, description, action label and icon for
     * the type. The title and description strings are the same ones set on the builder, so the
     * custom layout and the standard text agree.
     */
    private RemoteViews createRemoteViews() {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_alarm);

        switch (type) {
            case PHONE_BOOST:
                remoteViews.setTextViewText(R.id.title, context.getString(R.string.notification_phone_boost_title));
                remoteViews.setTextViewText(R.id.desc, context.getString(R.string.notification_phone_boost_description));
                remoteViews.setTextViewText(R.id.action, context.getString(R.string.notification_phone_boost_action));
                remoteViews.setImageViewResource(R.id.icon, R.mipmap.ic_notification_boost);
                break;

            case JUNK_CLEAN:
                remoteViews.setTextViewText(R.id.title, context.getString(R.string.notification_junk_clean_title));
                remoteViews.setTextViewText(R.id.desc, context.getString(R.string.notification_junk_clean_description));
                remoteViews.setTextViewText(R.id.action, context.getString(R.string.notification_junk_clean_action));
                remoteViews.setImageViewResource(R.id.icon, R.mipmap.ic_notification_junk);
                break;

            case CPU_COOL:
                remoteViews.setTextViewText(R.id.title, context.getString(R.string.notification_cpu_cooler_title));
                remoteViews.setTextViewText(R.id.desc, context.getString(R.string.notification_cpu_cooler_description));
                remoteViews.setTextViewText(R.id.action, context.getString(R.string.notification_cpu_cooler_action));
                remoteViews.setImageViewResource(R.id.icon, R.mipmap.ic_notification_cooler);
                break;
            case BATTERY_SAVER:
                remoteViews.setTextViewText(R.id.title, context.getString(R.string.notification_battery_saver_title));
                remoteViews.setTextViewText(R.id.desc, context.getString(R.string.notification_battery_saver_description));
                remoteViews.setTextViewText(R.id.action, context.getString(R.string.notification_battery_saver_action));
                remoteViews.setImageViewResource(R.id.icon, R.mipmap.ic_notification_battery);
                break;
        }

        return remoteViews;
    }
}
