/*
 * Reports and frees the app cache. The internal cache directory is always included, and the
 * external one only while storage is mounted. Both the size count and the cleanup walk each
 * directory tree recursively.
 */
package com.quatevex.yishopseller.Util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存：统计与清除内部缓存目录和（已挂载时的）外部缓存目录。
 */
public class CacheUtils {

    /**
     * Total size of both cache directories in megabytes with one decimal, for example "1.2M".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        // Bytes become megabytes with one decimal, rounded half up: 1,310,720 bytes is 1.25,
        // printed as "1.3M". Locale.US keeps the decimal mark a dot.
        return String.format(Locale.US, "%.1fM", cacheSize / 1024.0 / 1024.0);
    }

    /**
     * Deletes what the cache directories hold; the directories themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteDirContents(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDirContents(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return size;
        }
        File[] files = file.listFiles();
        // listFiles returns null when this is not a directory or cannot be listed, so the entry's
        // own length is counted instead.
        if (files == null) {
            return file.length();
        }
        for (File child : files) {
            if (child.isDirectory()) {
                size += getFolderSize(child);
            } else {
                size += child.length();
            }
        }
        return size;
    }

    private static void deleteDirContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File child : files) {
            if (child.isDirectory()) {
                deleteDirContents(child);
            }
            // A subdirectory's children are removed first, because File.delete fails on a
            // directory that is not empty.
            child.delete();
        }
    }
}
