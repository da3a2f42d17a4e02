// Stand-in for com.gerenvip.filescaner (file scanner library, not served): walks external storage on a worker thread and reports the files of at least the minimum size.
package com.gerenvip.filescaner;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileScanner {

    private final int type;
    private long minFileSize;
    private boolean deepScan;
    private FileScanCallback callback;
    private FileScanFilter filter;
    private final List<FileInfo> result = new ArrayList<>();

    /**
     * @param type kind of scan; 1 is large files
     */
    public FileScanner(Context context, int type) {
        this.type = type;
    }

    public void setMinFileSize(long minFileSize) {
        this.minFileSize = minFileSize;
    }

    public void setDeepScan(boolean deepScan) {
        this.deepScan = deepScan;
    }

    public void setCallback(FileScanCallback callback) {
        this.callback = callback;
    }

    public void setFilter(FileScanFilter filter) {
        this.filter = filter;
    }

    public synchronized List<FileInfo> getResult() {
        return new ArrayList<>(result);
    }

    /**
     * @param deepScan walk every sub-folder; otherwise only the top folder and its direct
     *                 sub-folders
     */
    public void startScan(boolean deepScan) {
        this.deepScan = deepScan;
        new Thread(new Runnable() {
            @Override
            public void run() {
                scan(Environment.getExternalStorageDirectory());
            }
        }, "FileScanner").start();
    }

    private void scan(File root) {
        ScanLog.d("scan type " + type + " of " + root + ", deep " + deepScan);
        synchronized (this) {
            result.clear();
        }
        if (callback != null) {
            callback.onStart();
        }
        File[] children = root.listFiles();
        int count = children == null ? 0 : children.length;
        for (int i = 0; i < count; i++) {
            walk(children[i], 1, i * 100 / count);
            if (callback != null) {
                callback.onProgress(children[i].getAbsolutePath(), (i + 1) * 100 / count);
            }
        }
        if (callback != null) {
            callback.onFinish(getResult());
        }
    }

    private void walk(File file, int depth, int progress) {
        String path = file.getAbsolutePath();
        if (file.isDirectory()) {
            if ((!deepScan && depth > 1) || (filter != null && !filter.acceptDir(path))) {
                return;
            }
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    walk(child, depth + 1, progress);
                }
            }
        } else if (file.length() >= minFileSize && (filter == null || filter.acceptFile(path))) {
            FileInfo info = new FileInfo(path, file.length());
            synchronized (this) {
                result.add(info);
            }
            if (callback != null) {
                callback.onFileFound(info, progress);
            }
        }
    }
}
