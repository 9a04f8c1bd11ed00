package com.bytedance.sdk.commonsdk.biz.proguard.download

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import com.bytedance.sdk.commonsdk.biz.proguard.request.RequestOptions
import com.game.mqmxjone.update.model.DownloadInfo
import com.game.mqmxjone.update.utils.DownloadService

/**
 * The app-update download manager. At start it only keeps the app context and the download
 * options for the downloads that come later.
 */
class DownloadInitializer private constructor() {

    /**
     * Hands an update to DownloadService, which downloads it with a progress notification and then
     * opens the installer. Nothing happens before initialize has run.
     */
    fun download(info: DownloadInfo) {
        val context = context ?: return
        context.startService(
            Intent(context, DownloadService::class.java)
                .putExtra("downUrl", info.downUrl)
                .putExtra("appName", AppUtils.getAppName())
                .putExtra("type", 1)
        )
    }

    companion object {
        private val instance = DownloadInitializer()

        fun getInstance(): DownloadInitializer = instance

        private var context: Context? = null
        private var options: RequestOptions? = null

        fun initialize(context: Context, options: RequestOptions) {
            this.context = context.applicationContext
            this.options = options
        }
    }
}
