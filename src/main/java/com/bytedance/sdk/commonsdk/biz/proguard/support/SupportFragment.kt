/*
 * Contract a fragment implements to get visibility, enter-animation and lazy-init callbacks.
 * Through handleBackPressed it also decides whether it consumes a back press before its parent
 * fragment is asked.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.support

import androidx.annotation.NonNull as NonNull2
import com.tiamosu.navigation.delegate.FlySupportFragmentDelegate

/**
 * Fragment需要实现的接口
 *
 */
interface SupportFragment : SupportVisibility {

    @NonNull2
    fun getSupportDelegate(): FlySupportFragmentDelegate

    /**
     * Fragment不可见时回调
     */
    fun onFragmentHidden()

    /**
     * [onFragmentHidden]相反，Fragment可见时回调
     */
    fun onFragmentShown()

    /**
     * 动画执行完毕
     */
    fun onEnterAnimationEnd()

    /**
     * 处理回退事件
     *
     * @return 当前Fragment是否消耗了此次回退事件
     */
    fun handleBackPressed(): Boolean

    /**
     * 懒加载回调
     */
    fun onLazyInit()
}
