/*
 * Decides whether a time falls within the launch window.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash2;

import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;

/** A crash within the first 10 s after the crash SDK started is a launch crash. */
public class LaunchWindowChecker {
    public static final long LAUNCH_WINDOW = 10_000L;

    public static boolean isInWindow(long now) {
        // Inclusive: with a start time of 50,000, now 60,000 is inside and 60,001 is not. now must
        // use the same clock as getStartTime.
        return now - SdkRuntime.getStartTime() <= LAUNCH_WINDOW;
    }
}
