/*
 * Gathers app log files around each crash and uploads them as attachments for each aid that has
 * custom-file upload enabled. The singleton registers for all crash types when it is built, and it
 * flushes logs for all known aids on native crashes. uploadCrashes writes a small properties
 * record per crash, named by type, aid and crash UUID, into the crash directory. uploadCrashFile
 * later reads such a record back and passes it to uploadLogs, which flushes, lists files through
 * logFileProvider, validates the request, then uploads inline off the main thread or through
 * BackgroundExecutor on it. The default flusher and file provider sit in public volatile fields.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crashcallback;

import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.AppLog;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.MonitorCrash;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.CrashReporter;
import com.ralnevan.insight.log.ILog;
import com.ralnevan.insight.log.VLog;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.EnsureFacade;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.CrashHeaderFormatter;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.DebugLog;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.FileUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.IoUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.JsonUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.PathResolver;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.ApmConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.BackgroundExecutor;
import com.bytedance.sdk.commonsdk.biz.proguard.upload.UploadRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashUploader implements ICrashCallback {

    // 用于通知外部刷日志
    public volatile LogFlusher logFlusher = new LogFlusher() {
        // Prefers the per-aid log instance. The global VLog flush is used only when aid equals
        // CrashReporter.getCurrentAid(). If the first path throws, the global flush is tried once more under
        // the same condition, and a second failure is swallowed.
        @Override
        public void flush(String aid) {
            try {
                ILog alog = VLog.getInstance(aid);
                if (alog != null) {
                    alog.asyncFlush();
                } else if (TextUtils.equals(CrashReporter.getCurrentAid(), aid)) {
                    VLog.flush();
                }
            } catch (Throwable e) {
                try {
                    if (TextUtils.equals(CrashReporter.getCurrentAid(), aid)) {
                        VLog.flush();
                    }
                } catch (Throwable ee) {
                }
            }
        }
    };

    // 用于获取日志文件列表
    public volatile LogFileProvider logFileProvider = new LogFileProvider() {
        @Override
        public List<String> getLogFiles(String aid, String processName, long crashTime) {
            // Asks for files from the aid's configured number of seconds before the crash up to
            // the crash itself, in seconds: crashTime 600000 ms with before 300 gives 300 to 600.
            // Without a per-aid log instance, only the current aid gets the global files; any
            // other aid gets null.
            try {
                ILog alog = VLog.getInstance(aid);
                int before = ApmConfig.getAlogCrashBeforeTime(aid);
                if (alog != null) {
                    return alog.getFiles(crashTime / 1000 - before, crashTime / 1000);
                } else if (TextUtils.equals(CrashReporter.getCurrentAid(), aid)) {
                    String packName = SdkRuntime.getAppContext().getPackageName();
                    boolean mainProcess = packName.equals(processName);
                    return VLog.getLogFiles(mainProcess, crashTime / 1000 - before, crashTime / 1000, 2);
                }
            } catch (Throwable e) {
                // After an exception the global fallback uses a fixed 3600-second window instead
                // of the configured one.
                try {
                    if (TextUtils.equals(CrashReporter.getCurrentAid(), aid)) {
                        String packName = SdkRuntime.getAppContext().getPackageName();
                        boolean mainProcess = packName.equals(processName);
                        return VLog.getLogFiles(mainProcess, crashTime / 1000 - 3600, crashTime / 1000, 2);
                    }
                } catch (Throwable ee) {
                }
            }

            return null;
        }
    };

    public volatile boolean uploading = false;
    /**
     * Double-checked locking; volatile makes the fully built instance visible to threads that skip
     * the lock.
     */
    public static volatile CrashUploader instance = null;

    public static CrashUploader getInstance() {
        if (instance == null) {
            synchronized (CrashUploader.class) {
                if (instance == null) {
                    instance = new CrashUploader();
                }
            }
        }
        return instance;
    }

    private CrashUploader() {
        // Building the singleton is what subscribes it to crashes, so getInstance must have been
        // called before any crash can trigger flushes.
        Npth.registerCrashCallback(this, CrashType.ALL);
    }

    @Override
    public void onCrash(@NonNull CrashType crashType, @Nullable String s, @Nullable Thread thread) {
        // Only native crashes flush every registered aid here.
        if (crashType.equals(CrashType.NATIVE)) {
            flushAllLogs();
        }
    }

    public static UploadRequest buildRequest(String aid, List<String> files, String processName) {
        UploadRequest request = new UploadRequest();
        // With no aid, both aid and device id come from the SDK-wide common params and storage; if
        // those params are null, both stay unset and isRequestValid rejects the request.
        if (TextUtils.isEmpty(aid)) {
            Map<String, Object> commonParam = SdkRuntime.getCommonInfo().getParamsWithAid();
            if (null != commonParam) {
                request.setAid(String.valueOf(commonParam.get("aid")));
                request.setDeviceId(SdkRuntime.getStorage().getDeviceId());
            }
        } else {
            request.setAid(aid);
            request.setDeviceId(getDeviceId2(aid));
        }
        request.setProcessName(processName);
        request.setFiles(files);
        return request;
    }

    public static boolean isRequestValid(UploadRequest request) {
        // Every field the upload needs must be present: aid, device id, process name and a
        // non-empty file list.
        return !TextUtils.isEmpty(request.getAid())
                && !TextUtils.isEmpty(request.getDeviceId())
                && !TextUtils.isEmpty(request.getProcessName())
                && request.getFiles() != null
                && request.getFiles().size() != 0;
    }

    public static String getDeviceId2(String aid) {
        if (TextUtils.isEmpty(aid)) {
            return null;
        }

        String deviceId = null;
        try {
            // For the current aid the device id comes from the current crash object, otherwise
            // from the crash registered for that aid. An empty result falls back to the AppLog
            // instance's id, and an exception returns whatever was found so far, possibly null.
            if (TextUtils.equals(CrashReporter.getCurrentAid(), aid)) {
                Object crash = CrashReporter.getCurrentCrash();
                if (crash instanceof MonitorCrash) {
                    deviceId = ((MonitorCrash) crash).config().getDeviceId();
                }
            } else {
                MonitorCrash crash = CrashReporter.getCrash(aid);
                if (null != crash) {
                    deviceId = crash.config().getDeviceId();
                }
            }

            if (TextUtils.isEmpty(deviceId)) {
                AppLog appLog = AppLog.getInstance(aid);
                if (appLog != null) {
                    deviceId = appLog.getDid();
                }
            }
        } catch (Throwable ignored) {
        }
        return deviceId;
    }


    /**
     * 强制刷日志
     */
    public final void flushLog(String aid) {
        if (logFlusher != null) {
            try {
                logFlusher.flush(aid);
            } catch (Throwable throwable) {
                EnsureFacade.getReporter().logThrowable("NPTH_CATCH", throwable);
            }
        }
    }

    public void uploadCrashes(CrashType crashType, long ts, String crashUUID, JSONArray crashes) {
        if (null != crashes) {
            for (int i = 0; i < crashes.length(); i++) {
                JSONObject crash = crashes.optJSONObject(i);
                // Only crashes whose header aid has custom-file upload enabled get a record,
                // tagged with the current process name.
                String aid = JsonUtils.getString(crash, "header", "aid");
                if (ApmConfig.isCustomFileEnabled(aid)) {
                    String headerInfo = CrashHeaderFormatter.getProcessName(SdkRuntime.getAppContext());
                    //提前触发日志上报流程
                    saveCrashRecord(aid, crashType, ts, crashUUID, headerInfo);
                }
            }
        }
    }

    public void uploadCrashFile(String path) {
        Properties prop = new Properties();

        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(path);
            prop.load(inputStream);
        } catch (Throwable e) {
        } finally {
            IoUtils.closeQuietly(inputStream);
        }

        long ts;
        try {
            // Long.decode also accepts hex and octal forms; a missing or malformed crash_time
            // deletes the record, because the log window cannot be placed in time.
            ts = Long.decode(prop.getProperty("crash_time"));
        } catch (Throwable e) {
            // time error , delete file
            FileUtils.delete(path);
            return;
        }

        CrashType type = null;
        String name = new File(path).getName();
        // The type comes from the file-name prefix that saveCrashRecord writes; a name matching
        // none of the listed types leaves it null.
        if (name.startsWith(CrashType.LAUNCH.getName())) {
            type = CrashType.LAUNCH;
        } else if (name.startsWith(CrashType.JAVA.getName())) {
            type = CrashType.JAVA;
        } else if (name.startsWith(CrashType.ANR.getName())) {
            type = CrashType.ANR;
        } else if (name.startsWith(CrashType.DART.getName())) {
            type = CrashType.DART;
        } else if (name.startsWith(CrashType.NATIVE.getName())) {
            type = CrashType.NATIVE;
        }

        String processName = prop.getProperty("process_name");
        // Takes the text between the last underscore and the .atmp suffix, which is the crash
        // UUID: a name ending in _ab12.atmp gives ab12, and a UUID that contains underscores is
        // cut to its last part.
        String dump = name.substring(name.lastIndexOf('_') + 1, name.length() - ".atmp".length());
        String aid = prop.getProperty("aid");
        // A record without an aid is attributed to CrashReporter.getCurrentAid().
        String saveAid = TextUtils.isEmpty(aid) ? CrashReporter.getCurrentAid() : aid;
        // The record is deleted only when uploadLogs returns true, which it does in every case
        // except a null provider.
        if (uploadLogs(saveAid, type, ts, processName, dump, path, logFileProvider)) {
            FileUtils.delete(path);
        }
    }

    public final void saveCrashRecord(String aid, final CrashType type, final long ts, final String crashUUID,
                                      final String headerInfo) {
        try {
            // Flushing first makes the log files hold the entries written up to the crash before
            // the record points at them.
            if (logFlusher != null) {
                try {
                    logFlusher.flush(aid);
                } catch (Throwable throwable) {
                    EnsureFacade.getReporter().logThrowable("NPTH_CATCH", throwable);
                }
            }
            FileOutputStream outputStream = null;
            File file = new File(PathResolver.getCrashDir(SdkRuntime.getAppContext()),
                    type.getName() + "_" + aid + "_" + crashUUID + ".atmp");
            // An existing record for the same type, aid and UUID is kept as is, so repeat calls do
            // not overwrite the first crash time.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                Properties prop = new Properties();
                prop.setProperty("aid", aid);
                prop.setProperty("process_name", headerInfo);
                prop.setProperty("crash_time", String.valueOf(ts));
                try {
                    outputStream = new FileOutputStream(file);
                    prop.store(outputStream, "");
                } catch (Throwable e) {
                    // A failed write returns silently once the finally block has closed the
                    // stream.
                    return;
                } finally {
                    IoUtils.closeQuietly(outputStream);
                }
            }
        } catch (Throwable throwable) {
            EnsureFacade.getReporter().logThrowable("NPTH_CATCH", throwable);
        }
    }

    /**
     * 从 ALog 中提取指定时间段内日志
     * 并上传日志文件
     */
    public final boolean uploadLogs(String aid,
                                    CrashType crashType,
                                    long ts,
                                    String processName,
                                    String crashUUID,
                                    String filePath,
                                    LogFileProvider fileProvider) {
        // True means the caller may discard the record: disabled or empty aids, missing files or
        // process name, and invalid requests all count as nothing to upload.
        if (TextUtils.isEmpty(aid) || !ApmConfig.isCustomFileEnabled(aid)) {
            return true;
        }

        flushLog(aid);

        // A null provider is the only case reported as false, which keeps the record file for a
        // later attempt.
        if (fileProvider == null) {
            return false;
        }

        List<String> srcFiles = fileProvider.getLogFiles(aid, processName, ts);
        if (srcFiles == null || srcFiles.size() <= 0 || processName == null) {
            return true;
        }
        Runnable sendRunnable;
        try {
            final UploadRequest request = buildRequest(aid, srcFiles, processName);

            if (!isRequestValid(request)) {
                return true;
            }

            // The zip path is derived from the crash directory, the log subdirectory and the
            // request fields, and it is deleted only after a successful upload.
            final String zipPath = FileUtils.buildZipPath(
                    PathResolver.getCrashDir(SdkRuntime.getAppContext()),
                    PathResolver.getLogSubDir(),
                    request.getDeviceId(),
                    request.getAid(),
                    request.getProcessName(),
                    request.getFiles());

            // The record file is deleted here, before the upload has run, so the later delete by
            // uploadCrashFile finds nothing.
            if (!TextUtils.isEmpty(filePath)) {
                FileUtils.delete(filePath);
            }
            sendRunnable = new Runnable() {
                @Override
                public void run() {
                    final boolean uploadResult = com.bytedance.sdk.commonsdk.biz.proguard.network2.CrashReporter.getInstance().uploadAttachments(request.getAid(), request.getDeviceId(),
                            request.getProcessName(), request.getFiles());
                    DebugLog.logInfo("upload ALog " + request.getFiles());
                    if (uploadResult) {
                        FileUtils.delete(zipPath);
                    }
                }
            };
            // Off the main thread the upload runs inline; on the main thread the runnable is
            // posted to the background executor to keep the upload off it, and a failed post is
            // ignored.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                sendRunnable.run();
                return true;
            }
        } catch (Throwable throwable) {
            EnsureFacade.getReporter().logThrowable("NPTH_CATCH", throwable);
            return true;
        }
        try {
            BackgroundExecutor.getInstance().post(sendRunnable);
        } catch (Throwable ignored) {
        }
        return true;
    }

    // 用于通知立刻将日志刷到文件
    public void flushAllLogs() {
        // Flushes every aid registered in the crash map; an exception from the map or from a
        // replaced flusher ends the loop early and is reported.
        if (logFlusher != null) {
            try {
                Map<String, MonitorCrash> map = CrashReporter.getCrashMap();
                if (null != map) {
                    Set<String> aids = map.keySet();
                    for (String aid : aids) {
                        logFlusher.flush(aid);
                    }
                }
            } catch (Throwable throwable) {
                EnsureFacade.getReporter().logThrowable("NPTH_CATCH", throwable);
            }
        }
    }
}
