/*
 * Keeps one device identifier in AdStatsStore.calDeviceId and, below Android Q when storage
 * permission is granted, copies it to a hidden ".device" file under a "devices" directory on
 * external storage. getDeviceId returns the stored value if it is present. Otherwise it either
 * creates a random one or calls syncDeviceId. syncDeviceId fills an empty store from the file or
 * from DeviceUtils, and when both hold a value the file's value replaces the store's. On Q and
 * later getDeviceFile returns null, so file reads give null and writes give false, and the store
 * is the only copy.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device2

import android.os.Build
import com.tornebex.common.utils.PermissionHelper
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.commonsdk.biz.proguard.file.DirectoryUtils
import com.bytedance.sdk.commonsdk.biz.proguard.util.DeviceIdFiles
import com.bytedance.sdk.commonsdk.biz.proguard.core.StoragePaths
import com.hjq.permissions.Permission
import java.io.File
import java.util.UUID

/**
 * 设备标识管理类
 * 负责设备标识的生成、存储和读取
 */
object DeviceIdManager {

    /** 设备ID存储目录 */
    const val DEVICES_DIR = "devices"
    /** 设备存储文件名 */
    const val DEVICE_FILE_NAME = ".device"

    /**
     * 创建新的设备标识码
     * 生成UUID并保存到本地存储
     */
    fun createNewDeviceId() {
        // A UUID string has 36 characters, and removing the 4 hyphens leaves 32 hex characters.
        // Only the store is written here, not the file.
        val deviceId = UUID.randomUUID().toString().replace("-", "")
        AdStatsStore.calDeviceId = deviceId
    }

    /**
     * 获取设备存储文件
     * @return 设备存储文件，失败返回null
     */
    fun getDeviceFile(): File? {
        // Every path on API 29 or higher, and every path without storage permission, ends at the
        // final return null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { //兼容api小于29的内存卡存储权限判断
            if (PermissionHelper.isGranted(*Permission.Group.STORAGE)) {
                // 已获得存储权限，保存到SD卡
                var storageDir: String? = StoragePaths.getInstance().getRootDir().absolutePath
                // A blank root path falls back to the app's own external files directory.
                if (storageDir.isNullOrBlank()) {
                    // 路径为空，使用应用外部文件目录
                    storageDir = Utils.getApp().getExternalFilesDir(null)?.absolutePath
                }
                val devicesDir = DirectoryUtils.ensureDir(File(storageDir, DEVICES_DIR))
                val deviceFile = File(devicesDir, DEVICE_FILE_NAME)
                LogUtils.wTag("dev_user", "z=============:${deviceFile.absolutePath}")
                return deviceFile
            }
        }
        return null
    }

    /**
     * 获取设备标识码
     * @param isCreateNew 是否创建新的标识码
     * @return 设备标识码
     */
    fun getDeviceId(isCreateNew: Boolean = false): String {
        // 1. 检查本地存储中是否已存在
        val existingDeviceId = AdStatsStore.calDeviceId
        // A blank stored value counts as missing, just like null.
        if (!existingDeviceId.isNullOrBlank()) {
            return existingDeviceId
        }

        // 2. 如果需要创建，则创建新的
        if (isCreateNew) {
            createNewDeviceId()
            // The `?: ""` only satisfies the non-null return type. createNewDeviceId has just
            // stored a non-blank value.
            return AdStatsStore.calDeviceId ?: ""
        }

        // 3. 同步设备ID
        syncDeviceId()
        // This can still be "" if syncDeviceId found no value from any source.
        return AdStatsStore.calDeviceId ?: ""
    }

    /**
     * 同步设备标识码
     * 在本地存储和文件之间同步
     */
    fun syncDeviceId() {
        val mmkvDeviceId = AdStatsStore.calDeviceId

        if (mmkvDeviceId.isNullOrBlank()) {
            // 本地存储中没有，尝试从文件读取
            var fileDeviceId = readDeviceIdFromSd()
            // The fallback order is store, then file, then DeviceUtils.getUniqueDeviceId.
            if (fileDeviceId.isNullOrBlank()) {
                // 文件中也没有，重新获取
                fileDeviceId = DeviceUtils.getUniqueDeviceId()
            }
            // 获取失败则不进行后续操作
            if (fileDeviceId != null) {
                // 保存到本地存储和文件
                saveDeviceId(fileDeviceId)
                // Writes the file after the store. On Q and later this returns false and nothing
                // else happens.
                saveDeviceIdToFile(fileDeviceId)
            }
        } else {
            // 本地存储中有，检查文件
            val fileDeviceId = readDeviceIdFromSd()
            LogUtils.wTag("dev_user", "deviceIdBySd:$fileDeviceId")
            // If the file is missing, the file gets the stored value. If the two differ, the file
            // wins and overwrites the store.
            if (fileDeviceId.isNullOrBlank()) {
                // 文件中没有，保存到文件
                saveDeviceIdToFile(mmkvDeviceId)
            } else if (fileDeviceId != mmkvDeviceId) {
                // 文件和本地存储不一致，以文件为准
                saveDeviceId(fileDeviceId)
            }
        }
    }

    /**
     * 从SD卡读取设备标识码
     * @return 设备标识码，失败返回null
     */
    fun readDeviceIdFromSd(): String? {
        // A null file (no permission, or Q and later) reads as no identifier.
        val deviceFile = getDeviceFile() ?: return null
        return DeviceIdFiles.readFileToString(deviceFile)
    }

    /**
     * 保存设备标识码到文件
     * @param deviceId 设备标识码
     * @return 是否保存成功
     */
    fun saveDeviceIdToFile(deviceId: String): Boolean {
        val deviceFile = getDeviceFile() ?: return false
        val success = DeviceIdFiles.writeStringToFile(deviceFile, deviceId)
        LogUtils.wTag("dev_user", "设备标识码文件保存${if (success) "成功" else "失败"}~")
        return success
    }

    /**
     * 保存设备标识码到本地存储
     * @param deviceId 设备标识码
     */
    fun saveDeviceId(deviceId: String) {
        AdStatsStore.calDeviceId = deviceId
    }

}
