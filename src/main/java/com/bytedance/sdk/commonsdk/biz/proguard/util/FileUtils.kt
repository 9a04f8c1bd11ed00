/*
 * Checks that a path can be written as a regular file, creating the file and its parent folders on
 * demand; any error gives false.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import java.io.File

/**
 * 文件工具。
 */
object FileUtils {
    /**
     * 文件存在或可以创建时可用。
     */
    fun isFileUsable(file: File?): Boolean {
        if (file == null) return false
        if (file.exists()) return file.isFile && file.canWrite()
        return try {
            file.parentFile?.mkdirs()
            file.createNewFile()
        } catch (e: Exception) {
            false
        }
    }
}
