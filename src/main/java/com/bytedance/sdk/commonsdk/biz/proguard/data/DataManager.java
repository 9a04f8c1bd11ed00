/*
 * Through one shared instance, init makes the SDK's folders and then trims old process tracks
 * through ProcessTrack; the context passed in is not read.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.data;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.storage.ProcessTrack;
import com.bytedance.sdk.commonsdk.biz.proguard.util.DirectoryHelper;

/** Readies the crash SDK's stored data at start: its folders, and the process tracks trimmed to recent days. */
public class DataManager {
    private static final DataManager INSTANCE = new DataManager();

    public static DataManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        DirectoryHelper.ensureDirs();
        ProcessTrack.trimOldFiles();
    }
}
