/*
 * Wraps one ProcessItem fixed at construction. It is shaped like ProcessItemHolder but is a
 * distinct type, so the two are not interchangeable.
 */
package com.sydetec.burst.cleaner.model.holder;

import com.sydetec.burst.cleaner.model.ProcessItem;

/**
 * Holder for a selected process item
 */

public class SelectedItemHolder {
    private ProcessItem processItem;

    public SelectedItemHolder(ProcessItem processItem) {
        this.processItem = processItem;
    }

    public ProcessItem getProcessItem() {
        return processItem;
    }
}
