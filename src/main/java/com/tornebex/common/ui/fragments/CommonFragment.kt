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
import com.bytedance.sdk.commonsdk.biz.proguard.hooks.o0ooOOo
import com.bytedance.sdk.commonsdk.biz.proguard.immersion.OooOO0
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hasNavigationBar
import com.kingja.loadsir.core.LoadService
import com.tiamosu.fly.base.BaseFlyFragment

abstract class CommonFragment : BaseFlyFragment(), o0ooOOo {

    /**
     * Set when a lazy load is requested, and cleared only by onLazyLoad. Overrides must call super
     * or the load repeats on every Oooo00o.
     */
    private var pendingLazyLoad = false

    var loadService: LoadService<Any>? = null

    /**
     * Computed once at construction. Override to report a different name.
     */
    open val pageName: String = OoooOo0()

    override fun initView(rootView: View?) {
    }

    override fun OooOoO(bundle: Bundle?) {
    }

    override fun OooO0o0() {
    }

    override fun Oooo0() {
    }

    /**
     * Forwarded only when the host is a CommonActivity. Otherwise the message is dropped.
     */
    override fun OooOOo0(msg: String?) {
        (context as? CommonActivity)?.OooOOo0(msg)
    }

    /**
     * 显示错误页
     */
    override fun OooOo0() {
        loadService?.run {
            setCallBack(ErrorCallback::class.java, ErrorRetryTransport())
            showCallback(ErrorCallback::class.java)
        }
    }

    /**
     * 显示空页面
     */
    override fun OooOo00() {
        loadService?.run {
            setCallBack(EmptyCallback::class.java, ErrorRetryTransport())
            showCallback(EmptyCallback::class.java)
        }
    }

    /**
     * 显示加载中页面
     */
    override fun OooOoo0() {
        loadService?.run {
            setCallBack(LoadingCallback::class.java, ErrorRetryTransport())
            showCallback(LoadingCallback::class.java)
        }
    }

    override fun OooOooO() {
        super.OooOooO()
        // Pairs with onPageStart in Oooo00o under the same pageName.
        UMConfig.instance.onPageEnd(pageName)
    }

    override fun Oooo00o() {
        super.Oooo00o()
        statusBarConfig()
        UMConfig.instance.onPageStart(pageName)

        // A lazy load requested earlier while OooOOo() was false runs here instead.
        if (pendingLazyLoad) {
            onLazyLoad()
        }
    }

    /**
     * 显示内容页面
     */
    override fun OoooO() {
        loadService?.run {
            showSuccess()
        }
    }

    override fun OooOo0o(): Boolean = false

    @CallSuper
    override fun OooOo0O() {
        // The flag is set before the check, so a deferred request is remembered.
        pendingLazyLoad = true
        if (OooOOo()) {
            onLazyLoad()
        }
    }

    @CallSuper
    open fun onLazyLoad() {
        pendingLazyLoad = false
    }

    open fun statusBarConfig(block: ImmersionBar.() -> Unit = {}) {
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(false)
            if (this@CommonFragment.hasNavigationBar) {
                navigationBarColor(R.color.white)
                navigationBarDarkIcon(true)
            }
            block()
            // The block runs after the defaults so callers can override them, and before init() so
            // the changes apply.
            OooOO0.OooO00o.OooO0o0(this.barParams)
            init()
        }
    }
}
