/*
 * Keeps one manager for app-update downloads. initialize stores the application context and
 * options in the companion, and download does nothing until that has run. Each download records
 * the update and, in background mode, points DownloadService's progress broadcasts at
 * UpdateReceiver's notification. It then starts DownloadService with the URL, the app name and a
 * type flag. isDownloading stays true until reset, while the last update is kept for reDownload;
 * release only drops the screen's callbacks.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.download

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.AppUtils
import com.bytedance.sdk.commonsdk.biz.proguard.request.RequestOptions
import com.game.mqmxjone.update.model.DownloadInfo
import com.game.mqmxjone.update.service.UpdateReceiver
import com.game.mqmxjone.update.utils.DownloadReceiver
import com.game.mqmxjone.update.utils.DownloadService

/**
 * The app-update download manager. At start it only keeps the app context and the download
 * options for the downloads that come later.
 */
class DownloadInitializer private constructor() {
    /**
     * The update in progress: download sets it, reset clears it, and isDownloading looks only at
     * this field.
     */
    private var info: DownloadInfo? = null
    /**
     * The most recent update. reset leaves it in place, so reDownload can still retry it after the
     * current one is cleared.
     */
    private var last: DownloadInfo? = null
    private var downloadListener: DownloadListener? = null
    private var updateCallback: UpdateCallback? = null
    private var broadcastCallback: BroadcastCallback? = null

    /** The options given at start: notification icon (requestCode), notification on (background), no Wi-Fi prompt (async). */
    fun getOptions(): RequestOptions = options ?: RequestOptions()

    /**
     * Returns the manager through apply so calls can be chained; the other two setters return
     * nothing.
     */
    fun setDownloadListener(listener: DownloadListener?) = apply { downloadListener = listener }

    fun setUpdateCallback(callback: UpdateCallback?) { updateCallback = callback }

    fun setBroadcastCallback(callback: BroadcastCallback?) { broadcastCallback = callback }

    /** Downloads the last update again (the failed-download notification). */
    fun reDownload() { last?.let { download(it) } }

    fun reset() { info = null }

    /** In background mode, DownloadService's progress goes to UpdateReceiver's notification (-1: failed). */
    private val progress = object : DownloadReceiver() {
        // Progress values go to UpdateReceiver unchanged, using the companion's context as it
        // stands at each call.
        override fun onDownloadProgress(i: Int) = UpdateReceiver.sendProgress(context, i)
        override fun onDownloadError(str: String?) = UpdateReceiver.sendProgress(context, -1)
        // Completion sends nothing, so the notification gets no final value from this receiver.
        override fun onDownloadComplete() {}
    }

    /**
     * Hands an update to DownloadService, which downloads it with a progress notification (its own,
     * or in background mode UpdateReceiver's) and then opens the installer. Nothing happens before
     * initialize has run.
     */
    fun download(info: DownloadInfo) {
        // Before initialize has run this returns without recording the update, so reDownload has
        // nothing to retry either.
        val context = context ?: return
        this.info = info
        last = info
        // The option is read at each download, so a later initialize changes the mode of the next
        // download.
        val background = getOptions().isBackground
        // Unregistering first leaves one registration of this same receiver object when downloads
        // repeat, so progress isn't delivered to it twice.
        if (background) LocalBroadcastManager.getInstance(context).run {
            unregisterReceiver(progress)
            registerReceiver(progress, IntentFilter("android.intent.action.MY_RECEIVER"))
        }
        // The type flag follows the same background option as the receiver registration above (2
        // with it, 1 without), so the two always agree.
        context.startService(
            Intent(context, DownloadService::class.java)
                .putExtra("downUrl", info.downUrl)
                .putExtra("appName", AppUtils.getAppName())
                .putExtra("type", if (background) 2 else 1)
        )
    }

    companion object {
        /**
         * Created with the companion, so getInstance and the static helpers all work on this one
         * manager.
         */
        private val instance = DownloadInitializer()

        @JvmStatic
        fun getInstance(): DownloadInitializer = instance

        /** An update was handed over and not reset since. */
        @JvmStatic
        fun isDownloading(): Boolean = instance.info != null

        /** Drops the callbacks of the update screen that is going away. */
        @JvmStatic
        fun release() = instance.apply { downloadListener = null; updateCallback = null; broadcastCallback = null }

        /**
         * Shared by the single instance and set to the application context, so the manager never
         * holds on to an activity.
         */
        private var context: Context? = null
        private var options: RequestOptions? = null

        fun initialize(context: Context, options: RequestOptions) {
            this.context = context.applicationContext
            this.options = options
        }
    }
}

/** Told when an update screen asks for a download while one is already under way. */
fun interface UpdateCallback {
    fun onDownloading()
}

/** Listeners an update screen may hand to the manager (none of the app's screens gives one). */
interface DownloadListener

interface BroadcastCallback
