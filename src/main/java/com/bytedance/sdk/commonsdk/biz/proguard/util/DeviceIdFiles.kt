/*
 * Reads and writes whole files as UTF-8 text. Any failure becomes null or false instead of an
 * exception, and writing replaces existing content.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import java.io.File

object DeviceIdFiles {
    /** Null when the file is absent or unreadable. */
    fun readFileToString(file: File): String? = runCatching { file.readText() }.getOrNull()

    fun writeStringToFile(file: File, text: String): Boolean = runCatching { file.writeText(text) }.isSuccess
}
