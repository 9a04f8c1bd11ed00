/*
 * Stand-in for a piece of the FileDownloader library (an Android library that can't be had here)
 * that the download helpers name; nothing on the app's paths downloads through it yet.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.checker;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface PathConflictChecker {
    int checkConflict(String tempFilePath, int id);

    boolean isCompleted(FileDownloadModel model);
}
