/*
 * Keeps time-stamped snapshots of a header JSON object and an accompanying JSON array on disk, so
 * a later caller can fetch the ones that applied at a given moment. saveRecord builds the current
 * header and compares it with the newest snapshot through compareVersion. It then writes a pair of
 * files named "start-end.ctx" and "start-end.allData", where start and end are milliseconds.
 * getContextJson and getAllData look a time up first by the span it falls in and then by nearest
 * end time. lastContext caches the newest .ctx entry and is filled lazily by listContextFiles; the
 * same directory also holds the "did" and "device_uuid" files.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ralnevan.insight.entity.Header;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.EnsureFacade;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.crash4.ActivityTracker;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.DebugLog;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.FileUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.PathResolver;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContextStore {
    public static ContextStore instance;

    public File dir;
    public Context context;

    /**
     * Wraps one stored file whose name encodes the time span it covers; content is parsed from
     * disk on first use and then kept.
     */
    public static class ContextFile {
        public File file;
        public long startTime;
        public long endTime;

        public JSONObject content = null;

        /**
         * Parses "start-end.ext": "1000-2000.ctx" gives start 1000 and end 2000, while a name with
         * no '-' after its first character, such as "did", gives 0 and 0. A non-numeric part, or a
         * '-' with no '.', makes this throw; listContextFiles catches that and deletes the file.
         */
        public ContextFile(File file) {
            this.file = file;
            String name = file.getName();
            int pos = name.indexOf("-");
            long start = 0;
            long end = 0;
            if (pos > 0) {
                start = Long.parseLong(name.substring(0, pos));
                end = Long.parseLong(name.substring(pos + 1, name.lastIndexOf(".")));
            }
            this.startTime = start;
            this.endTime = end;
        }

        public static File getFile(ContextFile contextFile) {
            return contextFile.file;
        }

        public static JSONObject getContent(ContextFile contextFile) {
            return contextFile.loadContent();
        }

        public static void updateEndTime(ContextFile contextFile, long end) {
            contextFile.renameWithEnd(end);
        }

        public static long getStartTime(ContextFile contextFile) {
            return contextFile.startTime;
        }

        public static boolean isExpired(ContextFile contextFile, long time) {
            return contextFile.isExpiredAt(time);
        }

        public static void deleteFile(ContextFile contextFile) {
            contextFile.deleteEntry();
        }

        public static long getEndTime(ContextFile contextFile) {
            return contextFile.endTime;
        }

        /**
         * Always builds a .ctx name from the current start and end.
         */
        public final String fileName() {
            return startTime + "-" + endTime + ".ctx";
        }

        /**
         * endTime is set first so that fileName() yields the new name, e.g. start 1000 with end
         * 9000 becomes "1000-9000.ctx".
         */
        public final void renameWithEnd(long end) {
            this.endTime = end;
            File newFile = new File(file.getParent(), fileName());
            file.renameTo(newFile);
        }

        /**
         * Reads and parses the file once; a read or parse failure leaves an empty JSONObject, so
         * the result is never null.
         */
        public final JSONObject loadContent() {
            if (content == null) {
                try {
                    content = new JSONObject(FileUtils.readString(file.getAbsolutePath()));
                } catch (Throwable e) {
                }
                if (content == null) {
                    content = new JSONObject();
                }
            }
            return content;
        }

        /**
         * 超过时间范围 一周
         */
        public final boolean isExpiredAt(long nowMills) {
            // A week is 604,800,000 ms, and any one of three tests is enough: a start more than a
            // week ahead of nowMills, an end more than a week behind it, or a last-modified time
            // more than a week old. With nowMills 1,000,000,000 and end 390,000,000 the gap is
            // 610,000,000, so the file counts as expired.
            if (startTime > nowMills && startTime - nowMills > 7 * 24 * 60 * 60 * 1000L) {
                return true;
            }
            if (endTime < nowMills && nowMills - endTime > 7 * 24 * 60 * 60 * 1000L) {
                return true;
            }
            if (file.lastModified() < nowMills && nowMills - file.lastModified() > 7 * 24 * 60 * 60 * 1000L) {
                return true;
            }
            return false;
        }

        public final void deleteEntry() {
            file.delete();
        }
    }

    public ContextStore(Context context) {
        // 用于存储context文件
        File dir = PathResolver.getContextDir(context);
        // The directory is created, and ActivityTracker.markLaunch called, only when it was
        // missing or was a plain file that could be deleted; a plain file that cannot be deleted
        // is left as it is.
        if (!dir.exists() || (!dir.isDirectory() && dir.delete())) {
            dir.mkdirs();
            ActivityTracker.markLaunch();
        }
        this.dir = dir;
        this.didFile = new File(dir, "did");
        this.uuidFile = new File(dir, "device_uuid");
        this.context = context;
    }

    /**
     * Creates the shared instance on first call from the runtime's application context.
     */
    public static ContextStore getInstance() {
        if (instance == null) {
            instance = new ContextStore(SdkRuntime.getAppContext());
        }
        return instance;
    }

    public File didFile;
    public File uuidFile;

    public void writeDid(String did) {
        try {
            FileUtils.writeString(didFile, did, false);
        } catch (Throwable e) {
        }
    }

    /**
     * Returns "0" only when reading throws.
     */
    public String readDid() {
        try {
            return FileUtils.readString(didFile.getAbsolutePath());
        } catch (Throwable e) {
        }
        return "0";
    }

    public void writeUuid(String uuid) {
        try {
            FileUtils.writeString(uuidFile, uuid, false);
        } catch (Throwable e) {
        }
    }

    /**
     * Falls back to defaultUuid only when reading throws.
     */
    public String readUuid(String defaultUuid) {
        String uuid = defaultUuid;
        try {
            uuid = FileUtils.readString(uuidFile.getAbsolutePath());
        } catch (Throwable e) {
        }
        return uuid;
    }

    /**
     * 获取捕获崩溃时header等信息
     *
     * @param timeMillis ms
     */
    @Nullable
    public JSONObject getContextJson(long timeMillis) {
        JSONObject ctxJson = null;
        boolean authentic = false;
        // 找不到对应时间的文件时取目前最近的那个，需要带上flag
        File ctxFile = null;
        // An exact match is a .ctx whose inclusive span holds timeMillis; otherwise the file whose
        // end time lies closest is used and authentic is set, which later adds
        // "unauthentic_version": 1 to the result.
        ctxFile = findContextFile(timeMillis);
        if (ctxFile == null) {
            ctxFile = findNearestContextFile(timeMillis);
            authentic = true;
        }
        if (ctxFile != null) {
            ctxJson = null;
            String content = null;
            try {
                content = FileUtils.readString(ctxFile.getAbsolutePath());
                ctxJson = new JSONObject(content);
            } catch (Throwable e) {
                // A read or parse failure is reported with the raw text and leaves the result
                // null.
                EnsureFacade.getReporter().logThrowable("NPTH_CATCH", new IOException("content :" + content, e));
            }
        }
        if (ctxJson != null && authentic) {
            try {
                ctxJson.put("unauthentic_version", 1);
            } catch (JSONException e) {
                EnsureFacade.getReporter().logThrowable("NPTH_CATCH", e);
            }
        }
        return ctxJson;
    }

    /**
     * 获取某个时间点的所有数据
     */
    @Nullable
    public JSONArray getAllData(long timeMillis) {
        JSONArray allData = null;
        // Same lookup as getContextJson over .allData files, but a nearest match is returned
        // unmarked.
        File allDataFile = findAllDataFile(timeMillis);
        if (allDataFile == null) {
            allDataFile = findNearestAllDataFile(timeMillis);
        }

        if (allDataFile != null) {
            allData = null;
            String content = null;
            try {
                content = FileUtils.readString(allDataFile.getAbsolutePath());
                allData = new JSONArray(content);
            } catch (Throwable e) {
                EnsureFacade.getReporter().logThrowable("NPTH_CATCH", new IOException("content :" + content, e));
            }
        }
        return allData;
    }

    /**
     * Returns 2 when Header.isInvalid(last) is true, and 0 when it is true only for current. Returns
     * 1 when both update_version_code values match as strings and Header.hasDeviceId(last) holds,
     * otherwise 2. Two missing codes both become "null" and so match.
     */
    public static int compareVersion(JSONObject last, JSONObject current) {
        int result = 2;
        boolean lastInvalid = Header.isInvalid(last);
        boolean currInvalid = Header.isInvalid(current);
        if (lastInvalid) {
            result = 2;
        } else if (currInvalid) {
            result = 0;
        } else {
            // Values are compared as text, so an int 100 and a string "100" count as equal.
            String currCode = String.valueOf(current.opt("update_version_code"));
            String lastCode = String.valueOf(last.opt("update_version_code"));
            if (currCode.equals(lastCode) && Header.hasDeviceId(last)) {
                result = 1;
            } else {
                result = 2;
            }
        }
        return result;
    }

    public ContextFile lastContext = null;

    public void saveRecord(Map<String, Object> customHeader, JSONArray allData) {
        Header baseHeader = Header.create(context);
        JSONObject header = baseHeader.toJson(customHeader);

        // Nothing is written or cleaned when Header.isInvalid(header) is true.
        if (Header.isInvalid(header)) { // 无效的
            return;
        }
        long currentTime = System.currentTimeMillis();
        ContextFile lastFile = getLatestContext();
        // With no earlier snapshot, a zero-length span at the current time is written and cleanup
        // is skipped.
        if (lastFile == null) {
            saveContext(currentTime, currentTime, header, allData); // 初始化一些信息
            return;
        } else {
            JSONObject lastInfo = ContextFile.getContent(lastFile);
            switch (compareVersion(lastInfo, header)) {
                case 0:
                    break;
                case 1:
                    // For example, last file "1000-5000.ctx" and now 9000 yield "1000-9000.ctx"
                    // and "1000-9000.allData" before "1000-5000.ctx" is removed; saveContext has
                    // already pointed lastContext at the new file. The older .allData stays until
                    // cleanExpired deletes it.
                    saveContext(ContextFile.getStartTime(lastFile), currentTime, header, allData); // 覆盖版本
                    FileUtils.deleteFile(ContextFile.getFile(lastFile));
                    break;
                case 2:
                    saveContext(currentTime, currentTime, header, allData); // 覆盖版本
                    break;
                case 3:
                    ContextFile.updateEndTime(lastFile, currentTime);
                    break;
            }
        }
        cleanExpired(currentTime);
    }

    public final void saveContext(long start, long end, JSONObject contextInfo, JSONArray allData) {
        // Both files share the "start-end" stem, so time lookups over either extension see the
        // same span.
        File file = new File(dir, start + "-" + end + ".ctx");
        File allDataFile = new File(dir, start + "-" + end + ".allData");
        try {
            FileUtils.writeJson(file, contextInfo, false);
            FileUtils.writeJsonArray(allDataFile, allData, false);
            // lastContext moves only after both writes succeed; a failed write leaves it on the
            // previous file.
            lastContext = new ContextFile(file);
        } catch (Exception e) {
            EnsureFacade.getReporter().logThrowable("NPTH_CATCH", e);
        }
    }

    /**
     * Relies on listContextFiles(".ctx") filling lastContext as a side effect; stays null when the
     * directory holds no parsable .ctx file.
     */
    public final ContextFile getLatestContext() {
        if (lastContext == null) {
            listContextFiles(".ctx");
        }
        return lastContext;
    }

    public final void cleanExpired(long time) {
        try {
            ArrayList<ContextFile> fileList = listContextFiles("");
            // The count covers every file in the directory, including "did", "device_uuid" and
            // both extensions, so three snapshot pairs plus "did" make seven and trigger a pass.
            if (fileList.size() <= 6) { // 文件个数不超过6时不清理
                return;
            }
            for (ContextFile next : fileList) {
                File nextFile = ContextFile.getFile(next);
                // These names have no '-' and parse to start and end 0, so isExpired would judge
                // them expired a week after the epoch; they are skipped here.
                if (nextFile.equals(didFile) || nextFile.equals(uuidFile)) {
                    continue;
                }
                if (ContextFile.isExpired(next, time)) {
                    ContextFile.deleteFile(next);
                }
            }
        } catch (Throwable e) {
            EnsureFacade.getReporter().logThrowable("NPTH_CATCH", e);
        }
    }

    /**
     * Lists files whose name ends with ext; an empty ext matches every file. Entries that fail to
     * parse are reported and deleted.
     */
    public final ArrayList<ContextFile> listContextFiles(final String ext) {
        File[] ctxFiles = dir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File file, String s) {
                return s.endsWith(ext);
            }
        });

        ArrayList<ContextFile> results = new ArrayList<>();
        if (ctxFiles == null) {
            return results;
        }
        DebugLog.logInfo("foundRuntimeContextFiles " + ctxFiles.length);
        ContextFile lastCtx = null;
        for (File ctx : ctxFiles) {
            try {
                ContextFile tmp = new ContextFile(ctx);
                results.add(tmp);
                // Only while lastContext is unset and .ctx files are listed, this keeps the entry
                // with the greatest end time; >= hands ties to the entry listed later, and
                // listFiles gives no set order.
                if (lastContext == null && ".ctx".equals(ext)) {
                    if (lastCtx == null) {
                        lastCtx = tmp;
                    } else {
                        if (ContextFile.getEndTime(tmp) >= ContextFile.getEndTime(lastCtx)) {
                            lastCtx = tmp;
                        }
                    }
                }
            } catch (Throwable e) {
                EnsureFacade.getReporter().logThrowable("NPTH_CATCH", e);
                try {
                    ctx.delete();
                } catch (Throwable e1) {
                }
            }
        }
        if (lastContext == null && lastCtx != null) {
            lastContext = lastCtx;
        }
        return results;
    }

    /**
     * Returns the first listed .ctx whose inclusive span holds the time; with overlapping spans,
     * listing order decides.
     */
    public final File findContextFile(long timetamp) {
        ArrayList<ContextFile> list = listContextFiles(".ctx");
        for (ContextFile ctx : list) {
            long start = ContextFile.getStartTime(ctx);
            long end = ContextFile.getEndTime(ctx);
            if (timetamp >= start && timetamp <= end) {
                return ContextFile.getFile(ctx);
            }
        }
        return null;
    }

    public final File findAllDataFile(long timetamp) {
        ArrayList<ContextFile> list = listContextFiles(".allData");
        for (ContextFile allDataFile : list) {
            long start = ContextFile.getStartTime(allDataFile);
            long end = ContextFile.getEndTime(allDataFile);
            if (timetamp >= start && timetamp <= end) {
                return ContextFile.getFile(allDataFile);
            }
        }
        return null;
    }

    /**
     * Picks the .ctx whose end time is nearest, ignoring start: with ends 1000 and 3000 and a time
     * of 2500 the gaps are 1500 and 500, so 3000 wins. The strict > keeps the earlier-listed entry
     * on a tie; the result is null when none exist.
     */
    public final File findNearestContextFile(long timetamp) {
        ContextFile res = null;
        ArrayList<ContextFile> list = listContextFiles(".ctx");
        for (ContextFile ctx : list) {
            if (res == null || Math.abs(ContextFile.getEndTime(res) - timetamp) > Math.abs(ContextFile.getEndTime(ctx) - timetamp)) {
                res = ctx;
            }
        }
        return res != null ? ContextFile.getFile(res) : null;
    }

    /**
     * Same nearest-end choice as findNearestContextFile, over .allData files.
     */
    public final File findNearestAllDataFile(long timestamp) {
        ContextFile res = null;
        ArrayList<ContextFile> list = listContextFiles(".allData");
        for (ContextFile allDataFile : list) {
            if (res == null || Math.abs(ContextFile.getEndTime(res) - timestamp) > Math.abs(ContextFile.getEndTime(allDataFile) - timestamp)) {
                res = allDataFile;
            }
        }
        return res != null ? ContextFile.getFile(res) : null;
    }
}
