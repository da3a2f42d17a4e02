package com.sydetec.burst.cleaner.utils;

import java.util.Locale;

/**
 * File kinds by name extension, for the large-file icons.
 */
public class FileTypeUtils {

    public static boolean isMusicFile(String path) {
        return hasExtension(path, "mp3", "wav", "aac", "flac", "ogg", "m4a", "amr", "wma");
    }

    public static boolean isVideoFile(String path) {
        return hasExtension(path, "mp4", "mkv", "avi", "3gp", "mov", "wmv", "flv", "webm", "rmvb");
    }

    public static boolean isImageFile(String path) {
        return hasExtension(path, "jpg", "jpeg", "png", "gif", "bmp", "webp");
    }

    public static boolean isApkFile(String path) {
        return hasExtension(path, "apk");
    }

    public static boolean isZipFile(String path) {
        return hasExtension(path, "zip", "rar", "7z", "tar", "gz");
    }

    public static boolean isPdfFile(String path) {
        return hasExtension(path, "pdf");
    }

    private static boolean hasExtension(String path, String... extensions) {
        if (path == null) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot == path.length() - 1) {
            return false;
        }
        String ext = path.substring(dot + 1).toLowerCase(Locale.US);
        for (String e : extensions) {
            if (e.equals(ext)) {
                return true;
            }
        }
        return false;
    }
}
