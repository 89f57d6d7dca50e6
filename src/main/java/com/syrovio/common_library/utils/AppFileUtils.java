package com.syrovio.common_library.utils;

import android.os.Environment;

import java.io.File;

/**
 * External storage checks and folders for the app's temporary files.
 */
public class AppFileUtils {

    public static boolean isSDCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Makes the folder dirPath and its parents if missing; true when it exists afterwards.
     */
    public static boolean createDirs(String dirPath) {
        File dir = new File(dirPath);
        // mkdirs returns false for a folder that already exists, hence the isDirectory check
        // first. A plain file at dirPath gives false.
        return dir.isDirectory() || dir.mkdirs();
    }
}
