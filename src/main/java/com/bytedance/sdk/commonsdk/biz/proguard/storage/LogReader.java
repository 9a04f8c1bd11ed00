/*
 * Turns a log text file into a JSONArray with one string per line. It picks the file to read for a
 * process: the registered CrashListener's log path when processName equals the current session id,
 * otherwise a file made by DiagnosticDumper with the configured dump count and log level.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage;

import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.crash.EnsureFacade;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.DiagnosticDumper;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.IoUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONArray;

public class LogReader {
    public static CrashListener source;

    /**
     * Returns null for an empty name or on IOException. Files over 512,000 bytes are read after
     * skipping length minus 512,000 characters, so the first line kept may start midway.
     */
    public static JSONArray readLines(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        JSONArray lines = new JSONArray();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(fileName));
            File file = new File(fileName);
            if (file.length() > 500 * 1024) {
                reader.skip(file.length() - 500 * 1024);
            }
            String line;
            while ((line = reader.readLine()) != null) {
                lines.put(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            lines = null;
        } finally {
            IoUtils.closeQuietly(reader);
        }
        return lines;
    }

    public static void setSource(CrashListener s) {
        source = s;
    }

    public static JSONArray readProcessLogs(String processName) {
        if (source != null && SdkRuntime.getSessionId().equals(processName)) {
            // Only a throw falls through to the dumped log; a null from readLines is returned as
            // is.
            try {
                return readLines(source.getLogPath());
            } catch (Throwable e) {
                EnsureFacade.getReporter().logThrowable("NPTH_CATCH", e);
            }
        }
        int dumpCount = SdkRuntime.getConfigManager().getLogcatDumpCount();
        int logLevel = SdkRuntime.getConfigManager().getLogcatLevel();

        try {
            String fileName = DiagnosticDumper.createLogcatFile(processName, dumpCount, logLevel).getAbsolutePath();
            return readLines(fileName);
        } catch (Throwable e) {
            EnsureFacade.getReporter().logThrowable("NPTH_CATCH", e);
            return null;
        }
    }
}
