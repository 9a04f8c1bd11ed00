package com.ralnevan.insight;

// Stand-in for the crash SDK's ICrashFilter (not in the tree).
public interface ICrashFilter {
}
