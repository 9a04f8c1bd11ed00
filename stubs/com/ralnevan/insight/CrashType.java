package com.ralnevan.insight;

// Stand-in for the crash SDK's CrashType (not in the tree): the kinds of crash its internals sort by.
public enum CrashType {
    LAUNCH, JAVA, ANR, NATIVE, DART, CUSTOM_JAVA, ALL, ENSURE, BLOCK
}
