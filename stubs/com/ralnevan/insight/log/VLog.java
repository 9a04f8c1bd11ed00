package com.ralnevan.insight.log;

import java.util.List;

// Stand-in for the crash SDK's alog library (can't be had): no alog is running here, so there is no
// instance and there are no log files to attach to a crash.
public class VLog {
    public static ILog getInstance(String aid) {
        return null;
    }

    public static void flush() {
    }

    public static List<String> getLogFiles(boolean mainProcess, long fromSeconds, long toSeconds, int count) {
        return null;
    }
}
