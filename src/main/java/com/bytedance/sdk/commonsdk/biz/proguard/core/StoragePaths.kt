/*
 * Single shared instance whose getRootDir asks blankj's Utils for the app on each call and returns
 * that app's filesDir.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.core

import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * The app's storage root: its private files folder.
 */
class StoragePaths private constructor() {

    fun getRootDir(): File = Utils.getApp().filesDir

    companion object {
        private val instance = StoragePaths()

        fun getInstance(): StoragePaths = instance
    }
}
