package com.ralnevan.insight;

// Stand-in for the crash SDK's ICrashCallback (not in the tree): told of each crash of its type.
public interface ICrashCallback {
    void onCrash(CrashType type, String stack, Thread thread);
}
