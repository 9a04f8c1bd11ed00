/*
 * Hosts implement this to hand over one path string; the path is all the crash side receives from
 * them.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage;

/** A host's log source: the file whose lines go with a crash of its session. */
public interface CrashListener {
    String getLogPath();
}
