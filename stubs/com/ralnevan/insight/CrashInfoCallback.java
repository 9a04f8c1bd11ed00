package com.ralnevan.insight;

// Stand-in for the crash SDK's CrashInfoCallback (not in the tree): registered for crash info.
public interface CrashInfoCallback {
}
