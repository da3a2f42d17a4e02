// Stand-in for com.gerenvip.filescaner (file scanner library, not served): which paths to scan.
package com.gerenvip.filescaner;

public interface FileScanFilter {

    boolean acceptDir(String path);

    boolean acceptFile(String path);
}
