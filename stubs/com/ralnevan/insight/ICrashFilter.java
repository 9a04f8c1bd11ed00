package com.ralnevan.insight;

// Stand-in for the crash SDK's ICrashFilter (not in the tree): whether a Java crash is reported.
public interface ICrashFilter {
    boolean onJavaCrashFilter(Throwable throwable, Thread thread);
}
