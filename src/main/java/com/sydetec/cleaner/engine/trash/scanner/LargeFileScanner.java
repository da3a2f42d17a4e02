/*
 * Finds files of at least maxFileSize through the file-scan library. Every result arrives at once
 * in the library's onFinish callback. Each result becomes a LargeFileItem with a name and a
 * category and is reported through onItem in library order. The local list is then sorted by
 * sortType and appended to the caller's list. Library progress of 0..100 is scaled into the
 * caller's window. The cancelled flag is never checked, and the public entry points never install
 * a filter.
 */
package com.sydetec.cleaner.engine.trash.scanner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.gerenvip.filescaner.FileInfo;
import com.gerenvip.filescaner.FileScanCallback;
import com.gerenvip.filescaner.FileScanFilter;
import com.gerenvip.filescaner.FileScanner;
import com.gerenvip.filescaner.MediaTypeHelper;
import com.gerenvip.filescaner.ScanLog;
import com.sydetec.cleaner.engine.config.EngineConfig;
import com.sydetec.cleaner.engine.trash.LargeFileItem;
import com.sydetec.cleaner.engine.trash.ScanListener;
import com.sydetec.cleaner.engine.trash.TrashItem;
import com.sydetec.cleaner.engine.trash.scanner.filter.LargeFileFilter;
import com.sydetec.common.io.FileUtils;
import com.sydetec.common.lang.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LargeFileScanner extends Scanner {

    // 默认大文件为10M
    private long maxFileSize = 10 * 1024 * 1024;
    // 默认深度扫描
    private boolean deepScan = true;
    // 默认排序: 文件大小
    private LargeFileItem.SortType sortType = LargeFileItem.SortType.LENGTH_ASC;

    /**
     * 文件名升序排序的比较器
     */
    private Comparator<LargeFileItem> nameAscComparator = new Comparator<LargeFileItem>() {
        @Override
        public int compare(LargeFileItem sd1, LargeFileItem sd2) {
            // Case-insensitive, so "b.mp4" and "B.mp4" compare equal and their relative order
            // depends on the sort.
            return sd1.name.compareToIgnoreCase(sd2.name);
        }
    };

    /**
     * 文件名降序排序的比较器
     */
    private Comparator<LargeFileItem> nameDescComparator = new Comparator<LargeFileItem>() {
        @Override
        public int compare(LargeFileItem sd1, LargeFileItem sd2) {
            return sd2.name.compareToIgnoreCase(sd1.name);
        }
    };

    /**
     * 大小升序排序的比较器
     */
    private Comparator<LargeFileItem> sizeAscComparator = new Comparator<LargeFileItem>() {
        @Override
        public int compare(LargeFileItem sd1, LargeFileItem sd2) {
            return Long.compare(sd1.size, sd2.size);
        }
    };

    /**
     * 大小降序排序的比较器
     */
    private Comparator<LargeFileItem> sizeDescComparator = new Comparator<LargeFileItem>() {
        @Override
        public int compare(LargeFileItem sd1, LargeFileItem sd2) {
            // Arguments are swapped relative to sizeAscComparator, so larger files come first.
            return Long.compare(sd2.size, sd1.size);
        }
    };

    public LargeFileScanner(@NonNull Context context, @Nullable LargeFileItem.SortType sortType, @Nullable ScanListener listener) {
        super(context, listener);
        // Sets a static flag on the library, so it affects every FileScanner in the process, not
        // just this instance.
        ScanLog.debug = EngineConfig.DEBUG;
        if (sortType != null) {
            this.sortType = sortType;
        }
    }
    public LargeFileScanner(@NonNull Context context, @Nullable ScanListener listener) {
        this(context, LargeFileItem.SortType.LENGTH_DESC, listener);
    }

    /**
     * Always passes no filter to scanInternal.
     */
    public void scanRange(@NonNull List<TrashItem> items, int startIndex, int endIndex) {
        scanInternal(items, null, deepScan, startIndex, endIndex);
    }
    /**
     * Results reach items only inside the library's onFinish callback, after sorting.
     */
    public void scan(@NonNull List<TrashItem> items) {
        scanRange(items, 0, 100);
    }

    private <T extends LargeFileFilter> void scanInternal(@Nullable final List<TrashItem> items, @Nullable final T filter, final boolean isDeepScan, final int startIndex, final int endIndex) {
        if (callbackEnabled && listener != null) {
            listener.onStart();
        }
        final List<LargeFileItem> inItems = new ArrayList<>();
        final int range = endIndex - startIndex;
        final FileScanner scanner = new FileScanner(this.context, 1);
        scanner.setMinFileSize(this.maxFileSize);
        // The library's deep-scan setting comes from the field, while startScan receives
        // isDeepScan; the public path passes the same field to both.
        scanner.setDeepScan(this.deepScan);
        scanner.setCallback(new FileScanCallback() {
            @Override
            public void onFinish(@Nullable List<FileInfo> list) {
                // A null list falls back to scanner.getResult(). onStop() also reaches this path by
                // passing null.
                if (list ==  null) {
                    // onStop also ends up here with null, so a stopped scan still delivers
                    // whatever the library's getResult holds.
                    list = scanner.getResult();
                }
                if (list != null) {
                    for (FileInfo file : list) {
                        LargeFileItem item = toItem(file);
                        inItems.add(item);
                        if (listener != null) {
                            // onItem fires in library order before sorting, so listeners see a
                            // different order than the one in the final list.
                            listener.onItem(item);
                        }
                    }
                }

                sortInto(inItems, items);
                if (listener != null && callbackEnabled) {
                    // A List<LargeFileItem> can't be passed where List<TrashItem> is expected, so
                    // it is copied into a new list when the caller gave none.
                    listener.onFinished(items == null ? toTrashItems(inItems) : items);
                }
            }

            @Override
            public void onStart() {
            }
            @Override
            public void onProgress(String path, int progress) {
                if (listener != null) {
                    // With a 50..100 window, library progress 40 gives 50 + 50 * 40 / 100 = 70.
                    int p = startIndex + range * progress / 100;
                    listener.onProgress(p, path);
                }
            }
            @Override
            public void onFileFound(FileInfo file, int i) {
                // 不回调
            }

            @Override
            public void onStop() {
                onFinish(null);
            }
        });
        if (filter != null) {
            scanner.setFilter(new FileScanFilter() {
                @Override
                public boolean acceptDir(String path) {
                    // The same path test decides both directories and files, so a rejected
                    // directory is pruned from the scan.
                    return filter.apply(path);
                }

                @Override
                public boolean acceptFile(String path) {
                    return filter.apply(path);
                }
            });
        }
        scanner.startScan(isDeepScan);
    }



    private LargeFileItem toItem(FileInfo info) {
        LargeFileItem item = new LargeFileItem();
        item.path = info.getFilePath();
        item.name = FileUtils.getFileName(info.getFilePath());
        item.size = info.getFileSize();
        fillCategory(info, item);
        return item;
    }

    private void fillCategory(FileInfo file, LargeFileItem item) {
        String path = file.getFilePath();
        // All three media checks run on every file, even when the first already matches.
        boolean isAudio = MediaTypeHelper.getInstance().isAudio(path);
        boolean isVideo = MediaTypeHelper.getInstance().isVideo(path);
        boolean isImage = MediaTypeHelper.getInstance().isImage(path);
        String ext = FileUtils.getExtension(path);
        boolean isApk = false;
        boolean isFont = false;
        boolean isArchive = false;
        if (!TextUtils.isEmpty(ext)) {
            isApk = "apk".equalsIgnoreCase(ext);
            isFont = "ttf".equalsIgnoreCase(ext);
            // The extension checks run only when an extension exists; files without one can match
            // only the media checks.
            isArchive = StringUtils.isOneOf(ext, new String[]{"zip", "rar", "7-zip", "gzip", "tar", "7z", "gz"});
        }
        // The first match wins, in this order: audio 1, video 2, image 3, apk 4, ttf 5, archive 6.
        // So "setup.apk" gets 4, "backup.7z" gets 6, and any other file keeps 0.
        if (isAudio) {
            item.category = 1;
        } else if (isVideo) {
            item.category = 2;
        } else if (isImage) {
            item.category = 3;
        } else if (isApk) {
            item.category = 4;
        } else if (isFont) {
            item.category = 5;
        } else if (isArchive) {
            item.category = 6;
        }
    }

    private void sortInto(@NonNull List<LargeFileItem> items, @Nullable List<TrashItem> in) {
        Comparator<LargeFileItem> comparator = null;
        if (sortType == LargeFileItem.SortType.A_Z) {
            comparator = nameAscComparator;
        } else if (sortType == LargeFileItem.SortType.Z_A) {
            comparator = nameDescComparator;
        } else if (sortType == LargeFileItem.SortType.LENGTH_ASC) {
            comparator = sizeAscComparator;
        } else if (sortType == LargeFileItem.SortType.LENGTH_DESC) {
            comparator = sizeDescComparator;
        }

        // DEFAULT maps to no comparator, which leaves the library's order unchanged.
        if (comparator != null) {
            Collections.sort(items, comparator);
        }

        if (in != null) {
            // Only the new items are sorted; entries already in the caller's list stay in front
            // and are not merged into the order.
            in.addAll(items);
        }
    }

    @NonNull
    private List<TrashItem> toTrashItems(@NonNull List<LargeFileItem> infos) {
        List<TrashItem> items = new ArrayList<>();
        items.addAll(infos);
        return items;
    }
}
