/*
 * initialize returns without waiting for the SDK. The callback posts a FlagEvent carrying the
 * success flag whenever DjxSdkHolder reports a result, and nothing here prevents a second
 * initialize from calling init again.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.service

import android.app.Application
import com.bytedance.sdk.commonsdk.biz.proguard.djx.DjxSdkHolder
import com.bytedance.sdk.commonsdk.biz.proguard.events.FlagEvent

/**
 * The start step for the app's services: it starts the short-drama SDK and tells its result to
 * the screens waiting for it (DramaActivity) as a FlagEvent.
 */
object ServiceInitializer {

    fun initialize(application: Application) {
        DjxSdkHolder.init(application) { isSuccess -> FlagEvent(isSuccess).post() }
    }
}
