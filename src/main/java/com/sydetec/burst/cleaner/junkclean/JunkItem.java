/*
 * Holds one row of junk results: a set group makes it a summary row, while appInfo or trashInfo
 * supplies a file row.
 */
package com.sydetec.burst.cleaner.junkclean;

import com.sydetec.cleaner.engine.process.AppCacheInfo;
import com.sydetec.cleaner.engine.trash.TrashItem;

public class JunkItem {
    public JunkGroup group;
    public TrashItem trashInfo;
    public AppCacheInfo appInfo;
}
