/*
 * Three extensions set up an ImmersionBar for an activity, fragment or dialog fragment. Each one
 * applies default bar settings first, then runs the caller's block so it can override them, then
 * saves the resulting barParams into ImmersionConfig before init. The dialog version reads those
 * saved params to reuse the last status-bar font and navigation-icon darkness, so its look follows
 * whichever screen saved last.
 */
package com.tornebex.common.ext

import com.tornebex.common.R
import com.bytedance.sdk.commonsdk.biz.proguard.immersion.ImmersionConfig
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hasNavigationBar
import com.tiamosu.fly.base.BaseFlyActivity
import com.tiamosu.fly.base.BaseFlyFragment
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

/**
 * 扩展 [BaseFlyActivity] 函数，设置导航和状态栏颜色
 *
 * @receiver BaseFlyActivity
 * @param block Function1<ImmersionBar, Unit>
 */
fun BaseFlyActivity.immersionBarActivity(block: ImmersionBar.() -> Unit = {}) {
    ImmersionBar.with(this, false)
        .statusBarColor(R.color.transparent)
        .statusBarDarkFont(false)
        .apply {
            // The navigation bar is styled only when the receiver reports one; otherwise it keeps
            // the library's own settings.
            if (this@immersionBarActivity.hasNavigationBar) {
                navigationBarColor(R.color.white)
                navigationBarDarkIcon(true)
            }
        }
        .apply(block)
        .apply { ImmersionConfig.setBarParams(barParams) }
        .init()
}

/**
 * 扩展 [BaseFlyFragment] 函数，设置导航和状态栏颜色
 *
 * @receiver BaseFlyFragment
 * @param block Function1<ImmersionBar, Unit>
 */
fun BaseFlyFragment.immersionBarFragment(block: ImmersionBar.() -> Unit = {}) {
    ImmersionBar.with(this, false)
        .statusBarColor(R.color.transparent)
        .statusBarDarkFont(false)
        .apply {
            // As in the activity version, the navigation bar is touched only when one exists.
            if (this@immersionBarFragment.hasNavigationBar) {
                navigationBarColor(R.color.white)
                navigationBarDarkIcon(true)
            }
        }
        .apply(block)
        .apply { ImmersionConfig.setBarParams(barParams) }
        .init()
}

/**
 * 扩展 [BaseFlyDialogFragment] 函数，设置导航和状态栏颜色
 *
 * @receiver BaseFlyDialogFragment
 * @param block Function1<ImmersionBar, Unit>
 */
fun BaseFlyDialogFragment.immersionBarDialogFragment(block: ImmersionBar.() -> Unit = {}) {
    // Unlike the other two functions, the defaults are set after reading the saved params, so a
    // dialog follows the screen beneath it.
    ImmersionBar.with(this, false)
        .apply {
            // 沿用上一次保存的状态栏、导航栏配置
            val params = ImmersionConfig.getBarParams()
            statusBarColor(R.color.transparent)
            // When nothing has been saved yet, params is null and the font falls back to dark
            // (true).
            statusBarDarkFont(params?.statusBarDarkFont ?: true)
            if (this@immersionBarDialogFragment.hasNavigationBar) {
                // The navigation bar is transparent here, not white, and its icons follow the
                // saved setting or default to dark.
                navigationBarColor(R.color.transparent)
                navigationBarDarkIcon(params?.navigationBarDarkIcon ?: true)
            }
        }
        .apply(block)
        .apply { ImmersionConfig.setBarParams(barParams) }
        .init()
}
