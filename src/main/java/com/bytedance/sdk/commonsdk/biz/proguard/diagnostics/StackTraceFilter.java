package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Stack traces of the crash SDK's reports. */
public class StackTraceFilter {
    public static String getStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /** A thread's stack as printed lines ("at …"), one frame a line. */
    public static String filterStack(StackTraceElement[] stack) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : stack) {
            sb.append("\tat ").append(element).append('\n');
        }
        return sb.toString();
    }

    /** Whether the throwable, or any cause of it, is an OutOfMemoryError. */
    public static boolean isOutOfMemory(Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (t instanceof OutOfMemoryError) return true;
        }
        return false;
    }
}
