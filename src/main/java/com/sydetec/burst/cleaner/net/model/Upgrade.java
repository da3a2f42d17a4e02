/*
 * Upgrade response body that adds package, version, download URL, text, priority and upgrade time
 * to the status envelope.
 */
package com.sydetec.burst.cleaner.net.model;

/**
 * Bean for app upgrade
 */

public class Upgrade extends BaseDTO {
    public int id;
    public String title;
    public String subtitle;
    public String url;
    public String description;
    public String pkg;
    public int versionCode;
    public String versionName;
    public String lc;
    public enum Priority { LOW, NORMAL, HIGH }
    public Priority priority;
    public long upgradeTime;
}
