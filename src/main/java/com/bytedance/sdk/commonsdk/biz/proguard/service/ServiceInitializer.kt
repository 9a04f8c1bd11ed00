package com.bytedance.sdk.commonsdk.biz.proguard.service

import android.app.Application

/**
 * The start step for the app's services. The tree does not show what it started, so it starts
 * nothing yet.
 */
object ServiceInitializer {

    fun initialize(application: Application) {
    }
}
