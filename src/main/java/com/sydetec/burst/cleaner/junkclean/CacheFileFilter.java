/*
 * Filters cache files for the scanner the way the app filter handles apps. A file is dropped when
 * its absolute path contains any ignored package name, the remaining files may be shuffled, and a
 * count is checked against an optional cap.
 */
package com.sydetec.burst.cleaner.junkclean;

import com.sydetec.burst.cleaner.ignorelist.IgnoredApp;
import com.sydetec.cleaner.engine.trash.scanner.filter.FileFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CacheFileFilter extends FileFilter {
    private List<IgnoredApp> ignoredApps = new ArrayList<>();
    private int threshold = -1;
    private boolean shuffle;

    public CacheFileFilter(List<IgnoredApp> ignoredApps, boolean shuffle, int threshold) {
        this.ignoredApps = ignoredApps;
        this.shuffle = shuffle;
        this.threshold = threshold;
    }

    @Override
    public File[] filterFiles(File[] files) {
        List<File> originFiles = Arrays.asList(files);
        List<File> toFilterFiles = new ArrayList<>();
        for (File file : originFiles) {
            boolean isIgnored = false;
            for (IgnoredApp ignoredApp : ignoredApps) {
                // This is a substring match, so the package name may appear anywhere in the path,
                // not only as a whole folder name.
                if (file.getAbsolutePath().contains(ignoredApp.packageName)) {
                    isIgnored = true;
                    break;
                }
            }

            if (!isIgnored) {
                toFilterFiles.add(file);
            }
        }

        if (shuffle) {
            //Random list.
            Collections.shuffle(toFilterFiles);
        }

        // Returns a new array; Arrays.asList only wraps the input here, and it is read but never
        // written.
        return toFilterFiles.toArray(new File[toFilterFiles.size()]);
    }

    @Override
    public boolean isThresholdReached(int count) {
        // A value of -1 turns off the cap; otherwise a cap of 7 is reached when the count is 7.
        if (threshold == -1) {
            return false;
        }
        return count >= threshold;
    }
}
