/*
 * Manages files for the app's folder on external storage, which has a tmp and a backup subfolder.
 * backupApks moves .apk files from tmp into backup and then deletes tmp. The path helpers create
 * their folders on demand, and general helpers copy, move, name, split and delete files and read
 * text assets.
 */
package com.sydetec.burst.cleaner.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;

public class FileUtils {
    /**
     * Returns false only when external storage is not mounted. It returns true even when mkdir
     * fails to create the folder.
     */
    private static boolean ensureStorageDir() {
        if (!isStorageMounted()) {
            return false;
        }
        String appDirectory = getAppDir();
        File appDir = new File(appDirectory);
        if (!appDir.exists()) {
            // mkdir creates one level, so this works only because the folder sits directly under
            // the external storage root.
            appDir.mkdir();
        }
        return true;
    }

    private static boolean isStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * The path is built from the external storage root whether or not storage is mounted;
     * ensureStorageDir does that check.
     */
    public static String getAppDir() {
        String state = Environment.getExternalStorageDirectory() + File.separator + "Super Cleaner";
        return state;
    }

    public static String getBackupDir() {
        return getAppDir() + File.separator + "backup";
    }

    public static String getTmpDir() {
        return getAppDir() + File.separator + "tmp";
    }

    /**
     * Creates the app folder and then tmp before building the path. The file itself is not
     * created.
     */
    public static String getTmpFilePath(String filename) {
        ensureStorageDir();
        File applicationDir = new File(getTmpDir());
        if (!applicationDir.exists()) {
            applicationDir.mkdir();
        }
        String filePath = applicationDir.getPath() + File.separator + filename;
        return filePath;
    }


    public static void clearTmpDir() {
        File tmpDir = new File(getTmpDir());
        // Deletes the tmp folder itself, not just its contents; getTmpFilePath creates it again
        // when next needed.
        deleteRecursively(tmpDir);
    }

    public static String getBackupFilePath(String filename) {
        ensureStorageDir();
        File applicationDir = new File(getBackupDir());
        if (!applicationDir.exists()) {
            applicationDir.mkdir();
        }
        String filePath = applicationDir.getPath() + File.separator + filename;
        return filePath;
    }

    /**
     * Each entry whose extension, lowercased, is "apk" is moved into backup under the same name.
     * clearTmpDir then deletes everything left, including files that are not APKs.
     */
    public static void backupApks() {
        File tmpDir = new File(getTmpDir());
        if (tmpDir.isDirectory()) {
            String[] children = tmpDir.list();
            for (String child : children) {
                String ext = getFileExtension(child);
                if ("apk".equals(ext)) {
                    moveFile(getTmpFilePath(child), getBackupFilePath(getFileName(child)));
                }
            }
        }
        clearTmpDir();
    }

    public static boolean copyFile(String sourcePath, String targetPath) {
        if (sourcePath == null || targetPath == null) {
            return false;
        }
        FileChannel inChannel = null;
        FileChannel outChannel = null;

        File sourceFile = new File(sourcePath);
        File targetFile = new File(targetPath);
        try {
            inChannel = new FileInputStream(sourceFile).getChannel();
            outChannel = new FileOutputStream(targetFile).getChannel();
            // Copies the whole source in one transferTo call starting at offset 0.
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Either channel may still be null here if a stream failed to open; closeQuietly skips
            // nulls.
            closeQuietly(inChannel);
            closeQuietly(outChannel);
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(inChannel);
            closeQuietly(outChannel);
            return false;
        }
        // After a successful copy the channels are closed here. A close failure is logged and
        // still returns true.
        try {
            inChannel.close();
            outChannel.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Uses File.renameTo, so the result is false when the source is missing or the rename does not
     * succeed.
     */
    public static boolean moveFile(String sourcePath, String targetPath) {
        if (sourcePath == null || targetPath == null) {
            return false;
        }
        File sourceFile = new File(sourcePath);
        File targetFile = new File(targetPath);
        boolean result = false;
        if (sourceFile.exists()) {
            result = sourceFile.renameTo(targetFile);
        }
        return result;
    }

    /**
     * Returns the text after the last platform separator; for example, "a/b/c.apk" gives "c.apk".
     * A path with no separator is returned whole.
     */
    public static String getFileName(String filepath) {
        String filename = filepath;
        int idx = filepath.lastIndexOf(File.separatorChar);
        if (idx >= 0) {
            filename = filepath.substring(idx + 1);
        }
        return filename;
    }

    /**
     * Uses the last dot and lowercases the rest; for example, "x.tar.GZ" gives "gz". A name with
     * no dot gives null, and one ending in a dot gives "".
     */
    public static String getFileExtension(String filename) {
        if (filename == null) {
            return null;
        }
        String ext = null;
        int i = filename.lastIndexOf('.');
        if (i >= 0) {
            ext = filename.substring(i + 1).toLowerCase();
        }
        return ext;
    }

    /**
     * Children are deleted first because File.delete fails on a directory that is not empty. The
     * result reflects only the top-level delete.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteRecursively(f);
                }
            }
        }
        return file.delete();
    }

    public static String readAssetText(String asset, Context context) {
        StringBuilder buf = new StringBuilder();
        AssetManager assets = context.getAssets();
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(assets.open(asset)));
            String line;
            // readLine removes line breaks and none are added back, so the lines are joined with
            // nothing between them. On an IOException, the text read so far is returned.
            while ((line = in.readLine()) != null)
                buf.append(line);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
        }
        return buf.toString();
    }

    /**
     * Logs close failures instead of throwing, so cleanup in error paths and finally blocks cannot
     * hide the first exception.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
