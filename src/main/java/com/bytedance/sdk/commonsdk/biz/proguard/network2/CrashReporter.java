/*
 * Writes crash, ANR and log reports to the crash directory and uploads them through Uploader. The
 * usual pattern writes the JSON file first and deletes it only after a successful upload, so a
 * failed upload leaves the file on disk. A lazily created singleton holds the app context used for
 * path lookups. uploadWithFiles, uploadAttachments and uploadAsync send without writing a local
 * copy.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.upload.Uploader;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.CrashHeaderFormatter;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.DebugLog;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.FaultInjector;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.FileUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.PathResolver;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.ApmConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.BackgroundExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.CrashRecorder;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.ProcessTrack;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashReporter {
    @SuppressLint({"StaticFieldLeak"})
    public static volatile CrashReporter instance;
    public volatile Context context;

    public CrashReporter(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Creates the instance from SdkRuntime's app context on the first call.
     */
    public static CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter(SdkRuntime.getAppContext());
        }
        return instance;
    }

    /**
     * Saves a non-empty log JSON to a file, uploads it to the exception URL and deletes the file
     * on success. Errors are logged, not thrown.
     */
    public void saveLogFile(JSONObject json) {
        if (json != null && json.length() > 0) {
            try {
                String exceptionUrl = Uploader.getExceptionUrl();
                File file = new File(PathResolver.getCrashDir(this.context), PathResolver.getLogFileName());
                FileUtils.writeJsonFile(file, file.getName(), exceptionUrl, json, Uploader.isGzipEnabled());
                if (Uploader.uploadJson(exceptionUrl, json.toString()).isSuccess()) {
                    FileUtils.deleteFile(file);
                }
            } catch (Throwable th) {
                DebugLog.logWarnError(th);
            }
        }
    }

    /**
     * Writes the ANR report under a name built from crashTime. When uploadNow is set and uploading
     * is not stopped, it uploads the report with trace files attached. Any exception is swallowed,
     * which leaves the file on disk.
     */
    public void reportAnr(JSONObject json, long crashTime, boolean uploadNow) {
        File traceFile;
        File[] fileArr;
        if (json != null && json.length() > 0) {
            try {
                String javaCrashUrl = Uploader.getJavaCrashUrl();
                File file = new File(PathResolver.getCrashDir(this.context), SdkRuntime.buildReportName(crashTime, CrashType.ANR, false, false));
                FileUtils.writeJsonFile(file, file.getName(), javaCrashUrl, json, Uploader.isGzipEnabled());
                if (uploadNow && !Npth.isStopUpload()) {
                    json.put("upload_scene", "direct");
                    json.put("crash_uuid", file.getName());
                    FaultInjector.addCommonFields(json);
                    int i = 0;
                    // The array has two slots beyond the loaded tracks, for the day dir and the
                    // session file. Example: three tracks, one of them this process, give length
                    // 5. Slots 0 and 1 take the other processes' traces, slot 2 stays null, slot 3
                    // takes the day dir and slot 4 the session file.
                    if (ApmConfig.isAnrAllProcessTrace()) {
                        Map<String, ProcessTrack.TrackEntry> loadTracks = ProcessTrack.loadTracks(crashTime, "anr_trace");
                        fileArr = new File[loadTracks.size() + 2];
                        for (Map.Entry<String, ProcessTrack.TrackEntry> entry : loadTracks.entrySet()) {
                            if (!entry.getKey().equals(CrashHeaderFormatter.getProcessName(this.context))) {
                                traceFile = PathResolver.resolveFile(this.context, entry.getValue().processId);
                                fileArr[i] = traceFile;
                                i++;
                            }
                        }
                    } else {
                        fileArr = new File[2];
                    }
                    fileArr[fileArr.length - 1] = PathResolver.resolveFile(this.context, SdkRuntime.getSessionId());
                    fileArr[fileArr.length - 2] = ProcessTrack.getDayDir(crashTime);
                    if (Uploader.uploadDumpFiles(javaCrashUrl, json.toString(), fileArr).isSuccess()) {
                        FileUtils.deleteFile(file);
                        // The pending file is removed only when no other crash is recorded. The
                        // ANR is then recorded in the session dir.
                        if (!Npth.hasCrash()) {
                            FileUtils.deleteFile(PathResolver.getPendingFile(SdkRuntime.getAppContext()));
                        }
                        CrashRecorder.record(PathResolver.getSessionDir(SdkRuntime.getAppContext()), CrashType.ANR, file.getName());
                    }
                }
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Returns true only when the upload succeeded and the local file was deleted. Empty JSON, a
     * failed upload or an exception returns false and keeps the file.
     */
    public boolean uploadReport(long time, JSONObject json) {
        if (json != null && json.length() > 0) {
            try {
                String javaCrashUrl = Uploader.getJavaCrashUrl();
                File file = new File(PathResolver.getCrashDir(this.context), PathResolver.getReportFileName(SdkRuntime.buildSessionId()));
                // The file's compress flag comes from isAllowed, while the other writers here use
                // isGzipEnabled.
                FileUtils.writeJsonFile(file, file.getName(), javaCrashUrl, json, Uploader.isAllowed());
                json.put("upload_scene", "direct");
                FaultInjector.addCommonFields(json);
                if (Uploader.uploadJsonWithFlag(javaCrashUrl, json.toString(), true).isSuccess()) {
                    FileUtils.deleteFile(file);
                    return true;
                }
            } catch (Throwable th) {
                DebugLog.logWarnError(th);
            }
        }
        return false;
    }

    /**
     * Uploads the JSON to the native crash URL with the two given files plus the current day's
     * dir. Returns false on any exception.
     */
    public boolean uploadWithFiles(JSONObject json, File file, File file2) {
        boolean success = false;
        try {
            String nativeCrashUrl = Uploader.getNativeCrashUrl();
            FaultInjector.addCommonFields(json);
            success = Uploader.uploadDumpFiles(nativeCrashUrl, json.toString(), file, file2, ProcessTrack.getDayDir(System.currentTimeMillis())).isSuccess();
        } catch (Throwable th) {
            DebugLog.logWarnError(th);
        }
        return success;
    }

    public boolean uploadAttachments(String id, String key, String name, List<String> filePaths) {
        // All three strings must be non-empty and at least one path must be given; otherwise
        // nothing is sent.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(key) || TextUtils.isEmpty(name) || filePaths == null || filePaths.size() == 0) {
            return false;
        }
        try {
            return Uploader.uploadLogFiles(Uploader.getAlogUrl(), id, key, name, filePaths);
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    /**
     * Posts a fire-and-forget upload on the background executor. The result is ignored and no file
     * is written, so a failed upload is not kept.
     */
    public void uploadAsync(final JSONObject json) {
        if (json == null || json.length() == 0) {
            return;
        }
        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                String javaCrashUrl = Uploader.getJavaCrashUrl();
                try {
                    // A failed put is only printed, and the upload still goes ahead.
                    json.put("upload_scene", "direct");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Uploader.uploadJsonWithFlag(javaCrashUrl, json.toString(), false);
            }
        });
    }
}
