/*
 * Each method returns defaultValue when the input is null or unreadable. Null makes the Java
 * parsers throw NullPointerException or NumberFormatException, and both are RuntimeExceptions
 * caught here.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

/** Template attribute values with a fallback when absent or malformed. */
public final class ValueParser {
    public static float parseFloat(String value, float defaultValue) {
        try {
            // Surrounding whitespace is accepted: " 1.5 " parses here, unlike in parseInt.
            return Float.parseFloat(value);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static boolean parseBoolean(String value, boolean defaultValue) {
        // Only exact lowercase text matches, so "TRUE" or " true" give the default.
        if ("true".equals(value)) return true;
        if ("false".equals(value)) return false;
        return defaultValue;
    }

    public static int parseInt(String value, int defaultValue) {
        try {
            // No trimming and no decimals: "12 " and "1.5" both give the default.
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static double parseDouble(String value, double defaultValue) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static long parseLong(String value, long defaultValue) {
        try {
            return Long.parseLong(value);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
