/*
 * Bit flags 0, 1 and 4 that combine with OR and test with AND.
 */
package com.sydetec.applocker;

public class LockFlags {

    public static final int FLAG_NONE = 0;

    public static final int FLAG_ENABLED = 1;

    public static final int FLAG_CUSTOM = 1<<2;
}
