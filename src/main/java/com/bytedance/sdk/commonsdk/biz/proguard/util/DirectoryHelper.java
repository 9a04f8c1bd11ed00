/*
 * Passes the crash folder, found from SdkRuntime's app context, and then the log folder to the
 * diagnostics FileUtils, not this package's one. Both returned flags are ignored.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.FileUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.PathResolver;

/** Makes the crash SDK's folders, so a crash's files can be written. */
public class DirectoryHelper {
    public static void ensureDirs() {
        FileUtils.isDirectoryReady(PathResolver.getCrashDir(SdkRuntime.getAppContext()));
        FileUtils.isDirectoryReady(PathResolver.getLogDir());
    }
}
