/*
 * A view takes precedence over the context. With no view, a missing context or an Activity that is
 * finishing or destroyed gives null; otherwise the context's manager is returned.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.glide

import android.app.Activity
import com.tiamosu.fly.http.imageloader.ImageContextWrap

/**
 * 按加载所依附的 View 或 Context 取 Glide 请求管理器；所依附的 Activity 已销毁时为 null。
 */
object GlideRequestProvider {
    fun getGlideRequest(imgCtxWrap: ImageContextWrap): GlideRequestManager? {
        imgCtxWrap.view?.let { return GlideHelper.getRequestManager(it) }
        val context = imgCtxWrap.context ?: return null
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return null
        return GlideHelper.getRequestManager(context)
    }
}
