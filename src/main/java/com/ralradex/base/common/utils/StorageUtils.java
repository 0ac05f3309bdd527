/*
 * Each public method picks the data root or the external storage root and measures it with StatFs
 * through one of two helpers; the external ones first check the mounted state.
 */
package com.ralradex.base.common.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Sizes in bytes. "Inner" is the data partition, "Ext" the primary external storage; an
 * unmounted external storage gives 0.
 */
public class StorageUtils {

    public static long getInnerTotalSize(Context context) {
        return getTotalSize(Environment.getDataDirectory());
    }

    public static long getInnerAvailableSize(Context context) {
        return getAvailableSize(Environment.getDataDirectory());
    }

    public static long getExtTotalSize(Context context) {
        // A read-only mount reports a state other than MEDIA_MOUNTED, so it also gives 0.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return 0;
        }
        return getTotalSize(Environment.getExternalStorageDirectory());
    }

    public static long getExtAvailableSize(Context context) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return 0;
        }
        return getAvailableSize(Environment.getExternalStorageDirectory());
    }

    private static long getTotalSize(File dir) {
        StatFs stat = new StatFs(dir.getPath());
        // Both factors are long, so large volumes don't overflow: 1,000,000 blocks of 4096 bytes
        // give 4,096,000,000 bytes.
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    private static long getAvailableSize(File dir) {
        StatFs stat = new StatFs(dir.getPath());
        // Counts only the free blocks that applications may use, so this never exceeds the total
        // size.
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }
}
