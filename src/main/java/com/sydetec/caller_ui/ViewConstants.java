/*
 * Holds three public int constants whose names carry their values.
 */
package com.sydetec.caller_ui;

public class ViewConstants {
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_4 = 4;
}
