package com.ralnevan.insight.nativecrash;

// Stand-in for the crash SDK's native crash collector (its native library can't be had): the
// number of collection steps of a native crash report, the base collector's six.
public class NativeCrashCollector {
    public static int getStepCount() {
        return 6;
    }
}
