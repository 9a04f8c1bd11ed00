/*
 * Mirrors the greater-than logic with a strict less-than test. lessThan picks a typed helper from
 * the left operand's runtime type, and the helper picks a comparison from the right operand's
 * runtime type, widening both sides to the wider of the two. Strings on the left are parsed as
 * float first. Unsupported Number subclasses on either side throw UnsupportedOperationException.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.compare;

public class NumberLessThan {

    public static Object lessThanDouble(double tar, Number its) {
        // A double left side promotes every right-hand type to double before the test.
        if (its instanceof Integer || its instanceof Short || its instanceof Byte) return tar < its.intValue();
        if (its instanceof Long) return tar < its.longValue();
        if (its instanceof Float) return tar < its.floatValue();
        if (its instanceof Double) return tar < its.doubleValue();
        // Number types outside the six boxed primitives, or a null operand, fall through to here.
        throw new UnsupportedOperationException(its.getClass().getName() + "This type of addition operation is not supported");
    }

    public static Object lessThanFloat(float tar, Number its) {
        if (its instanceof Integer || its instanceof Short || its instanceof Byte) return tar < its.intValue();
        if (its instanceof Long) return tar < its.longValue();
        if (its instanceof Float) return tar < its.floatValue();
        if (its instanceof Double) return tar < its.doubleValue();
        throw new UnsupportedOperationException(its.getClass().getName() + "This type of addition operation is not supported");
    }

    public static Object lessThanInt(int tar, Number its) {
        if (its instanceof Integer || its instanceof Short || its instanceof Byte) return tar < its.intValue();
        if (its instanceof Long) return tar < its.longValue();
        if (its instanceof Float) return tar < its.floatValue();
        if (its instanceof Double) return tar < its.doubleValue();
        throw new UnsupportedOperationException(its.getClass().getName() + "This type of addition operation is not supported");
    }

    public static Object lessThanLong(long tar, Number its) {
        if (its instanceof Integer || its instanceof Short || its instanceof Byte) return tar < its.intValue();
        if (its instanceof Long) return tar < its.longValue();
        if (its instanceof Float) return tar < its.floatValue();
        if (its instanceof Double) return tar < its.doubleValue();
        throw new UnsupportedOperationException(its.getClass().getName() + "This type of addition operation is not supported");
    }

    public static Object lessThan(Object tar, Number its) {
        // 目标为byte int short 类型
        if (tar instanceof Integer || tar instanceof Short || tar instanceof Byte) return lessThanInt(((Number) tar).intValue(), its);

        // 目标为 long 类型
        if (tar instanceof Long) return lessThanLong((Long) tar, its);

        // 目标为 float 类型
        if (tar instanceof Float) return lessThanFloat((Float) tar, its);

        // 目标为 double 类型
        if (tar instanceof Double) return lessThanDouble((Double) tar, its);

        // 目标为字符串类型时候尝试转化成 float
        if (tar instanceof String) {
            try {
                // Example: lessThan("10", 10L) parses 10.0f, takes the Long branch and compares
                // 10.0f < 10.0f, which is false because the test is strict.
                return lessThanFloat(Float.parseFloat((String) tar), its);
            } catch (NumberFormatException e) {
                // Blank or non-numeric text ends here, because parseFloat throws
                // NumberFormatException for it.
                throw new UnsupportedOperationException(tar.getClass().getName() + "This type of addition operation is not supported");
            }

        }
        // Reached for any left operand that is neither a supported number nor a string, and for
        // null via getClass.
        throw new UnsupportedOperationException(tar.getClass().getName() + "This type of addition operation is not supported");
    }
}
