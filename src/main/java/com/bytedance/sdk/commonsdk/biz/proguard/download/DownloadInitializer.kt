package com.bytedance.sdk.commonsdk.biz.proguard.download

import android.content.Context
import com.bytedance.sdk.commonsdk.biz.proguard.request.RequestOptions

/**
 * The app-update download manager. At start it only keeps the app context and the download
 * options for the downloads that come later.
 */
class DownloadInitializer private constructor() {

    companion object {
        private var context: Context? = null
        private var options: RequestOptions? = null

        fun initialize(context: Context, options: RequestOptions) {
            this.context = context.applicationContext
            this.options = options
        }
    }
}
