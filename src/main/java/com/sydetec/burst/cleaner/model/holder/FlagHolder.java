/*
 * Immutable wrapper carrying one boolean flag, fixed at construction.
 */
package com.sydetec.burst.cleaner.model.holder;

/**
 * holder for flag;
 */

public class FlagHolder {
    private boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
