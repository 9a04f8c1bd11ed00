package com.bytedance.sdk.commonsdk.biz.proguard.immersion

import androidx.annotation.Nullable
import com.gyf.immersionbar.BarParams

/**
 * Process-wide holder for immersive status-bar settings. Immersive mode is on by default, full
 * screen is off, and the shared BarParams starts as null. Because the values live on a single
 * object, each screen sees whatever was set last.
 */
object ImmersionConfig {
    /**
     * 是否开启沉浸式
     */
    private var immersiveEnabled: Boolean = true

    /**
     * 是否全屏
     */
    private var fullScreen: Boolean = false

    /**
     * 统一的拓展参数
     */
    private var barParams: BarParams? = null

    @Nullable
    fun getBarParams(): BarParams? = barParams

    fun getImmersiveEnabled() = immersiveEnabled

    fun getFullScreen() = fullScreen

    /**
     * 由于沉浸式默认开启，如果个别界面不想开启，请记得调用[setImmersiveEnabled]以关闭沉浸式
     */
    fun setImmersiveEnabled(immersiveEnabled: Boolean) {
        // A change stays in effect for all later readers until it is set back.
        ImmersionConfig.immersiveEnabled = immersiveEnabled
    }

    fun setFullScreen(fullScreen: Boolean) {
        ImmersionConfig.fullScreen = fullScreen
    }

    fun setBarParams(@Nullable barParams: BarParams?) {
        ImmersionConfig.barParams = barParams
    }

    /**
     * 网页地址
     */
    const val WEB_URL = "https://web-drcn.hispace.dbankcloud.cn/uowap/index"
}
