package com.tornebex.common.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.tornebex.common.base.CommonViewModel
import com.bytedance.sdk.commonsdk.biz.proguard.hooks.o0ooOOo
import com.bytedance.sdk.commonsdk.biz.proguard.o0OOO0o.OooO00o
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00Oo.OooOOOO
import com.tiamosu.fly.integration.ViewModelProviderFactory

inline fun <reified VM : ViewModel> ViewModelStoreOwner.lazyViewModel(vararg arguments: Any?): Lazy<VM> {
    // The ViewModel is created on first access, and any state observer is registered once at that
    // time.
    return lazy {
        OooOOOO.OooO0O0(
            this,
            VM::class.java,
            ViewModelProviderFactory(*arguments)
        ).apply {
            //如果是CommonViewModel，但是owner又实现了状态回调接口，则自动实现帮助类的状态监听，不需要再次手动监听
            if (this is CommonViewModel && this@lazyViewModel is o0ooOOo) {
                // The observer is bound to the owner's lifecycle, so states only arrive while it
                // is active.
                resultState.observe(this@lazyViewModel as LifecycleOwner, Observer {
                    // Each state goes to exactly one callback. Two of them also pass along the
                    // value the state carries.
                    when (it) {
                        is OooO00o.OooO -> {
                            this@lazyViewModel.OooOo00()
                        }

                        is OooO00o.OooO0O0 -> {
                            this@lazyViewModel.Oooo000()
                        }

                        is OooO00o.OooO0OO -> {
                            this@lazyViewModel.OooO0Oo(it.OooO0Oo())
                        }

                        is OooO00o.OooO0o -> {
                            this@lazyViewModel.OooOOo0(it.OooO0Oo())
                        }

                        is OooO00o.OooOO0 -> {
                            this@lazyViewModel.OooOo0()
                        }

                        is OooO00o.OooOO0O -> {
                            this@lazyViewModel.OooOoo0()
                        }

                        is OooO00o.OooOOO0 -> {
                            this@lazyViewModel.OoooO()
                        }
                    }
                })
            }
        } as VM
    }
}
