/*
 * One folder helper; it returns the same File it was given, so calls can chain.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.file

import java.io.File

object DirectoryUtils {
    /** Creates the folder when absent and returns it. */
    fun ensureDir(dir: File): File = dir.apply { mkdirs() }
}
