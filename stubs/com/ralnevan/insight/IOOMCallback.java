package com.ralnevan.insight;

// Stand-in for the crash SDK's IOOMCallback (not in the tree): told of an out-of-memory crash.
public interface IOOMCallback {
    void onCrash(CrashType type, Throwable throwable, Thread thread, long crashTime);
}
