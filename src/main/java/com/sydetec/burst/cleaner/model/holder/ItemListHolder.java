/*
 * Pairs a flat ProcessItem list with a position index, with no group structure. The list is kept
 * by reference, so the caller's later edits stay visible.
 */
package com.sydetec.burst.cleaner.model.holder;

import com.sydetec.burst.cleaner.model.ProcessItem;

import java.util.List;

/**
 * Holder for Processes/Items/Objects without group rules
 */

public class ItemListHolder {
    private List<ProcessItem> items;
    private int position;

    public ItemListHolder(List<ProcessItem> items, int position) {
        this.items = items;
        this.position = position;
    }

    public List<ProcessItem> getItems() {
        return items;
    }

    public int getPosition() {
        return position;
    }
}
