/*
 * Base activity that shows loading, error, empty or content states through an optional LoadSir
 * LoadService, sets up the status and navigation bars, and passes every resource lookup through
 * ScreenAdapter. onPrepareCreate decides whether creation goes on: a restored instance calls
 * applyUtilConfig instead, and a launcher start into an existing task finishes the activity.
 * Subclasses must assign loadService; until they do, every state method does nothing.
 */
package com.tornebex.common.ui.activities

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import com.tornebex.common.R
import com.tornebex.common.ext.ErrorRetryTransport
import com.tornebex.common.ext.clearCache
import com.tornebex.common.ui.loadsir.EmptyCallback
import com.tornebex.common.ui.loadsir.ErrorCallback
import com.tornebex.common.ui.loadsir.LoadingCallback
import com.blankj.utilcode.util.AppUtils
import com.bytedance.sdk.commonsdk.biz.proguard.device2.ScreenAdapter
import com.bytedance.sdk.commonsdk.biz.proguard.device2.ToastHelper
import com.bytedance.sdk.commonsdk.biz.proguard.immersion.ImmersionConfig
import com.bytedance.sdk.commonsdk.biz.proguard.view.StateView
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hasNavigationBar
import com.kingja.loadsir.core.LoadService
import com.tiamosu.fly.base.BaseFlyActivity

abstract class CommonActivity : BaseFlyActivity(), StateView {

    /**
     * Stays null until a subclass registers it, and each show method skips its work while it is
     * null.
     */
    var loadService: LoadService<Any>? = null

    override fun initView(rootView: View?) {
    }

    override fun readArguments(bundle: Bundle?) {
    }

    override fun initEvent() {
    }

    override fun initData() {
    }

    override fun showToast(msg: String?) {
        ToastHelper.showShortToast(msg)
    }

    /**
     * 显示错误页
     */
    override fun showError() {
        loadService?.run {
            // The callback is bound again with a new ErrorRetryTransport each time before it is
            // shown.
            setCallBack(ErrorCallback::class.java, ErrorRetryTransport())
            showCallback(ErrorCallback::class.java)
        }
    }

    /**
     * 显示空页面
     */
    override fun showEmpty() {
        loadService?.run {
            setCallBack(EmptyCallback::class.java, ErrorRetryTransport())
            showCallback(EmptyCallback::class.java)
        }
    }

    /**
     * Returns false for a restored instance (after applyUtilConfig) or a finished launcher start,
     * and true only after statusBarConfig has run.
     */
    override fun onPrepareCreate(savedInstanceState: Bundle?): Boolean {
        // A non-null bundle means the activity is being recreated from saved state, which the
        // default applyUtilConfig handles by relaunching the app rather than restoring.
        if (savedInstanceState != null) {
            applyUtilConfig()
            return false
        }
        if (shouldCheckLauncher()) {
            // A MAIN/LAUNCHER intent reaching an activity that is not the task root means the task
            // already exists, so finishing leaves the existing stack in front.
            if (!isTaskRoot) {
                val intent: Intent? = intent
                if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
                    finish()
                    return false
                }
            }
            // Runs only when the launcher check is on and the activity was not finished above.
            clearCache()
        }
        statusBarConfig()
        return true
    }


    /**
     * 显示加载中页面
     */
    override fun showLoadingPage() {
        loadService?.run {
            setCallBack(LoadingCallback::class.java, ErrorRetryTransport())
            showCallback(LoadingCallback::class.java)
        }
    }

    /**
     * 显示内容页面
     */
    override fun showContent() {
        loadService?.run {
            showSuccess()
        }
    }

    /**
     * 返回 true 时, 若当前页面不是任务栈的根页面且由桌面启动器启动, 则直接关闭当前页面
     */
    open fun shouldCheckLauncher(): Boolean = false

    /**
     * UtilCode 配置
     */
    open fun applyUtilConfig() {
        // The true argument makes the relaunch also kill the current process.
        AppUtils.relaunchApp(true)
    }

    /**
     * 重写获取当前资源的方法
     */
    override fun getResources(): Resources {
        return ScreenAdapter.adaptResources(super.getResources())
    }

    /**
     * Applies a transparent status bar with light font, plus a white navigation bar with dark
     * icons when one exists; block runs after these defaults so it can override them, and the bar
     * params are stored in ImmersionConfig before init applies them.
     */
    open fun statusBarConfig(block: ImmersionBar.() -> Unit = {}) {
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(false)
            if (this@CommonActivity.hasNavigationBar) {
                navigationBarColor(R.color.white)
                navigationBarDarkIcon(true)
            }
            block()
            ImmersionConfig.setBarParams(this.barParams)
            init()
        }
    }

    /**
     * Asks for a garbage collection and finalization pass after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        System.gc()
        System.runFinalization()
    }
}
