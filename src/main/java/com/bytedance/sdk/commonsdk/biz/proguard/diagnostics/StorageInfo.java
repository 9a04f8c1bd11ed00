/*
 * Measures free and total bytes on the system root partition, on external storage and in the app's
 * files directory, and gathers all six figures into one JSON object. Root and app figures go
 * through getFileFreeBytes and getFileTotalBytes, while external figures use File space queries.
 * Each helper returns 0 on failure, so a zero in the JSON can mean either an empty volume or an
 * unreadable one.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;

import java.io.File;

import org.json.JSONObject;

public class StorageInfo {

    public static long getFileFreeBytes(File dir) {
        try {
            StatFs stat = new StatFs(dir.getPath());
            // On API 18 and later, StatFs reports byte counts directly. Older releases need block
            // size times block count, with the cast to long done first so the int product cannot
            // overflow; for example, 4096 bytes times 1,000,000 blocks is beyond the int range.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                return stat.getFreeBytes();
            } else {
                return (long) stat.getBlockSize() * stat.getAvailableBlocks();
            }
        } catch (Throwable t) {
            return 0;
        }
    }

    public static long getFileTotalBytes(File dir) {
        try {
            StatFs stat = new StatFs(dir.getPath());
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                return stat.getTotalBytes();
            } else {
                return (long) stat.getBlockSize() * stat.getBlockCount();
            }
        } catch (Throwable t) {
            return 0;
        }
    }

    /**
     * If a put fails part-way, the keys already added stay in place and the partial object is
     * returned.
     */
    public static JSONObject getStorageInfo(Context context) {
        JSONObject result = new JSONObject();
        try {
            result.put("inner_free", getInternalFreeBytes());
            result.put("inner_total", getInternalTotalBytes());
            result.put("sdcard_free", getSdcardFreeBytes());
            result.put("sdcard_total", getSdcardTotalBytes());
            result.put("inner_free_real", getAppFreeBytes());
            result.put("inner_total_real", getAppTotalBytes());
        } catch (Throwable t) {

        }
        return result;
    }

    public static boolean isSdcardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static long getInternalFreeBytes() {
        try {
            return getFileFreeBytes(Environment.getRootDirectory());
        } catch (Throwable t) {
            return 0;
        }
    }

    public static long getInternalTotalBytes() {
        try {
            return getFileTotalBytes(Environment.getRootDirectory());
        } catch (Throwable t) {
            return 0;
        }
    }

    /**
     * External figures are 0 unless the storage state is exactly mounted, so read-only media
     * report no space.
     */
    public static long getSdcardFreeBytes() {
        try {
            if (isSdcardMounted()) {
                return Environment.getExternalStorageDirectory().getFreeSpace();
            }
        } catch (Throwable t) {

        }
        return 0;
    }

    public static long getSdcardTotalBytes() {
        try {
            if (isSdcardMounted()) {
                return Environment.getExternalStorageDirectory().getTotalSpace();
            }
        } catch (Throwable t) {

        }
        return 0;
    }

    public static long getAppFreeBytes() {
        try {
            return getFileFreeBytes(SdkRuntime.getAppContext().getFilesDir());
        } catch (Throwable t) {
            return 0;
        }
    }

    public static long getAppTotalBytes() {
        try {
            return getFileTotalBytes(SdkRuntime.getAppContext().getFilesDir());
        } catch (Throwable t) {
            return 0;
        }
    }

}
