package com.sydetec.cleaner.engine.trash.scanner.filter;

import java.io.File;

/**
 * DataDirFilter for subclasses: they narrow the folders and say when enough have been scanned.
 */
public abstract class FileFilter implements DataDirFilter {

    public abstract File[] filterFiles(File[] files);

    public abstract boolean isThresholdReached(int count);

    @Override
    public File[] apply(File[] input) {
        return filterFiles(input);
    }

    @Override
    public boolean accept(int count) {
        return isThresholdReached(count);
    }
}
