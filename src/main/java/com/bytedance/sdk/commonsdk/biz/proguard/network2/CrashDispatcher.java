/*
 * Walks the crash folder on each dispatch, reads each file as a JSON record with a url and a body,
 * uploads the body, and deletes the file only when the upload succeeds. A failed or unreadable
 * record stays for a later dispatch. After the walk, enabled becomes true and stays true;
 * isEnabled reads it without locking, which is why the field is volatile.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network2;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.FileUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.PathResolver;
import com.ralnevan.insight.upload.Uploader;

import java.io.File;

import org.json.JSONObject;

/**
 * Sends the reports that earlier runs kept in the crash folder (FileUtils.writeJsonFile records);
 * a sent one is deleted. Crash uploads wait until this has run once.
 */
public class CrashDispatcher {
    private static final CrashDispatcher INSTANCE = new CrashDispatcher();
    private volatile boolean enabled;

    public static CrashDispatcher getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Synchronised, so two dispatches never walk the folder at the same time.
     */
    public synchronized void dispatch(Context context) {
        File[] files = PathResolver.getCrashDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.isFile()) continue;
                try {
                    JSONObject record = new JSONObject(FileUtils.readFile(file));
                    // A record with no url or no body object is left in place.
                    String url = record.optString("url", null);
                    JSONObject body = record.optJSONObject("body");
                    if (url != null && body != null
                            && Uploader.uploadJsonWithFlag(url, body.toString(), true).isSuccess()) {
                        FileUtils.deleteFile(file);
                    }
                } catch (Throwable ignored) {
                    // not a kept report (a crash's other files live here too)
                }
            }
        }
        enabled = true;
    }

    /** Waits for a dispatch in progress, so a crash's new files are not taken for old ones. */
    public synchronized void flush() {
    }
}
