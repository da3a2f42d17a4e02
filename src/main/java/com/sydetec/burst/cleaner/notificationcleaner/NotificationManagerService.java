/*
 * Listens for posted notifications and cancels every clearable, non-ongoing one that does not come
 * from an ignored app, this app or a system app. Each cancelled notification is kept as a
 * ProcessItem in an in-memory list, newest first. While the cleaner switch is on, the service runs
 * in the foreground with a custom notification showing the hidden count and a strip of app icons,
 * rebuilt after each change. Other screens talk to it over RxBus: a SizeHolder asks for the flat
 * and grouped lists, a SettingsHolder clears all, an ItemListHolder removes chosen items, and a
 * FlagHolder turns the foreground notification on or off.
 */
package com.sydetec.burst.cleaner.notificationcleaner;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.RemoteViews;

import com.activeandroid.query.Select;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.model.AppCacheInfo;
import com.sydetec.burst.cleaner.model.NotificationIgnoredApp;
import com.sydetec.burst.cleaner.model.ProcessItem;
import com.sydetec.burst.cleaner.model.holder.FlagHolder;
import com.sydetec.burst.cleaner.model.holder.GroupedItemListHolder;
import com.sydetec.burst.cleaner.model.holder.ItemListHolder;
import com.sydetec.burst.cleaner.model.holder.ProcessItemHolder;
import com.sydetec.burst.cleaner.model.holder.SelectedItemHolder;
import com.sydetec.burst.cleaner.model.holder.SettingsHolder;
import com.sydetec.burst.cleaner.model.holder.SizeHolder;
import com.sydetec.burst.cleaner.view.IconListView;
import com.sydetec.common.android.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class NotificationManagerService extends NotificationListenerService {
    /**
     * Kept newest first, because addItem inserts at index 0; the list lives only in memory and is
     * gone when this service instance ends.
     */
    private List<ProcessItem> notificationItems = new ArrayList<>();
    private RemoteViews notificationView;
    private Notification foregroundNotification;
    /**
     * Source of the cacheSize id that createItem gives each item; it starts at 200 and goes up by
     * one per item, so ids never repeat within one service instance.
     */
    private long nextItemSequence = 200;


    @Override
    public void onNotificationPosted(StatusBarNotification statusBarNotification) {
        handleNotification(statusBarNotification);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification statusBarNotification) {

    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        startForegroundNotification();

        // Registers the @Subscribe handlers below; onDestroy unregisters them.
        RxBus.get().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    private void addItem(ProcessItem item) {
        // Inserting at index 0 keeps the newest item first; the ProcessItemHolder post lets open
        // screens add the item live, then the status notification is rebuilt with the new count.
        notificationItems.add(0, item);
        RxBus.get().post(new ProcessItemHolder(item));
        updateForegroundNotification();
    }

    public List<ProcessItem> getItems() {
        // Returns a new list, so callers cannot change the service's list, but the ProcessItem
        // objects inside are shared with it.
        List<ProcessItem> result = new ArrayList<>();
        for (ProcessItem process : notificationItems) {
            result.add(process);
        }

        return result;
    }

    // Groups items by package; the group head's pid holds the group size and its memorySize the latest post time.
    public List<Pair<ProcessItem, List<ProcessItem>>> getGroupedItems() {
        List<Pair<ProcessItem, List<ProcessItem>>> result = new ArrayList<>();

        boolean putable;
        // Each item is compared with the heads found so far, so the first item seen for a package
        // becomes its head; since the list is newest first, each head is that package's newest
        // item.
        for (ProcessItem process : notificationItems) {
            putable = false;
            // pid is reset on every call, so counts from an earlier grouping do not linger; items
            // that are not heads end with pid 0. Example: for [A1, B1, A2], A1 ends with pid 2, B1
            // with pid 1 and A2 with pid 0.
            process.pid = 0;
            for (Pair<ProcessItem, List<ProcessItem>> item : result) {
                if (item.first.packageName.equals(process.packageName)) {
                    item.second.add(process);
                    // The head keeps the largest post time found in its group.
                    item.first.memorySize = item.first.memorySize > process.memorySize ? item.first.memorySize : process.memorySize;
                    item.first.pid = item.second.size();
                    putable = true;
                    break;
                }
            }
            if (!putable) {
                // A package seen for the first time starts a group of one, with its own item as
                // head.
                process.pid = 1;
                List<ProcessItem> processList = new ArrayList<>();
                processList.add(process);
                result.add(new Pair<>(process, processList));
            }
        }

        return result;
    }


    private void startForegroundNotification() {
        // With the switch off, nothing is shown, and notificationView and foregroundNotification
        // keep their earlier values, which may still be null.
        if (!NotificationCleanerPrefs.isNotifySwitchOn()) {
            return;
        }

        notificationView = new RemoteViews(getBaseContext().getPackageName(), R.layout.notification_manager);

        // A tap anywhere on the notification's root sends this broadcast action.
        PendingIntent notificationClickIntent = PendingIntent.getBroadcast(this, 0, new Intent("ACTION_NOTIFICATION_MANAGER_CLEANER"), 0);
        notificationView.setOnClickPendingIntent(R.id.root, notificationClickIntent);

        foregroundNotification = new NotificationCompat.Builder(getBaseContext())
                .setSmallIcon(R.mipmap.ic_notification_manager_tiker)
                .setCustomContentView(notificationView)
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_MAX)
                .build();

        // Id 234 is the same one updateForegroundNotification passes to notify, so each update
        // replaces this notification.
        startForeground(234, foregroundNotification);
    }

    private void updateForegroundNotification() {
        if (!NotificationCleanerPrefs.isNotifySwitchOn()) {
            return;
        }

        // Builds a fresh notification and views on each update.
        startForegroundNotification();

        // An empty list shows the empty hint and hides the icon strip; otherwise the hint is
        // formatted with the count, so 3 items give the hidden hint with 3, and the strip is
        // shown.
        if (notificationItems.size() == 0) {
            notificationView.setTextViewText(R.id.hint, getResources().getString(R.string.notify_manager_empty_hint));
            notificationView.setViewVisibility(R.id.icon_list, View.GONE);
        } else {
            notificationView.setTextViewText(R.id.hint, getResources().getString(R.string.notify_manager_hidden_hint, notificationItems.size()));
            notificationView.setViewVisibility(R.id.icon_list, View.VISIBLE);
            // The strip holds one icon per package, not one per item.
            notificationView.setImageViewBitmap(R.id.icon_list, createIconBitmap());
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getBaseContext());
        // Any exception from notify is printed and dropped, and the listener keeps running.
        try {
            notificationManager.notify(234, foregroundNotification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Bitmap createIconBitmap() {
        // Groups follow the list order, so icons run from the package with the newest notification
        // onward.
        List<Pair<ProcessItem, List<ProcessItem>>> processItems = getGroupedItems();
        List<Drawable> icons = new ArrayList<>();
        for (Pair<ProcessItem, List<ProcessItem>> processItemPair : processItems) {
            icons.add(processItemPair.first.icon);
        }
        IconListView iconListView = new IconListView(getBaseContext());
        iconListView.setIconList(icons);

        // The strip is drawn at a fixed size of 200 by 14 dp, converted to pixels.
        int height = DisplayUtils.dpToPx(getBaseContext(), 14);
        int width = DisplayUtils.dpToPx(getBaseContext(), 200);

        iconListView.measure(width, height);
        iconListView.layout(0, 0, width, height);
        iconListView.setDrawingCacheEnabled(true);

        // The drawing cache of the measured and laid-out view becomes the bitmap placed in the
        // RemoteViews.
        return iconListView.getDrawingCache();
    }

    @Override /* android.service.notification.NotificationListenerService */
    public void onListenerConnected() {
        super.onListenerConnected();
        try {
            // On connect, notifications already on screen go through the same filter, so they are
            // cancelled and captured too; an exception ends the loop and is printed.
            StatusBarNotification[] activeNotifications = getActiveNotifications();
            for (StatusBarNotification activeNotification : activeNotifications) {
                handleNotification(activeNotification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleNotification(StatusBarNotification statusBarNotification) {
        try {
            if (!NotificationCleanerPrefs.isNotifySwitchOn()) {
                return;
            }

            // Persistent notifications, those that are not clearable or are ongoing, are left
            // alone.
            if (!statusBarNotification.isClearable() || statusBarNotification.isOngoing()) {
                return;
            }

            if (isIgnoredPackage(statusBarNotification.getPackageName())) {
                return;
            }

            // From API 21 a notification is cancelled by its key; older versions cancel it by
            // package, tag and id.
            if (Build.VERSION.SDK_INT >= 21) {
                cancelNotification(statusBarNotification.getKey());
            } else {
                cancelNotification(statusBarNotification.getPackageName(), statusBarNotification.getTag(), statusBarNotification.getId());
            }

            // A re-post with the same package and notification id as a held item replaces that
            // item in place and keeps its old cacheSize, so screens can still match it; it is
            // announced as a SelectedItemHolder, and the status notification is not rebuilt
            // because the count is unchanged.
            for (ProcessItem item : notificationItems) {
                if (item.packageName.equals(statusBarNotification.getPackageName()) && item.lastUsedTime == statusBarNotification.getId()) {
                    ProcessItem notification = createItem(statusBarNotification);
                    notification.cacheSize = item.cacheSize;
                    notificationItems.set(notificationItems.indexOf(item), notification);
                    RxBus.get().post(new SelectedItemHolder(notification));
                    return;
                }
            }

            addItem(createItem(statusBarNotification));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ProcessItem createItem(StatusBarNotification sbn) {
        ProcessItem item = new ProcessItem();
        item.packageName = sbn.getPackageName();
        item.name = getAppLabel(getBaseContext(), item.packageName);
        // Fields are reused for other data: memorySize holds the post time, lastUsedTime the
        // notification id and cacheSize the sequence id.
        item.memorySize = System.currentTimeMillis();
        item.icon = getAppIcon(sbn.getPackageName());
        item.lastUsedTime = sbn.getId();
        item.pendingIntent = sbn.getNotification().contentIntent;
        item.cacheSize = nextItemSequence++;

        AppCacheInfo appCacheInfo = new AppCacheInfo();
        // The title goes into AppCacheInfo.appName, the text into its packageName, and its
        // cacheSize holds the capture time.
        Bundle bundle = sbn.getNotification().extras;
        // getCharSequence returns null when the extra is absent.
        CharSequence title = bundle.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = bundle.getCharSequence(Notification.EXTRA_TEXT);
        appCacheInfo.appName = title == null ? null : title.toString();
        appCacheInfo.packageName = text == null ? null : text.toString();
        appCacheInfo.cacheSize = System.currentTimeMillis();
        item.cacheInfo = appCacheInfo;

        return item;
    }

    /**
     * Returns null when the package is not installed.
     */
    public static String getAppLabel(Context context, String str) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getApplicationLabel(packageManager.getPackageInfo(str, 0).applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when the package is not found, and that null is stored as the item's icon.
     */
    public Drawable getAppIcon(String str) {
        PackageManager packageManager = getPackageManager();
        Drawable loadIcon;
        try {
            loadIcon = packageManager.getApplicationInfo(str, 0).loadIcon(packageManager);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            loadIcon = null;
        }
        return loadIcon;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe
    public void onNotificationManagerSwitch(FlagHolder flagHolder) {
        // True restarts the foreground notification, which still depends on the stored switch;
        // false removes it and drops every captured item without posting any update.
        if (flagHolder.isFlag()) {
            startForegroundNotification();
        } else {
            stopForeground(true);
            notificationItems.clear();
        }
    }

    @Subscribe
    public void onGetNotificationRequest(SizeHolder sizeHolder) {
        // Answers with the flat list, the grouped list and 2 as the last argument, the same value
        // sent after a clear.
        RxBus.get().post(new GroupedItemListHolder(getItems(), getGroupedItems(), 2));
    }

    @Subscribe
    public void onNotificationClearEvent(SettingsHolder settingsHolder) {
        notificationItems.clear();
        updateForegroundNotification();
        RxBus.get().post(new GroupedItemListHolder(getItems(), getGroupedItems(), 2));
    }

    @Subscribe
    public void onNotificationRemoveEvent(ItemListHolder itemListHolder) {
        // Items are matched by cacheSize, the sequence id, so holder items need not be the same
        // objects held here; the loops cost list size times selection size.
        List<ProcessItem> items = new ArrayList<>();
        for (ProcessItem item1 : notificationItems) {
            for (ProcessItem item2 : itemListHolder.getItems()) {
                if (item1.cacheSize == item2.cacheSize) {
                    items.add(item1);
                    break;
                }
            }
        }
        notificationItems.removeAll(items);
        updateForegroundNotification();
        // A holder position of 0 gives 0 as the last argument, and any other position gives 1.
        RxBus.get().post(new GroupedItemListHolder(getItems(), getGroupedItems(), itemListHolder.getPosition() == 0 ? 0 : 1));
    }

    private boolean isIgnoredPackage(String packageName) {
        // Notifications from this app are always left alone.
        if (packageName.equals(getPackageName())) {
            return true;
        }

        // The ignore table is read from the database on each call, so a change applies to the next
        // notification.
        List<NotificationIgnoredApp> ignoredApps = new Select().from(NotificationIgnoredApp.class).execute();

        for (NotificationIgnoredApp ignoredApp : ignoredApps) {
            if (ignoredApp.packageName.equals(packageName)) {
                return true;
            }
        }

        // Apps with FLAG_SYSTEM are ignored; a package that cannot be found falls through and is
        // not ignored.
        try {
            ApplicationInfo info = getBaseContext().getPackageManager().getPackageInfo(packageName, 0).applicationInfo;
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return false;
    }
}
