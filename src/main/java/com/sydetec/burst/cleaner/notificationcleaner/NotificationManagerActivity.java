/*
 * Shows the captured notifications on two ViewPager pages: the flat list at position 0 and the
 * grouped list at position 1. The two buttons switch between them. After subscribing to RxBus, the
 * screen posts a SizeHolder. It then handles three events: GroupedItemListHolder, which replaces
 * whole lists; ProcessItemHolder, which adds one item; and SelectedItemHolder, which updates one
 * item. Each event is applied to both fragments. The count field tracks how many items are shown,
 * and showCount uses it to switch between the empty hint and the content.
 */
package com.sydetec.burst.cleaner.notificationcleaner;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.databinding.HomeContentBinding;
import com.sydetec.burst.cleaner.model.ProcessItem;
import com.sydetec.burst.cleaner.model.holder.GroupedItemListHolder;
import com.sydetec.burst.cleaner.model.holder.ProcessItemHolder;
import com.sydetec.burst.cleaner.model.holder.SelectedItemHolder;
import com.sydetec.burst.cleaner.model.holder.SettingsHolder;
import com.sydetec.burst.cleaner.model.holder.SizeHolder;
import com.sydetec.burst.cleaner.notificationcleaner.adapter.PagerFragmentAdapter;
import com.sydetec.burst.cleaner.notificationcleaner.ignoredapps.IgnoredAppsActivity;
import com.sydetec.burst.cleaner.view.dialog.NotificationGuideDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the notifications NotificationManagerService took, newest first or grouped by app. The
 * lists live in the service; this screen asks for them and follows its events.
 */
public class NotificationManagerActivity extends BaseActivity {
    private HomeContentBinding binding;
    private NotificationListFragment listFragment;
    private ExpandableNotificationFragment expandableFragment;
    /**
     * Number of notifications currently shown; onItemAdded builds on it, so it has to stay in step
     * with showCount.
     */
    private int count;

    public static void start(Context context) {
        Intent starter = new Intent(context, NotificationManagerActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.notify_manager_title);
        View root = getLayoutInflater().inflate(R.layout.activity_notify_manager, null, false);
        binding = DataBindingUtil.bind(root);
        setContentView(root);

        listFragment = new NotificationListFragment();
        expandableFragment = new ExpandableNotificationFragment();
        // Insertion order fixes the page positions: listFragment is page 0 for btnTime and
        // expandableFragment is page 1 for btnApp.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(listFragment);
        fragments.add(expandableFragment);
        binding.viewPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), fragments));

        binding.btnTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(0);
            }
        });
        binding.btnApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(1);
            }
        });
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete button only posts a SettingsHolder; this screen changes its lists
                // only when the resulting events arrive.
                RxBus.get().post(new SettingsHolder());
            }
        });
        // Starting at zero shows the empty hint until the first list event arrives.
        showCount(0);

        // Without notification access the service is never bound, so send the user to grant it.
        if (!NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName())) {
            // After opening the settings page, onCreate still goes on to register and post, so the
            // screen fills in once data arrives.
            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        } else if (!NotificationCleanerPrefs.isIgnoreGuideShown()) {
            // The flag is set before the dialog shows, so the guide appears only once even if the
            // screen is closed while it is open.
            NotificationCleanerPrefs.setShownIgnoreGuide(true);
            new NotificationGuideDialog(this).show();
        }

        // Registering before the post makes sure any reply to the SizeHolder reaches this screen's
        // subscribers.
        RxBus.get().register(this);
        RxBus.get().post(new SizeHolder());
    }

    @Override
    protected boolean shouldSkipBaseLayout() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notify_manager, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_notify_ignored_apps) {
            IgnoredAppsActivity.start(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Position 2 refreshes both pages; 0 follows a swipe on the grouped page, so only the flat
     * list is refreshed, and 1 the other way round.
     */
    @Subscribe
    public void onItemLists(GroupedItemListHolder holder) {
        if (holder.getPosition() != 1) {
            listFragment.setItems(holder.getItems());
        }
        if (holder.getPosition() != 0) {
            expandableFragment.setGroupedItems(holder.getGroups());
        }
        // For position 0, the check against 1 passes and the flat list is refreshed, while the
        // check against 0 fails and the grouped page is skipped. The count is reset from the flat
        // item list in every case.
        showCount(holder.getItems().size());
    }

    @Subscribe
    public void onItemAdded(ProcessItemHolder holder) {
        listFragment.addItem(holder.getProcessItem());
        expandableFragment.addItem(holder.getProcessItem());
        // The increment uses the stored count, so with 3 shown the label becomes 4 and the empty
        // hint hides.
        showCount(count + 1);
    }

    @Subscribe
    public void onItemReplaced(SelectedItemHolder holder) {
        // An updated item replaces its entry on both pages, and the count stays the same.
        listFragment.updateItem(holder.getProcessItem());
        expandableFragment.updateItem(holder.getProcessItem());
    }

    private void showCount(int count) {
        this.count = count;
        binding.notificationCount.setText(getString(R.string.notify_manager_count_hint, count));
        // The empty hint and the content are mutually exclusive: a count of zero shows only the
        // hint, and any other count shows only the content.
        binding.emptyHint.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        binding.contentLayout.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }
}
