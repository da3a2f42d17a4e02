package com.sydetec.burst.cleaner.model.holder;

/**
 * holder for flag;
 */

public class FlagHolder {
    /**
     * No constructor or setter here assigns flag, so it keeps Java's default.
     */
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }
}
