/*
 * Frees Glide's memory cache when the system reports memory pressure; the other lifecycle
 * callbacks do nothing.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.app

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.commonsdk.biz.proguard.appdelegate.AppLifecycle
import com.bytedance.sdk.commonsdk.biz.proguard.glide.GlideHelper

class ApplicationCallbacks : AppLifecycle {


    override fun attachBaseContext(context: Context) {
    }

    override fun onCreate2(application: Application) {
    }


    override fun onConfigurationChanged(configuration: Configuration) {
    }

    override fun onLowMemory() {
        GlideHelper.getGlide(Utils.getApp()).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        // When the UI is hidden, the whole memory cache is cleared first. trimMemory still runs
        // afterward with the same level, so both steps happen for that level.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            GlideHelper.getGlide(Utils.getApp()).clearMemory()
        }
        GlideHelper.getGlide(Utils.getApp()).trimMemory(level)
    }

    override fun onTerminate(application: Application) {
    }

}
