/*
 * Writes a timestamp file per session under apminsight/TrackInfo/<day>/<session id>, at most once
 * every 30000 units of the caller's clock, and reads such files back by day and name.
 * trimOldTrackFiles keeps only the five newest day directories. The day is the epoch-millisecond
 * time divided by 86400000.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage;

import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.FileUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.PathResolver;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class TrackInfoStore {
    /**
     * Starts at -30000 so that the first call with any non-negative time passes the throttle.
     */
    public static long lastUploadTime = -30000;
    public static File trackDir;

    public static String readTrackInfo(long time, String name) {
        try {
            // Track info is stored in one directory per day.
            time -= time % 86400000;
            // For example, a time of 172800500 becomes 172800000, which is day directory "2".
            File file = new File(PathResolver.getRootDir(SdkRuntime.getAppContext()), "apminsight/TrackInfo/" + (time / 86400000) + "/" + name);
            String content = FileUtils.readFile(file);
            return content;
        } catch (Throwable e) {
            // On failure the exception message is returned in place of the file content.
            return e.getMessage();
        }
    }

    public static void trimOldTrackFiles() {
        File file = new File(PathResolver.getRootDir(SdkRuntime.getAppContext()), "apminsight/TrackInfo/");
        String[] list = file.list();
        if (list == null) {
            return;
        }
        // Keep only the five newest day directories.
        if (list.length > 5) {
            // Names are sorted as strings, which matches day order while every name has the same
            // number of digits.
            Arrays.sort(list);
            // With 7 directories, the first 2 in sorted order are deleted.
            for (int i = 0; i < list.length - 5; i++) {
                File dayDir = new File(file, list[i]);
                FileUtils.deleteFile(dayDir);
            }
        }
    }

    public static void uploadTrackInfoThrottled(long currentTime) {
        // For example, with a last time of 100000, a call at 129999 is skipped and a call at
        // 130000 writes.
        if (currentTime - lastUploadTime < 30000) {
            return;
        }
        lastUploadTime = currentTime;
        try {
            // Writes the wall-clock time rather than currentTime. The throttle time is already
            // updated, so a failed write still blocks retries for 30000.
            FileUtils.writeFile(getTrackDir(), String.valueOf(System.currentTimeMillis()), false);
        } catch (IOException ignored) {
        }
    }

    public static File getTrackDir() {
        // The path is computed once and then cached, so it keeps the day of the first call even
        // after the date changes.
        if (trackDir == null) {
            long time = System.currentTimeMillis();
            time -= time % 86400000;
            trackDir = new File(PathResolver.getRootDir(SdkRuntime.getAppContext()), "apminsight/TrackInfo/" + (time / 86400000) + "/" + SdkRuntime.getSessionId());
        }
        return trackDir;
    }
}
