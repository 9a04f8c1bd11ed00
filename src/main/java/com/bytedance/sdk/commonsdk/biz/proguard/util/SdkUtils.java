/*
 * Clamps value into min..max: clamp(12, 0, 10) gives 10, and clamp(-3, 0, 10) gives 0.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

public final class SdkUtils {
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
