package com.sydetec.burst.cleaner.process;

import com.sydetec.burst.cleaner.ignorelist.IgnoredApp;
import com.sydetec.cleaner.engine.process.ProcessFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Process filter which rejects apps in the ignore list
 */

public class IgnoreListFilter implements ProcessFilter {
    /**
     * list of ignore apps
     */
    private List<IgnoredApp> ignoredApps = new ArrayList<>();
    /**
     * threshold checked by accept(int), -1 means no threshold
     */
    private int threshold = -1;

    /**
     * constructor without threshold
     *
     * @param ignoredApps ignore list apps
     */
    public IgnoreListFilter(List<IgnoredApp> ignoredApps) {
        this.ignoredApps = ignoredApps;
    }

    /**
     * constructor with threshold
     *
     * @param ignoredApps ignore list apps
     * @param threshold   threshold checked by accept(int)
     */
    public IgnoreListFilter(List<IgnoredApp> ignoredApps, int threshold) {
        this.ignoredApps = ignoredApps;
        this.threshold = threshold;
    }

    @Override
    public boolean accept(ProcessFilterCandidate candidateApp) {
        // Packages are matched by name; an empty ignore list accepts every candidate.
        for (IgnoredApp app : ignoredApps) {
            if (candidateApp.packageName.equals(app.packageName)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean accept(int totalMemory) {
        // -1 turns the memory check off, and every total is then rejected. Otherwise totals at or
        // above the threshold pass: with 100, a total of 100 is accepted.
        if (threshold == -1) {
            return false;
        }

        return totalMemory >= threshold;
    }
}
