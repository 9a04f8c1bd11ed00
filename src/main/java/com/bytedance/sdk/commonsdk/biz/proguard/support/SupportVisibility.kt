package com.bytedance.sdk.commonsdk.biz.proguard.support

/**
 * Fragment可见状态
 *
 */
interface SupportVisibility {

    /**
     * 是否可见，默认false
     */
    val visible: Boolean
        get() = false

    /**
     * 不可见时回调
     */
    fun onSupportInvisible() {
    }

    /**
     * 可见时回调
     */
    fun onSupportVisible() {
    }
}
