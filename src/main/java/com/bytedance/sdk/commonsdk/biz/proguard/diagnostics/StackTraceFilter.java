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
}
