/*
 * Creates a ViewModel lazily through a factory that takes the given arguments. When the ViewModel
 * is a CommonViewModel and its owner implements StateView, the owner is subscribed to the
 * ViewModel's resultState. Each state then calls the matching show or hide method on the owner.
 */
package com.tornebex.common.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.tornebex.common.base.CommonViewModel
import com.bytedance.sdk.commonsdk.biz.proguard.lifecycle.getViewModel
import com.bytedance.sdk.commonsdk.biz.proguard.state.ResultState
import com.bytedance.sdk.commonsdk.biz.proguard.view.StateView
import com.tiamosu.fly.integration.ViewModelProviderFactory

inline fun <reified VM : ViewModel> ViewModelStoreOwner.lazyViewModel(vararg arguments: Any?): Lazy<VM> {
    // The ViewModel is only built on first access, and the state observer is registered once at
    // that moment.
    return lazy {
        getViewModel(
            this,
            VM::class.java,
            ViewModelProviderFactory(*arguments)
        ).apply {
            //如果是CommonViewModel，但是owner又实现了状态回调接口，则自动实现帮助类的状态监听，不需要再次手动监听
            if (this is CommonViewModel && this@lazyViewModel is StateView) {
                // The owner is cast to LifecycleOwner, so a StateView owner that is not one throws
                // here. The subscription ends with the owner's lifecycle.
                resultState.observe(this@lazyViewModel as LifecycleOwner, Observer {
                    when (it) {
                        is ResultState.Empty -> {
                            this@lazyViewModel.showEmpty()
                        }

                        is ResultState.Dismiss -> {
                            this@lazyViewModel.hideLoading()
                        }

                        is ResultState.Loading -> {
                            // Loading and Toast states pass their text on to the owner. The other
                            // states carry nothing to pass.
                            this@lazyViewModel.showLoading(it.text)
                        }

                        is ResultState.Toast -> {
                            this@lazyViewModel.showToast(it.message)
                        }

                        is ResultState.Error -> {
                            this@lazyViewModel.showError()
                        }

                        is ResultState.LoadingPage -> {
                            this@lazyViewModel.showLoadingPage()
                        }

                        is ResultState.Content -> {
                            this@lazyViewModel.showContent()
                        }
                    }
                })
            }
        } as VM
    }
}
