/*
 * Both methods resolve a folder under the app's external files directory, or under internal files
 * storage when that is unavailable, and call mkdirs before returning. getFile then names a file in
 * that folder without creating it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tools

import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * 应用私有目录下的文件。
 */
object DirectoryUtils {
    fun getFile(dirName: String, fileName: String): File {
        val app = Utils.getApp()
        val dir = File(app.getExternalFilesDir(null) ?: app.filesDir, dirName)
        dir.mkdirs()
        return File(dir, fileName)
    }

    /** 下载目录（安装包存放处）。 */
    fun getDownloadDir(): File {
        val app = Utils.getApp()
        return File(app.getExternalFilesDir(null) ?: app.filesDir, "download").apply { mkdirs() }
    }
}
