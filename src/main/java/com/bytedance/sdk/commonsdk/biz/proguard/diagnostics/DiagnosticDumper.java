/*
 * Gathers diagnostic text files: logcat.txt goes into the current session's directory, while maps,
 * fds, meminfo, threads and anr_trace files go into a shared diagnostics directory. Each create
 * method builds its target path and returns an existing file unchanged. Otherwise it makes the
 * parent directories and an empty file, then hands the absolute path to a NativeImpl dump routine.
 * The ANR copy instead reads /data/anr/traces.txt itself. dumpAll reads the logcat count and level
 * from the config manager, always tries logcat first, and runs the other four dumps only when Java
 * support is enabled.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

import androidx.annotation.NonNull;

import com.ralnevan.insight.nativecrash.NativeImpl;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.ApmConfig;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class DiagnosticDumper {
    @NonNull
    public static File createLogcatFile(String sessionId, int count, int level) {
        File logcat = new File(PathResolver.getSessionDir(SdkRuntime.getAppContext(), sessionId), "logcat.txt");
        // Logcat is reused only when it is non-empty, unlike the other dumps, which are reused
        // whenever the file exists, even if it is empty.
        if (logcat.exists() && logcat.length() > 0) {
            return logcat;
        }
        final File parentDir = logcat.getParentFile();
        // The parent directory must exist before createNewFile; a creation failure is ignored and
        // the native dump still receives the path.
        parentDir.mkdirs();
        try {
            logcat.createNewFile();
        } catch (IOException e) {
        }
        // count and level are passed as decimal strings, so 500 and 3 become "500" and "3".
        NativeImpl.dumpLogcat(logcat.getAbsolutePath(), String.valueOf(count), String.valueOf(level));
        return logcat;
    }

    public static void dumpAll() {
        // Any Throwable silently aborts the remaining steps, so a failure in the maps dump also
        // skips fds, meminfo and threads.
        try {
            int count = SdkRuntime.getConfigManager().getLogcatDumpCount();
            int level = SdkRuntime.getConfigManager().getLogcatLevel();
            createLogcatFile(SdkRuntime.getSessionId(), count, level);
            if (!SdkRuntime.isJavaEnabled()) {
                return;
            }
            createMapsFile();
            createFdsFile();
            createMeminfoFile();
            createThreadsFile();
        } catch (Throwable e) {
        }
    }

    @NonNull
    public static File createMapsFile() {
        File maps = new File(PathResolver.getDiagnosticsDir(SdkRuntime.getAppContext()), "maps.txt");
        if (maps.exists()) {
            return maps;
        }
        final File parentDir = maps.getParentFile();
        parentDir.mkdirs();
        try {
            maps.createNewFile();
        } catch (IOException e) {
        }
        NativeImpl.dumpMaps(maps.getAbsolutePath());
        return maps;
    }

    @NonNull
    public static File createMeminfoFile() {
        File meminfo = new File(PathResolver.getDiagnosticsDir(SdkRuntime.getAppContext()), "meminfo.txt");
        if (meminfo.exists()) {
            return meminfo;
        }
        final File parentDir = meminfo.getParentFile();
        parentDir.mkdirs();
        try {
            meminfo.createNewFile();
        } catch (IOException e) {
        }
        NativeImpl.dumpMeminfo(meminfo.getAbsolutePath());
        return meminfo;
    }

    public static File createThreadsFile() {
        File threads = new File(PathResolver.getDiagnosticsDir(SdkRuntime.getAppContext()), "threads.txt");
        if (threads.exists()) {
            return threads;
        }
        final File parentDir = threads.getParentFile();
        parentDir.mkdirs();
        try {
            threads.createNewFile();
        } catch (IOException e) {
        }
        NativeImpl.dumpThreads(threads.getAbsolutePath());
        return threads;
    }

    public static File createFdsFile() {
        File fds = new File(PathResolver.getDiagnosticsDir(SdkRuntime.getAppContext()), "fds.txt");
        if (fds.exists()) {
            return fds;
        }
        final File parentDir = fds.getParentFile();
        parentDir.mkdirs();
        try {
            fds.createNewFile();
        } catch (IOException e) {
        }
        NativeImpl.dumpFds(fds.getAbsolutePath());
        return fds;
    }

    public static File createAnrTraceFile() {
        File anrTrace = new File(PathResolver.getDiagnosticsDir(SdkRuntime.getAppContext()), "anr_trace.txt");
        // The returned file may not exist: when traces copying is disabled or the system traces
        // file is missing, the path is returned without creating anything.
        if (anrTrace.exists() || !ApmConfig.isAnrWithTracesTxt()) {
            return anrTrace;
        }
        File f= new File("/data/anr/traces.txt");
        if (!f.exists())
        {
            return anrTrace;
        }


        BufferedWriter bw = null;
        BufferedReader br = null;
        try {
            final File parentDir = anrTrace.getParentFile();
            parentDir.mkdirs();
            br =new BufferedReader(new FileReader(f));
            bw=new BufferedWriter(new FileWriter(anrTrace));
            String line;
            // copy at most about 1M characters
            int total = 1024 * 1024;
            int read = 0;
            while ((line=br.readLine())!=null){
                bw.write(line);
                bw.write('\n');
                read += line.length();
                // The limit is checked after writing, so the line that crosses it is kept: with
                // 1048000 chars already read, a 1000-char line is written and read reaches 1049000
                // before the loop stops.
                if (read >= total) {
                    break;
                }
            }
        } catch (IOException e) {

        }finally {
            // Both streams are closed here, so a partial copy left by an IOException stays on
            // disk, and later calls return it as is because it exists.
            IoUtils.closeQuietly(br);
            IoUtils.closeQuietly(bw);
        }


        return anrTrace;
    }
}
