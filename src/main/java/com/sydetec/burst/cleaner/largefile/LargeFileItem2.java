/*
 * Wraps one file for data binding in a list row, exposing its name, formatted size, modification
 * date, icon and selection flag. Size and date are read from the file on every getter call. The
 * two setters call notifyChange so all bound properties refresh.
 */
package com.sydetec.burst.cleaner.largefile;

import android.databinding.BaseObservable;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.utils.DateUtils;
import com.sydetec.burst.cleaner.utils.FileTypeUtils;
import com.sydetec.burst.cleaner.utils.FormatUtils;

import java.io.File;

public class LargeFileItem2 extends BaseObservable {
    private File file;
    private boolean selected;

    public LargeFileItem2(File file) {
        selected = false;
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
        notifyChange();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyChange();
    }

    public String getName() {
        return file.getName();
    }

    public String getSizeText() {
        return FormatUtils.formatSize(file.length());
    }

    public String getModifiedDate() {
        return DateUtils.formatDate(file.lastModified(), "yyyy-MM-dd");
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Tests the path against the file types in this order and returns the first match, falling
     * back to the unknown icon when none match.
     */
    public int getIconResId() {
        if (FileTypeUtils.isMusicFile(file.getPath())) {
            return R.mipmap.ic_file_music;
        } else if (FileTypeUtils.isVideoFile(file.getPath())) {
            return R.mipmap.ic_file_video;
        } else if (FileTypeUtils.isImageFile(file.getPath())) {
            return R.mipmap.ic_file_image;
        } else if (FileTypeUtils.isApkFile(file.getPath())) {
            return R.mipmap.ic_file_apk;
        } else if (FileTypeUtils.isZipFile(file.getPath())) {
            return R.mipmap.ic_file_zip;
        } else if (FileTypeUtils.isPdfFile(file.getPath())) {
            return R.mipmap.ic_file_pdf;
        } else {
            return R.mipmap.ic_file_unknown;
        }
    }
}
