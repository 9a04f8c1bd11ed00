/*
 * Handles back presses for a SupportActivity. Handling starts at the active fragment that
 * SupportHelper reports and walks up through parent fragments until one consumes the event. If
 * none does, the activity is asked to finish.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.support

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bytedance.sdk.commonsdk.biz.proguard.helper.SupportHelper
import androidx.annotation.NonNull as NonNull2

/**
 * Activity帮助类，用于管理Fragment的操作
 *
 */
class ActivityFragmentHelper(@NonNull2 private val supportActivity: SupportActivity) {

    @NonNull2
    val activity: FragmentActivity

    init {
        // Throws IllegalStateException unless the implementer is a FragmentActivity, since the
        // fragment manager and back dispatcher come from it.
        if (supportActivity !is FragmentActivity) {
            throw IllegalStateException("${supportActivity.javaClass.simpleName} must impl FragmentActivity")
        }
        activity = supportActivity
    }

    fun getFragmentManager(): FragmentManager = activity.supportFragmentManager

    /**
     * 回退键处理逻辑
     *
     * 1. 获取可见Fragment
     * 2. Fragment实现[SupportFragment]接口
     * 3. [SupportFragment.handleBackPressed]返回true-代表消耗掉此次回退键
     * 4. 否则交由父Fragment继续处理
     * 5. 都未处理，则调用[SupportActivity.finishActivity]
     */
    fun handleBackPress() {
        if (!dispatchBackPress(SupportHelper.getActiveFragment(getFragmentManager()))) {
            supportActivity.finishActivity()
        }
    }

    /**
     * 返回Fragment是否处理了回退事件
     */
    fun dispatchBackPress(activeFragment: SupportFragment?): Boolean {
        // Recursion ends here once the chain reaches a missing parent or one that does not
        // implement SupportFragment.
        if (activeFragment == null) {
            return false
        }

        //提供可见fragment处理是否消耗此次回退事件
        if (activeFragment.handleBackPressed()) {
            return true
        }

        //迭代父Fragment处理回退事件
        return dispatchBackPress((activeFragment as? Fragment)?.parentFragment as? SupportFragment)
    }

    /**
     * 分发回退事件
     */
    fun triggerBackPressed() {
        // Sends the press through the activity's OnBackPressedDispatcher rather than this helper's
        // fragment chain.
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
