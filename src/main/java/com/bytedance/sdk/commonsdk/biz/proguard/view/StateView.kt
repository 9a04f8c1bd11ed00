/*
 * Implementers supply the toast and the page switches. showLoading passes the config's delay, or 0
 * without a config, to LoadingHelper, and hideLoading delegates there too.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.view

import com.bytedance.sdk.commonsdk.biz.proguard.helper.LoadingHelper
import com.tiamosu.fly.base.dialog.loading.LoadingConfig

/**
 * 页面状态：提示，加载框，以及加载中/内容/空/错误页面。
 */
interface StateView {
    fun showToast(msg: String?)

    fun showLoading(config: LoadingConfig? = null) = LoadingHelper.show(config?.delayMillis ?: 0L)

    fun hideLoading() = LoadingHelper.hide()

    fun showLoadingPage()

    fun showContent()

    fun showEmpty()

    fun showError()
}
