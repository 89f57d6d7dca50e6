/*
 * Checks whether external storage is mounted and counts the free bytes on it and on the data
 * partition, each as a StatFs block count times the block size.
 */
package com.syrovio.common_library.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * Free space on the external storage and in the internal data partition, in bytes.
 */
public class MemoryStatusUtils {

    public static boolean externalMemoryAvailable() {
        // Only MEDIA_MOUNTED counts, so a read-only mount reports false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static long getAvailableExternalMemorySize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Only blocks open to apps are counted; for example, 1000 such blocks of 4096 bytes give
        // 4096000.
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    public static long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }
}
