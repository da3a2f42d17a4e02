/*
 * Declares one no-argument reload callback for implementers to define.
 */
package com.sydetec.suandroidbase.collect;

public interface Reloadable {
    void reload();
}
