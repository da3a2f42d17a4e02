package com.sydetec.cleaner.engine.process;

/**
 * Decides which running apps the ProcessScanner lists, and when it has listed enough.
 */
public interface ProcessFilter {

    /**
     * @return false to leave the app out
     */
    boolean accept(ProcessFilterCandidate candidate);

    /**
     * count is the number of apps listed so far; true stops the scan.
     */
    boolean accept(int count);

    class ProcessFilterCandidate {
        public String packageName;

        public ProcessFilterCandidate(String packageName) {
            this.packageName = packageName;
        }
    }
}
