/*
 * Loading and Toast carry data and are new instances each time; the rest are singletons compared
 * by identity. The sealed class lets a when over it be exhaustive.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.state

import com.tiamosu.fly.base.dialog.loading.LoadingConfig

/**
 * 页面状态事件：由 ViewModel 发出，页面 ([com.bytedance.sdk.commonsdk.biz.proguard.view.StateView]) 展示
 */
sealed class ResultState {
    class Loading(val text: LoadingConfig?) : ResultState()
    class Toast(val message: String?) : ResultState()
    object Dismiss : ResultState()
    object LoadingPage : ResultState()
    object Content : ResultState()
    object Empty : ResultState()
    object Error : ResultState()
}
