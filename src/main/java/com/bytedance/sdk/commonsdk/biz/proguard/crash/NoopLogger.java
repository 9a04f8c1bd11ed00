/*
 * Both static methods have empty bodies; calling them does nothing.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash;

public class NoopLogger {
    public static void logNoop(String message) {}

    public static void doNothing() {}
}
