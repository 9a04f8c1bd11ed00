/*
 * Builds a LoadSir load service over a view, with empty, error and loading callbacks and success
 * shown by default, and routes retries to the given lambda. The service is also stored on a
 * CommonFragment or CommonActivity receiver. The reified helpers set a callback's Transport by
 * class; the reset helpers install ErrorRetryTransport so an error page's retry text calls the
 * reload listener again.
 */
package com.tornebex.common.ext

import android.content.Context
import android.view.View
import com.tornebex.common.ui.activities.CommonActivity
import com.tornebex.common.ui.fragments.CommonFragment
import com.tornebex.common.ui.loadsir.EmptyCallback
import com.tornebex.common.ui.loadsir.ErrorCallback
import com.tornebex.common.ui.loadsir.LoadingCallback
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.kingja.loadsir.core.Transport

/*
 * LoadSir 扩展函数
 */

/**
 * LoadSir 初始化
 */
fun Any.registerLoadService(view: View, onRetry: (() -> Unit)): LoadService<*> {
    val loadService = LoadSir.Builder()
        .addCallback(EmptyCallback())
        .addCallback(ErrorCallback())
        .addCallback(LoadingCallback())
        .setDefaultCallback(SuccessCallback::class.java)
        .build().register(view) {
            onRetry()
        }

    // Only these two receiver types keep the service; any other receiver gets it solely through
    // the return value.
    when (this) {
        is CommonFragment -> {
            this.loadService = loadService
        }
        is CommonActivity -> {
            this.loadService = loadService
        }
    }

    return loadService
}


/**
 * 为Callback Transport 添加函数扩展
 */
inline fun <reified T : Callback> LoadService<*>.setTransport(noinline transport: ((context: Context?, view: View?, callback: Callback) -> Unit)) {
    setCallBack(T::class.java, object : Transport {
        override fun order(context: Context, view: View?, callback: Callback) {
            transport(context, view, callback)
        }
    })
}


/**
 * 为LoadService添加重置并显示函数扩展
 */
inline fun <reified T : Callback> LoadService<*>.resetAndShowCallback() {
    // The transport is set before showing, so the shown error view already has its retry click
    // bound.
    setCallBack(T::class.java, ErrorRetryTransport())
    showCallback(T::class.java)
}

/**
 * 为LoadService添加重置函数扩展
 */
inline fun <reified T : Callback> LoadService<*>.resetCallback() {
    setCallBack(T::class.java, ErrorRetryTransport())
}
