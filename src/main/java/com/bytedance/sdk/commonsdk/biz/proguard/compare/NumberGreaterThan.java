/*
 * Decides whether a number, or a string holding one, is strictly greater than another Number, and
 * returns the answer as a Boolean typed as Object. greaterThan checks the runtime type of the left
 * operand and unboxes it into the matching typed helper. That helper then checks the right
 * operand's type and compares the two under Java's usual widening to the wider type. Any other
 * operand type ends in UnsupportedOperationException.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.compare;

public class NumberGreaterThan {

    public static Object greaterThanDouble(double tar, Number its) {
        // Byte and Short widen through intValue, so they share the Integer branch.
        if (its instanceof Integer || its instanceof Short || its instanceof Byte) return tar > its.intValue();
        if (its instanceof Long) return tar > its.longValue();
        if (its instanceof Float) return tar > its.floatValue();
        if (its instanceof Double) return tar > its.doubleValue();
        // A null right operand matches no branch, so getClass here throws NullPointerException
        // instead.
        throw new UnsupportedOperationException(its.getClass().getName() + "This type of addition operation is not supported");
    }

    public static Object greaterThanFloat(float tar, Number its) {
        if (its instanceof Integer || its instanceof Short || its instanceof Byte) return tar > its.intValue();
        if (its instanceof Long) return tar > its.longValue();
        if (its instanceof Float) return tar > its.floatValue();
        if (its instanceof Double) return tar > its.doubleValue();
        throw new UnsupportedOperationException(its.getClass().getName() + "This type of addition operation is not supported");
    }

    public static Object greaterThanInt(int tar, Number its) {
        if (its instanceof Integer || its instanceof Short || its instanceof Byte) return tar > its.intValue();
        if (its instanceof Long) return tar > its.longValue();
        if (its instanceof Float) return tar > its.floatValue();
        if (its instanceof Double) return tar > its.doubleValue();
        throw new UnsupportedOperationException(its.getClass().getName() + "This type of addition operation is not supported");
    }

    public static Object greaterThanLong(long tar, Number its) {
        if (its instanceof Integer || its instanceof Short || its instanceof Byte) return tar > its.intValue();
        if (its instanceof Long) return tar > its.longValue();
        // Against a Float the long is widened to float, so the comparison runs in float precision.
        if (its instanceof Float) return tar > its.floatValue();
        if (its instanceof Double) return tar > its.doubleValue();
        throw new UnsupportedOperationException(its.getClass().getName() + "This type of addition operation is not supported");
    }

    public static Object greaterThan(Object tar, Number its) {
        // 目标为byte int short 类型
        if (tar instanceof Integer || tar instanceof Short || tar instanceof Byte) return greaterThanInt(((Number) tar).intValue(), its);

        // 目标为 long 类型
        if (tar instanceof Long) return greaterThanLong((Long) tar, its);

        // 目标为 float 类型
        if (tar instanceof Float) return greaterThanFloat((Float) tar, its);

        // 目标为 double 类型
        if (tar instanceof Double) return greaterThanDouble((Double) tar, its);

        // 目标为字符串类型时候尝试转化成 float
        if (tar instanceof String) {
            try {
                // Example: greaterThan("2.5", 2) parses 2.5f, takes the Integer branch and returns
                // 2.5f > 2, which is true. Any comparison against "NaN" yields false.
                return greaterThanFloat(Float.parseFloat((String) tar), its);
            } catch (NumberFormatException e) {
                // Text that does not parse, such as "abc", is reported as an unsupported type
                // rather than as a format error.
                throw new UnsupportedOperationException(tar.getClass().getName() + "This type of addition operation is not supported");
            }

        }
        // A null left operand matches no check and fails at getClass with NullPointerException.
        throw new UnsupportedOperationException(tar.getClass().getName() + "This type of addition operation is not supported");
    }
}
