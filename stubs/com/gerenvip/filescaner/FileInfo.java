// Stand-in for com.gerenvip.filescaner (file scanner library, not served): one file found.
package com.gerenvip.filescaner;

public class FileInfo {

    private final String filePath;
    private final long fileSize;

    public FileInfo(String filePath, long fileSize) {
        this.filePath = filePath;
        this.fileSize = fileSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }
}
