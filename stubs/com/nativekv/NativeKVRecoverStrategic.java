package com.nativekv;

/** Stand-in for the native key-value store's recovery choice (native library not available). */
public enum NativeKVRecoverStrategic {
    OnErrorDiscard, OnErrorRecover
}
