// Stand-in for com.gerenvip.filescaner (file scanner library, not served): scan events.
package com.gerenvip.filescaner;

import java.util.List;

public interface FileScanCallback {

    void onStart();

    /**
     * @param progress 0 to 100
     */
    void onProgress(String path, int progress);

    void onFileFound(FileInfo file, int progress);

    /**
     * @param files the files found; null means "read FileScanner.getResult()"
     */
    void onFinish(List<FileInfo> files);

    void onStop();
}
