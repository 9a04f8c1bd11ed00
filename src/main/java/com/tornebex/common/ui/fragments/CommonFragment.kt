/*
 * Base fragment that mirrors CommonActivity: state pages go through an optional loadService, and
 * the bars get the same defaults. It also reports page start and end to UMConfig under pageName
 * each time visibility changes. Lazy loading is deferred until the fragment is visible.
 * onLazyInitView sets pendingLazyLoad and loads at once if the fragment is visible; otherwise the
 * next onSupportVisible runs onLazyLoad, which clears the flag.
 */
package com.tornebex.common.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import com.tornebex.common.R
import com.tornebex.common.ext.ErrorRetryTransport
import com.tornebex.common.ui.activities.CommonActivity
import com.tornebex.common.ui.loadsir.EmptyCallback
import com.tornebex.common.ui.loadsir.ErrorCallback
import com.tornebex.common.ui.loadsir.LoadingCallback
import com.tornebex.common.utils.UMConfig
import com.bytedance.sdk.commonsdk.biz.proguard.immersion.ImmersionConfig
import com.bytedance.sdk.commonsdk.biz.proguard.view.StateView
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hasNavigationBar
import com.kingja.loadsir.core.LoadService
import com.tiamosu.fly.base.BaseFlyFragment

abstract class CommonFragment : BaseFlyFragment(), StateView {

    /**
     * Set when a lazy load is requested, and cleared only by onLazyLoad. Overrides must call super
     * or the load repeats on every onSupportVisible.
     */
    private var pendingLazyLoad = false

    var loadService: LoadService<Any>? = null

    /**
     * Defaults to fragmentTag, read when the fragment is constructed; subclasses override it to
     * report another name.
     */
    open val pageName: String = fragmentTag

    override fun initView(rootView: View?) {
    }

    override fun readArguments(bundle: Bundle?) {
    }

    override fun initEvent() {
    }

    override fun initData() {
    }

    /**
     * Shows nothing unless the hosting context is a CommonActivity.
     */
    override fun showToast(msg: String?) {
        (context as? CommonActivity)?.showToast(msg)
    }

    /**
     * 显示错误页
     */
    override fun showError() {
        loadService?.run {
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
     * 显示加载中页面
     */
    override fun showLoadingPage() {
        loadService?.run {
            setCallBack(LoadingCallback::class.java, ErrorRetryTransport())
            showCallback(LoadingCallback::class.java)
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Pairs with onPageStart in onSupportVisible under the same pageName.
        UMConfig.onPageEnd(pageName)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Bars are set up again on every visibility change, so they follow whichever fragment was
        // shown last.
        statusBarConfig()
        UMConfig.onPageStart(pageName)

        // A lazy load requested earlier while isSupportVisible() was false runs here instead.
        if (pendingLazyLoad) {
            onLazyLoad()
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

    override fun isNeedReload(): Boolean = false

    @CallSuper
    override fun onLazyInitView() {
        pendingLazyLoad = true
        // If the fragment is not visible yet, the flag stays set and onSupportVisible performs the
        // load later.
        if (isSupportVisible()) {
            onLazyLoad()
        }
    }

    @CallSuper
    open fun onLazyLoad() {
        pendingLazyLoad = false
    }

    /**
     * Same defaults and ordering as CommonActivity.statusBarConfig, but the bar is bound to this
     * fragment.
     */
    open fun statusBarConfig(block: ImmersionBar.() -> Unit = {}) {
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(false)
            if (this@CommonFragment.hasNavigationBar) {
                navigationBarColor(R.color.white)
                navigationBarDarkIcon(true)
            }
            block()
            ImmersionConfig.setBarParams(this.barParams)
            init()
        }
    }
}
