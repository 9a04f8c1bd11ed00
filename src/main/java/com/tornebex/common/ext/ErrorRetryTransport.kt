/*
 * Transport for LoadSir that binds the retry text on the error page so a click calls the
 * callback's reload listener with the page view.
 */
package com.tornebex.common.ext

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.tornebex.common.R
import com.tornebex.common.ui.loadsir.ErrorCallback
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.Transport

/**
 * 基础加载异常页面transport：设置异常重试view
 */
class ErrorRetryTransport : Transport {

    override fun order(context: Context, view: View?, callback: Callback) {
        // Any other callback type, or a null view, leaves the view untouched.
        if (callback::class == ErrorCallback::class && view != null) {
            view.findViewById<AppCompatTextView>(R.id.loadError_tvRetry)?.clickWithDelay {
                callback.obtainReloadListener()?.onReload(view)
            }
        }
    }

}
