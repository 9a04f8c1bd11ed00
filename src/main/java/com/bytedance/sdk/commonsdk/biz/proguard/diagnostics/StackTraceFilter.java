/*
 * Formats throwables and frames for reports and classifies them. Traces go to strings, to native
 * files or through a digesting writer, and package filters turn frames into [start, end) ranges.
 * The digest comes from what DigestPrintWriter feeds into the MD5 while the trace prints.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

import com.ralnevan.insight.nativecrash.NativeImpl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.MessageDigest;

/** Stack traces of the crash SDK's reports. */
public class StackTraceFilter {
    public static String getStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        // printStackTrace includes causes and suppressed exceptions, so the text covers the whole
        // chain.
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /** A thread's stack as printed lines ("at …"), one frame a line. */
    public static String filterStack(StackTraceElement[] stack) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : stack) {
            // Each frame gets a tab, "at " and its toString, e.g. a tab then at a.B.c(B.java:10).
            sb.append("\tat ").append(element).append('\n');
        }
        return sb.toString();
    }

    /** Whether the throwable, or any cause of it, is an OutOfMemoryError. */
    public static boolean isOutOfMemory(Throwable throwable) {
        // A throwable that is its own cause ends the walk.
        for (Throwable t = throwable; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (t instanceof OutOfMemoryError) return true;
        }
        return false;
    }

    /** An out-of-memory error that memory can recover from (not a failure to start a thread). */
    public static boolean isOomRecoverable(Throwable throwable) {
        // valueOf turns a null message into the text null, so contains works without a null check.
        String message = String.valueOf(throwable.getMessage());
        return isOutOfMemory(throwable) && !message.contains("pthread_create") && !message.contains("JNI Env");
    }

    /** The throwable's stack as text, for crash callbacks. */
    public static String unwrap(Throwable throwable) {
        return getStackTrace(throwable);
    }

    /** Writes the stack to a file the native bridge opened. */
    public static void writeStack(Throwable throwable, int fd) {
        NativeImpl.writeToFile(fd, getStackTrace(throwable));
    }

    /** Prints the crash's stack to out; returns the MD5 of its lines that the filter accepts (the crash's digest), or null. */
    public static String dumpStack(Throwable throwable, Thread thread, PrintStream out, DigestPrintWriter.Filter filter) {
        MessageDigest md5;
        try {
            // If MD5 is unavailable the trace is still printed, but the result is null.
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            md5 = null;
        }
        DigestPrintWriter writer = new DigestPrintWriter(out, md5, filter);
        throwable.printStackTrace(writer);
        // Flushing pushes buffered text to out before the digest is read.
        writer.flush();
        if (md5 == null) return null;
        StringBuilder hex = new StringBuilder();
        // Each byte becomes two lowercase hex digits, so the result has 32 characters, e.g. byte
        // 10 gives 0a.
        for (byte b : md5.digest()) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** The ranges of frames that belong to one of the packages, as [start, end) pairs. */
    public static JSONArray filterElements(StackTraceElement[] stack, String[] packages) {
        String[] lines = new String[stack.length];
        // Only class names are compared, by substring.
        for (int i = 0; i < stack.length; i++) lines[i] = stack[i].getClassName();
        return filterLines(lines, packages);
    }

    /** The ranges of lines that name one of the packages, as [start, end) pairs. */
    public static JSONArray filterLines(String[] lines, String[] packages) {
        JSONArray ranges = new JSONArray();
        int start = -1;
        // Runs one step past the end and treats it as a non-matching line, so a run that reaches
        // the last line is still closed.
        for (int i = 0; i <= lines.length; i++) {
            // For example, lines x.A, own.B, own.C, y.D with package own give one range with start
            // 1 and end 3.
            boolean own = i < lines.length && containsAny(lines[i], packages);
            if (own && start < 0) {
                start = i;
            } else if (!own && start >= 0) {
                ranges.put(new StackTraceRange(start, i).toJson());
                start = -1;
            }
        }
        return ranges;
    }

    private static boolean containsAny(String line, String[] packages) {
        for (String p : packages) {
            // A null line never matches.
            if (line != null && line.contains(p)) return true;
        }
        return false;
    }

    /** A run of stack lines, from start up to but not including end. */
    public static class StackTraceRange {
        public final int start;
        public final int end;

        public StackTraceRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("start", start).put("end", end);
            } catch (Exception ignored) {
            }
            return json;
        }
    }
}
