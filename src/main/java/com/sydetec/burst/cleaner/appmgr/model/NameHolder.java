/*
 * Holds one name string, set at construction and returned unchanged.
 */
package com.sydetec.burst.cleaner.appmgr.model;

public class NameHolder {
    private String name;

    public NameHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
