package com.nativekv;

/** Stand-in for the native key-value store's log levels (native library not available). */
public enum NativeKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
