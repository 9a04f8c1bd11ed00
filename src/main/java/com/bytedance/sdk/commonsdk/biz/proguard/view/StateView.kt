package com.bytedance.sdk.commonsdk.biz.proguard.view

/**
 * 页面状态：提示，以及加载中/内容/空/错误页面。
 */
interface StateView {
    fun showToast(msg: String?)

    fun showLoadingPage()

    fun showContent()

    fun showEmpty()

    fun showError()
}
