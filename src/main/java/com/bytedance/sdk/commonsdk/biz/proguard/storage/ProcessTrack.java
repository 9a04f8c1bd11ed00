/*
 * Records which process ran with which id and when, as one appended line per call, in one text
 * file per process under a directory per day, and reads those lines back. getTrackFile fixes and
 * caches the target file on first use and schedules trimOldFiles 15 seconds later. writeTrackLine
 * appends to that file. loadTracks reads a day's directory and maps each process to its newest
 * matching line as a TrackEntry.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.commonsdk.biz.proguard.crash.EnsureFacade;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.CrashHeaderFormatter;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.FileUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.PathResolver;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;

/**
 * 文件格式：每行 "processName processId timestamp\n"
 * 目录规划：rootDir/apminsight/ProcessTrack/dayNum/processName.txt
 */

public class ProcessTrack {
    public static File cacheFile;

    public static File getDayDir(long timeMillis) {
        long dayMills = 86400000L;
        // Day count since the epoch in UTC: 172,800,500 ms gives (172,800,500 - 500) / 86,400,000
        // = 2.
        long dayNum = (timeMillis - (timeMillis % dayMills)) / dayMills;
        return new File(PathResolver.getRootDir(SdkRuntime.getAppContext()), "apminsight/ProcessTrack/" + dayNum);
    }

    @NonNull
    public static HashMap<String, TrackEntry> loadTracks(long timestamp, String filterProcessName) {
        File dayDir = getDayDir(timestamp);
        String pArr[] = dayDir.list();
        HashMap<String, TrackEntry> ret = new HashMap<>();
        if (pArr == null) {
            return ret;
        }
        for (String pName : pArr) {
            File pFile = new File(dayDir, pName);
            long fileLen = pFile.length();
            try {
                // The second argument is fileLen - 524,288 for files over 1 MiB and 0 otherwise;
                // for a 2,000,000-byte file it is 1,475,712.
                JSONArray pLines = FileUtils.readLines(pFile, fileLen > 1024 * 1024 ? fileLen - 524288 : 0);
                // Walks from the last line back so the newest matching line wins; startsWith is a
                // prefix test, so a filter of "com.app" also matches a line for "com.app:remote".
                for (int i = pLines.length() - 1; i >= 0; i--) {
                    String pLine = pLines.optString(i);
                    if (TextUtils.isEmpty(pLine)) {
                        continue;
                    }
                    if (pLine.startsWith(filterProcessName)) {
                        // Undoes the ':' to '_' mapping of getTrackFile and drops ".txt"; a name
                        // that held '_' originally comes back with ':'.
                        pName = pName.replace('_', ':').replace(".txt", "");
                        ret.put(pName, new TrackEntry(pLine));
                        break;
                    }
                }
            } catch (IOException e) {
            }
        }
        return ret;
    }

    /**
     * Runs only in the main process and keeps the last 25 entries in sorted name order: with 30
     * day directories the first 5 are deleted. Name order equals day order only while every name
     * has the same number of digits.
     */
    public static void trimOldFiles() {
        if (!CrashHeaderFormatter.isMainProcess(SdkRuntime.getAppContext())) {
            return;
        }
        File trackDir = new File(PathResolver.getRootDir(SdkRuntime.getAppContext()), "apminsight/ProcessTrack/");
        String[] files = trackDir.list();
        if (files == null) {
            return;
        }
        final int MAX_FILE_COUNT = 25;
        if (files.length <= MAX_FILE_COUNT) {
            return;
        }
        Arrays.sort(files);
        for (int i = 0; i < files.length - MAX_FILE_COUNT; i++) {
            FileUtils.deleteFile(new File(trackDir, files[i]));
        }
    }

    public static void writeTrackLine(String processName, String processId) {
        try {
            File trackFile = getTrackFile();
            if (trackFile == null) {
                return;
            }
            // Appends, so each call adds one line; write failures are swallowed.
            FileUtils.writeFile(trackFile, processName + " " + processId + " " + System.currentTimeMillis() + "\n", true);
        } catch (Throwable e) {
        }
    }

    /**
     * The day is fixed when the path is first cached, so a process running past midnight UTC keeps
     * writing into the earlier day's file. A null process name returns null without caching, so
     * the next call tries again; the trim is scheduled once per cached path.
     */
    @Nullable
    public static File getTrackFile() {
        if (cacheFile == null) {
            String processName = CrashHeaderFormatter.getProcessName(SdkRuntime.getAppContext());
            if (processName == null) {
                return null;
            }
            long timeMillis = System.currentTimeMillis();
            long dayMills = 86400000L;
            long dayNum = (timeMillis - (timeMillis % dayMills)) / dayMills;
            String fileName = processName.replace(':', '_');
            cacheFile = new File(PathResolver.getRootDir(SdkRuntime.getAppContext()),
                    "apminsight/ProcessTrack/" + dayNum + "/" + fileName + ".txt");
            BackgroundExecutor.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    trimOldFiles();
                }
            }, 15000);
        }

        return cacheFile;
    }

    public static class TrackEntry {
        public String processName;
        public String processId;
        public long timestamp;

        public TrackEntry(String pLine) {
            // Needs exactly three whitespace-separated tokens; otherwise every field keeps its
            // default, and an unparsable timestamp leaves 0 while name and id stay set.
            String[] trackItemArr = pLine.split("\\s+");
            if (trackItemArr.length == 3) {
                this.processName = trackItemArr[0];
                this.processId = trackItemArr[1];
                try {
                    this.timestamp = Long.parseLong(trackItemArr[2]);
                } catch (Throwable e) {
                    EnsureFacade.getReporter().logThrowable("NPTH_CATCH", new RuntimeException("err ProcessTrack line:" + pLine, e));
                }
            } else {
                EnsureFacade.getReporter().logThrowable("NPTH_CATCH", new RuntimeException("err ProcessTrack line:" + pLine));
            }

        }
    }
}
