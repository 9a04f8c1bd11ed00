/*
 * Sets up the application by calling initStorage once the base context is attached and
 * initAfterCore in onCreate, forwards initCore and initAfterCore to SdkBootstrap, and shares one
 * main-thread Handler.
 */
package com.tornebex.common.app

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.CallSuper
import com.bytedance.sdk.commonsdk.biz.proguard.appconfig.SdkBootstrap
import com.tiamosu.fly.base.BaseFlyApplication

abstract class CommonApp : BaseFlyApplication(), SdkBootstrap {

    companion object {
        /**
         * Built on first access and bound to the main looper, so any work posted to it runs on the
         * UI thread.
         */
        val globalHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        initStorage()
    }

    override fun onCreate() {
        super.onCreate()

        initAfterCore()
    }

    /**
     * Subclasses that override this must call super so the SdkBootstrap step still runs.
     */
    @CallSuper
    override fun initCore(value: Boolean) {
        super<SdkBootstrap>.initCore(value)
    }

    @CallSuper
    override fun initAfterCore() {
        super<SdkBootstrap>.initAfterCore()
    }
}
