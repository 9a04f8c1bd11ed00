/*
 * Contract for crash handlers: shouldDispose chooses the crashes a handler takes, and dispose
 * receives the crash with its id, stack file, digest and ignored flag.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash2;

import java.io.File;

/** Turns an uncaught crash, whose stack is already written, into its report. */
public interface CrashDisposer {
    boolean shouldDispose(Throwable crash);

    void dispose(long crashTime, Thread thread, Throwable crash, String crashUuid, File stackFile, String digest, boolean ignored);
}
