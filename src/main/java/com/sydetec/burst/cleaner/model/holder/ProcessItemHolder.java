/*
 * Wraps one ProcessItem fixed at construction; the item itself stays mutable through its public
 * fields.
 */
package com.sydetec.burst.cleaner.model.holder;

import com.sydetec.burst.cleaner.model.ProcessItem;

/**
 * Holder for ProcessItem only;
 */

public class ProcessItemHolder {
    private ProcessItem processItem;

    public ProcessItemHolder(ProcessItem info) {
        this.processItem = info;
    }

    public ProcessItem getProcessItem() {
        return processItem;
    }
}
