/*
 * Four nullable lambdas stay null until assigned, so the tab bar must null-check each one before
 * invoking it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tab

/**
 * TabBarLayout 的选中回调：重复选中、选中前拦截（返回 false 中止）、选中（新, 旧）、取消选中（旧）
 */
class TabSelectedCallbacks {
    var onTabReselected: ((Int) -> Unit)? = null
    var onTabSelectBefore: ((Int) -> Boolean)? = null
    var onTabSelected: ((Int, Int) -> Unit)? = null
    var onTabUnselected: ((Int) -> Unit)? = null
}
