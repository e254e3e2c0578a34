/*
 * Measures and empties the app's internal and external cache directories by walking them
 * recursively. When there is no external cache, the null directory counts as zero bytes and is
 * skipped.
 */
package com.cc.pdfwd.Utils;

import android.content.Context;

import java.io.File;

/**
 * 缓存管理：应用内部与外部缓存目录的大小与清理。
 */
public class CacheDataManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return FileManager.getPrintSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * Deletes everything inside dir but keeps dir itself. It stops and returns false at the first
     * child that won't delete, and a null dir counts as done.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null) return true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // A subdirectory is emptied first because File.delete only removes empty
                // directories.
                if (child.isDirectory() ? !deleteDir(child) || !child.delete() : !child.delete()) return false;
            }
        }
        return true;
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += getFolderSize(child);
        return size;
    }
}
