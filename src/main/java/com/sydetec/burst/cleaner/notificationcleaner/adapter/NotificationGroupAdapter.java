/*
 * Shows notification items grouped by package name in an expandable, swipeable list. Each group is
 * a Pair: the first item is the header and the second is the list of children. The header's pid
 * tracks the child count, its memorySize is raised on insert to the larger of its own and the new
 * item's, and its selected flag follows expand and collapse. Structural changes go through the
 * RecyclerViewExpandableItemManager passed in. Swiping removes a group or a child via
 * GroupSwipeAction or ChildSwipeAction, and both post the removed items on the RxBus tagged 0.
 */
package com.sydetec.burst.cleaner.notificationcleaner.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.IntRange;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableSwipeableItemAdapter;
import com.hwangjr.rxbus.RxBus;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.CleanerGroupItemBinding;
import com.sydetec.burst.cleaner.databinding.ClickableNotificationBinding;
import com.sydetec.burst.cleaner.model.ProcessItem;
import com.sydetec.burst.cleaner.model.holder.ItemListHolder;
import com.sydetec.burst.cleaner.notificationcleaner.viewmodel.NotificationItemViewModel;
import com.sydetec.burst.cleaner.notificationcleaner.viewmodel.PendingIntentSender;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter for holding notification that has group
 *
 * It grouped by notification's package name
 */
public class NotificationGroupAdapter extends com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter<NotificationGroupAdapter.GroupViewHolder, NotificationGroupAdapter.ChildViewHolder>
        implements ExpandableSwipeableItemAdapter<NotificationGroupAdapter.GroupViewHolder, NotificationGroupAdapter.ChildViewHolder> {
    /**
     * Ordered (header, children) pairs. The index in this list is the group position every notify
     * call uses.
     */
    private List<Pair<ProcessItem, List<ProcessItem>>> groups = new ArrayList<>();
    /**
     * Sends all change notifications and answers whether a group is expanded when group swipe
     * reactions are chosen.
     */
    private com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager expandableManager;

    public NotificationGroupAdapter(com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager expandableManager) {
        this.expandableManager = expandableManager;
        // Group ids and child ids both come from the items' cacheSize.
        setHasStableIds(true);
    }

    public void setGroups(List<Pair<ProcessItem, List<ProcessItem>>> groups) {
        for (Pair<ProcessItem, List<ProcessItem>> group : groups) {
            // Clears selected on every header, so new data starts with no group marked expanded.
            // This changes the caller's items directly.
            group.first.selected = false;
        }
        this.groups = groups;
        notifyDataSetChanged();
    }

    public void insertNotification(ProcessItem item) {
        int groupPosition = -1;
        boolean added = false;

        for (Pair<ProcessItem, List<ProcessItem>> group : groups) {
            // Only the first group with a matching packageName takes the item, placed at the head
            // of its children. Example: a group with 2 children gets a third, so the header's pid
            // becomes 3 and its memorySize becomes the larger of the two values.
            if (group.first.packageName.equals(item.packageName)) {
                group.second.add(0, item);
                group.first.pid = group.second.size();
                group.first.memorySize = group.first.memorySize > item.memorySize ? group.first.memorySize : item.memorySize;

                groupPosition = groups.indexOf(group);
                added = true;
                break;
            }
        }

        if (!added) {
            // With no matching group, the item becomes both header and sole child of a new group
            // placed first. Header and child are the same object, and pid 1 is set on it.
            item.pid = 1;

            List<ProcessItem> items = new ArrayList<>();
            items.add(item);

            Pair<ProcessItem, List<ProcessItem>> group = new Pair<ProcessItem, List<ProcessItem>>(item, items);

            groups.add(0, group);
        }

        // groupPosition stays -1 only for a new group, which sits at index 0. Otherwise the new
        // child at index 0 is announced and the header is refreshed so its count and size redraw.
        if (groupPosition == -1) {
            expandableManager.notifyGroupItemInserted(0);
        } else {
            expandableManager.notifyChildItemInserted(groupPosition, 0);
            expandableManager.notifyGroupItemChanged(groupPosition);
        }
    }

    public void updateNotification(ProcessItem item) {
        int groupPosition = -1;
        int childPosition = -1;

        for (Pair<ProcessItem, List<ProcessItem>> group : groups) {
            // Only the first group whose packageName matches is searched, and the outer break ends
            // the scan even if no child there shares the cacheSize. Example: an update for package
            // P with cacheSize 5 replaces P's child with cacheSize 5 at its index. If P has no
            // such child, nothing changes and no notify is sent.
            if (group.first.packageName.equals(item.packageName)) {
                for (ProcessItem processItem : group.second) {
                    if (processItem.cacheSize == item.cacheSize) {
                        groupPosition = groups.indexOf(group);
                        childPosition = group.second.indexOf(processItem);
                        group.second.set(childPosition, item);
                        break;
                    }
                }
                break;
            }
        }

        if (groupPosition != -1 && childPosition != -1) {
            expandableManager.notifyChildItemChanged(groupPosition, childPosition);
        }
    }

    @Override
    public boolean onHookGroupExpand(int groupPosition, boolean shouldLoadInitialItems) {
        // Marks the header as expanded and redraws the group row, then lets the base class return
        // whether expansion goes ahead.
        groups.get(groupPosition).first.selected = true;
        expandableManager.notifyGroupItemChanged(groupPosition);
        return super.onHookGroupExpand(groupPosition, shouldLoadInitialItems);
    }

    @Override
    public boolean onHookGroupCollapse(int groupPosition, boolean animated) {
        // Mirrors the expand hook: it clears the flag and redraws the group row.
        groups.get(groupPosition).first.selected = false;
        expandableManager.notifyGroupItemChanged(groupPosition);
        return super.onHookGroupCollapse(groupPosition, animated);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return groups.get(groupPosition).second.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groups.get(groupPosition).first.cacheSize;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groups.get(groupPosition).second.get(childPosition).cacheSize;
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent,
                                                          @IntRange(from = -8388608, to = 8388607) int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CleanerGroupItemBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.list_item_notification_group, parent, false);
        return new GroupViewHolder(binding);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent,
                                                          @IntRange(from = -8388608, to = 8388607) int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ClickableNotificationBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.list_item_notification_group_item, parent, false);
        return new ChildViewHolder(binding);
    }

    @Override
    public void onSwipeGroupItemStarted(GroupViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, int groupPosition,
                                    @IntRange(from = -8388608, to = 8388607) int viewType) {
        holder.bindNotification(groups.get(groupPosition).first);
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int groupPosition, int childPosition,
                                    @IntRange(from = -8388608, to = 8388607) int viewType) {
        holder.bindNotification(groups.get(groupPosition).second.get(childPosition));
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(GroupViewHolder holder, int groupPosition, int childPosition,
                                     int position, boolean isDragging) {
        // Expand and collapse are allowed from any touch position in the group row.
        return true;
    }

    @Override
    public int onGetGroupItemSwipeReactionType(GroupViewHolder holder, int groupPosition,
                                         int swipeFlags, int childPosition) {
        // Returns 0 when expandableManager.isGroupExpanded is true for this group; otherwise the same 8194 flags
        // used for children.
        if (expandableManager.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 8194;
        }
    }

    @Override
    public int onGetChildItemSwipeReactionType(ChildViewHolder holder, int groupPosition,
                                         int childPosition, int swipeFlags, int position) {
        // All children share one reaction value, whatever their position or flags.
        return 8194;
    }

    @Override
    public void onSetGroupItemSwipeBackground(GroupViewHolder holder, int groupPosition, int position) {
    }

    @Override
    public void onSetChildItemSwipeBackground(ChildViewHolder holder, int groupPosition, int childPosition, int position) {
    }

    @Override
    public void onSwipeChildItemStarted(ChildViewHolder holder, int groupPosition, int childPosition) {
    }

    @Override
    public com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction onSwipeGroupItem(GroupViewHolder holder, int groupPosition,
                                                                               int position) {
        // As for children, reaction 1 gets the default action with no removal, and any other value
        // removes the whole group.
        if (position == 1) {
            return new com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault();
        }

        return new GroupSwipeAction(this, groupPosition);
    }

    @Override
    public com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction onSwipeChildItem(ChildViewHolder holder, int groupPosition,
                                                                int childPosition, int position) {
        if (position == 1) {
            return new com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault();
        }

        // The positions captured here are the ones ChildSwipeAction uses later, when the library
        // performs the action.
        return new ChildSwipeAction(this, groupPosition, childPosition);
    }

    /**
     * Holds the position captured when the action was made. onPerformAction() removes by that index, so the
     * groups list must not shift before it runs.
     */
    private class GroupSwipeAction extends com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionRemoveItem {
        private NotificationGroupAdapter adapter;
        private int groupPosition;

        GroupSwipeAction(NotificationGroupAdapter adapter, int groupPosition) {
            this.adapter = adapter;
            this.groupPosition = groupPosition;
        }

        @Override
        protected void onPerformAction() {
            // post the removed items on the bus
            RxBus.get().post(new ItemListHolder(adapter.groups.get(groupPosition).second,
                    0));

            // The group is removed after the post. The posted holder still refers to the group's
            // own child list, which this removal leaves intact.
            adapter.groups.remove(groupPosition);

            // The whole group, header and children, goes in a single group-removed notification.
            adapter.expandableManager.notifyGroupItemRemoved(groupPosition);
        }
    }

    /**
     * Removes one child at the captured group and child positions and keeps the header's pid equal
     * to the remaining count. It drops the group once the group is empty. Like GroupSwipeAction,
     * it indexes with positions taken when the action was made.
     */
    private class ChildSwipeAction extends com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionRemoveItem {
        private NotificationGroupAdapter adapter;
        private int groupPosition;
        private int childPosition;

        ChildSwipeAction(NotificationGroupAdapter adapter, int groupPosition, int childPosition) {
            this.adapter = adapter;
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        @Override
        protected void onPerformAction() {
            // remove item
            List<ProcessItem> items = adapter.groups.get(groupPosition).second;
            ProcessItem item = items.remove(childPosition);

            // Example: a group of 3 children loses one, so pid becomes 2 and the header can show
            // the new count.
            adapter.groups.get(groupPosition).first.pid = items.size();

            // An emptied group is removed as a whole rather than left as a header with no
            // children, and only a group removal is notified.
            if (items.size() == 0) {
                adapter.groups.remove(groupPosition);
                adapter.expandableManager.notifyGroupItemRemoved(groupPosition);
            } else {
                // The header refresh and the child removal are both sent so the count and the list
                // update together.
                adapter.expandableManager.notifyGroupItemChanged(groupPosition);
                adapter.expandableManager.notifyChildItemRemoved(groupPosition, childPosition);
            }

            // post the removed item on the bus
            List<ProcessItem> list = new ArrayList<>();
            list.add(item);
            // Tagged 0 like group removals, unlike the 1 that NotificationAdapter uses.
            RxBus.get().post(new ItemListHolder(list, 0));
        }
    }

    /**
     * Shared base for group and child holders. It stores the expand state flags the library sets
     * and reads, and subclasses add only their binding and swipeable container.
     */
    abstract class ExpandableViewHolder extends com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder
            implements com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder {
        /**
         * Holds whatever int is passed to setExpandStateFlags and returns it from getExpandStateFlags.
         */
        private int flatPosition;

        ExpandableViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public int getExpandStateFlags() {
            return flatPosition;
        }

        @Override
        public void setExpandStateFlags(int flatPosition) {
            this.flatPosition = flatPosition;
        }
    }

    /**
     * Header row holder. Unlike ChildViewHolder, it sets no listener on its binding.
     */
    class GroupViewHolder extends ExpandableViewHolder {
        private CleanerGroupItemBinding binding;

        GroupViewHolder(CleanerGroupItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public View getSwipeableContainerView() {
            return binding.rootLayout;
        }

        /**
         * One view model per holder: created on the first bind, then given the new header on each
         * rebind.
         */
        public void bindNotification(ProcessItem item) {
            if (binding.getItem() == null) {
                binding.setItem(new NotificationItemViewModel(item));
            } else {
                binding.getItem().setItem(item);
            }
        }
    }

    class ChildViewHolder extends ExpandableViewHolder {
        private ClickableNotificationBinding binding;

        ChildViewHolder(ClickableNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Child rows get a PendingIntentSender as listener, set once when the holder is
            // created.
            binding.setListener(new PendingIntentSender());
        }

        @Override
        public View getSwipeableContainerView() {
            return binding.rootLayout;
        }

        public void bindNotification(ProcessItem item) {
            // Same reuse rule as the group holder: the view model is created once and updated on
            // later binds.
            if (binding.getItem() == null) {
                binding.setItem(new NotificationItemViewModel(item));
            } else {
                binding.getItem().setItem(item);
            }
        }
    }
}
