/*
 * Plain record pairing an app's name and package with its cache size.
 */
package com.sydetec.burst.cleaner.model;

public class AppCacheInfo {

    public String appName;

    public String packageName;

    public long cacheSize;

}
