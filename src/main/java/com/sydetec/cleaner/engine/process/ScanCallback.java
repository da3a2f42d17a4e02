package com.sydetec.cleaner.engine.process;

import java.util.List;

/**
 * Events of a ProcessScanner scan, delivered on the scanning thread.
 */
public interface ScanCallback {

    void onScanStarted();

    /**
     * @param progress 0 to 100 over the running apps
     */
    void onProcessScanned(AppCacheInfo process, int progress);

    void onScanFinished(List<AppCacheInfo> list);
}
