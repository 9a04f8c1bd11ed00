package com.ralnevan.insight.nativecrash;

import android.content.Context;

import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

// Stand-in for the crash SDK's native bridge (its native library, libnpth, can't be had): the
// library never loads, so native crash capture, dumps and limits do nothing; the stack-file writes
// that the Java crash path makes through it are done here in Java.
public class NativeImpl {
    private static final Map<Integer, FileOutputStream> FILES = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_FD = new AtomicInteger(1);

    /** Loads the native library: never here. */
    public static boolean loadLibrary(Context context) {
        return false;
    }

    /** Writes text to a file opened by openFile. */
    public static void writeToFile(int fd, String text) {
        FileOutputStream out = FILES.get(fd);
        if (out == null || text == null) return;
        try {
            out.write(text.getBytes());
        } catch (Exception ignored) {
        }
    }

    public static void setLimit(long limit) {
    }

    public static void dumpLogcat(String path, String count, String level) {
    }

    public static void OooO0oo() {
    }

    /** Starts the native callback thread: none without the library. */
    public static int createCallbackThread() {
        return -1;
    }

    /** Closes a file opened by openFile. */
    public static void closeFile(int fd) {
        FileOutputStream out = FILES.remove(fd);
        try {
            if (out != null) out.close();
        } catch (Exception ignored) {
        }
    }

    public static void setBufferLimit(long value) {
    }

    /** Tells the native side where the Java stack file is. */
    public static void setJavaStackPath(String path) {
    }

    public static void addAnnotation(String annotation) {
    }

    public static void OooOOOo() {
    }

    public static void dumpMeminfo(String path) {
    }

    public static void setMemoryLimit(long value) {
    }

    /** Whether a native crash is being handled: never here. */
    public static boolean isCrashing() {
        return false;
    }

    public static void dumpThreads(String path) {
    }

    public static void dumpFds(String path) {
    }

    public static void OooOo0O() {
    }

    public static void dumpMaps(String path) {
    }

    /** Opens a file for appending; returns its handle, or -1. */
    public static int openFile(String path) {
        try {
            int fd = NEXT_FD.getAndIncrement();
            FILES.put(fd, new FileOutputStream(path, true));
            return fd;
        } catch (Exception e) {
            return -1;
        }
    }

    public static void initOnMainThread() {
    }

    public static void OooOoo0() {
    }

    public static void OooOooO() {
    }
}
