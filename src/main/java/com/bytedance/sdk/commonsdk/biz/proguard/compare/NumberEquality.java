/*
 * Compares two numbers after widening both to the wider type, so 2 equals 2L and 2.0.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.compare;

public class NumberEquality {

    /** Java's binary promotion: double, then float, then long, then int. */
    public static boolean equal(Number a, Number b) {
        // Follows IEEE rules: NaN never equals itself, and 0.0 equals -0.0.
        if (a instanceof Double || b instanceof Double) return a.doubleValue() == b.doubleValue();
        if (a instanceof Float || b instanceof Float) return a.floatValue() == b.floatValue();
        if (a instanceof Long || b instanceof Long) return a.longValue() == b.longValue();
        return a.intValue() == b.intValue();
    }
}
