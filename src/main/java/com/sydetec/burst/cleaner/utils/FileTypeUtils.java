/*
 * Sorts a path into file kinds by comparing its extension with fixed lowercase lists.
 */
package com.sydetec.burst.cleaner.utils;

import java.util.Arrays;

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
        // contains uses String.equals, so the match is exact and case-sensitive against these
        // lowercase lists. The result depends on the exact string FileUtils.getFileExtension
        // returns for the path.
        return Arrays.asList(extensions).contains(FileUtils.getFileExtension(path));
    }
}
