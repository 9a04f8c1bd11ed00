package com.ralnevan.insight;

// Stand-in for the crash SDK's ICrashFilter (not in the tree): false drops a Java crash.
public interface ICrashFilter {
    boolean onJavaCrashFilter(Throwable crash, Thread thread);
}
