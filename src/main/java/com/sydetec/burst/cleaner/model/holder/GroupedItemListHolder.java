/*
 * Bundles a flat item list, a list of groups that each pair a head ProcessItem with its member
 * items, and a position index. Both lists are stored by reference, so later changes made by the
 * caller show through the getters.
 */
package com.sydetec.burst.cleaner.model.holder;

import android.support.v4.util.Pair;

import com.sydetec.burst.cleaner.model.ProcessItem;

import java.util.List;

/**
 * Holder for Processes/Items/Objects with group rules
 */

public class GroupedItemListHolder {
    private List<ProcessItem> items;
    private List<Pair<ProcessItem, List<ProcessItem>>> groups;
    private int position;

    public GroupedItemListHolder(List<ProcessItem> items, List<Pair<ProcessItem, List<ProcessItem>>> groups, int position) {
        this.items = items;
        this.groups = groups;
        this.position = position;
    }

    public List<ProcessItem> getItems() {
        return items;
    }

    public List<Pair<ProcessItem, List<ProcessItem>>> getGroups() {
        return groups;
    }

    public int getPosition() {
        return position;
    }
}
