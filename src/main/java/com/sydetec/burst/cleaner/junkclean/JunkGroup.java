/*
 * Holds the name and byte size of one group of junk, shown on a summary row.
 */
package com.sydetec.burst.cleaner.junkclean;

public class JunkGroup {
    public String name;
    public long size;
}
