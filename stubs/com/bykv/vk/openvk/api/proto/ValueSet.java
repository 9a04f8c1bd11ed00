package com.bykv.vk.openvk.api.proto;

/** Stand-in for the ad SDK's proto API (vendor, not shipped here): values in numbered slots. */
public interface ValueSet {
    int intValue(int key);

    long longValue(int key);

    float floatValue(int key);

    double doubleValue(int key);

    boolean booleanValue(int key);

    <T> T objectValue(int key, Class<T> type);

    /** A value computed when it is read. */
    interface ValueGetter<T> {
        Object get();
    }
}
