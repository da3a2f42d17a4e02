/*
 * A TrashItem for one large file whose type is fixed to LARGE_FILE by the constructor; it adds a
 * file name that the name sort orders use and a numeric category.
 */
package com.sydetec.cleaner.engine.trash;

public class LargeFileItem extends TrashItem {

    public enum SortType {
        DEFAULT,
        A_Z,
        Z_A,
        LENGTH_ASC,
        LENGTH_DESC,
    }

    /**
     * Stays 0 unless LargeFileScanner.fillCategory matches the file to one of its media or
     * extension checks.
     */
    public int category = 0;

    public String name;

    public LargeFileItem() {
        this.type = TrashType.LARGE_FILE;
    }
}
