/*
 * Fixes the crash type to LAUNCH for the ThreadWatcher it extends; everything else, including how
 * the crash is caught, is inherited.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.launch;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.crash2.ThreadWatcher;
import com.ralnevan.insight.CrashType;

/** Reports a Java crash in the launch window as a launch crash. */
public class JavaCrashHook extends ThreadWatcher {
    public JavaCrashHook(Context context) {
        super(context, CrashType.LAUNCH);
    }
}
