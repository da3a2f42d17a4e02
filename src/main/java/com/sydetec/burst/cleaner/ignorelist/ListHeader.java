/*
 * Mutable title and count for one section header, read by HeaderViewModel.
 */
package com.sydetec.burst.cleaner.ignorelist;

public class ListHeader {
    public String title;
    public int count;

    public ListHeader(String title, int count) {
        this.title = title;
        this.count = count;
    }
}
