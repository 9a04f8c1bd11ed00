/*
 * Pairs a string with the wall-clock milliseconds at which create built it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.timing;

public class TimedValue {
    public long timestamp;
    public String value;

    public static TimedValue create(String value) {
        TimedValue timedValue = new TimedValue();
        timedValue.value = value;
        timedValue.timestamp = System.currentTimeMillis();
        return timedValue;
    }
}
