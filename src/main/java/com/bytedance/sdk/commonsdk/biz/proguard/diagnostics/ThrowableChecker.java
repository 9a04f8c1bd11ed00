/*
 * Answers false for every throwable, null included, so nothing is ever held back.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.diagnostics;

/** Which throwables the ensure reports skip: none. */
public class ThrowableChecker {
    public static boolean isIgnored(Throwable throwable) {
        return false;
    }
}
