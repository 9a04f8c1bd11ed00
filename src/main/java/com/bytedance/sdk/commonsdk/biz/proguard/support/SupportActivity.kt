/*
 * Contract for activities that take part in fragment back handling and visibility callbacks.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.support

import androidx.annotation.NonNull as NonNull2

/**
 * Activity需要实现的接口
 *
 */
interface SupportActivity : SupportVisibility {

    @NonNull2
    fun getSupportHelper(): ActivityFragmentHelper

    /**
     * 回退事件未被Fragment消耗时调用
     */
    fun finishActivity()

    fun onBackPressed()
}
