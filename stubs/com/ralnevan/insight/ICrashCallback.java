package com.ralnevan.insight;

// Stand-in for the crash SDK's ICrashCallback (not in the tree): a crash callback (only its type is named).
public interface ICrashCallback {
}
