package com.tornebex.common.app

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.CallSuper
import com.bytedance.sdk.commonsdk.biz.proguard.appconfig.OooO0o
import com.tiamosu.fly.base.BaseFlyApplication

abstract class CommonApp : BaseFlyApplication(), OooO0o {

    companion object {
        /**
         * Created on first use; posted work runs on the main thread.
         */
        val globalHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    }

    override fun attachBaseContext(base: Context) {
        // Runs after super so the base context is attached first.
        super.attachBaseContext(base)

        OooO0o()
    }

    override fun onCreate() {
        super.onCreate()

        OooO0OO()
    }

    @CallSuper
    override fun OooO0O0(value: Boolean) {
        super<OooO0o>.OooO0O0(value)
    }

    @CallSuper
    override fun OooO0OO() {
        // Subclasses must call super to reach the interface's implementation.
        super<OooO0o>.OooO0OO()
    }
}
