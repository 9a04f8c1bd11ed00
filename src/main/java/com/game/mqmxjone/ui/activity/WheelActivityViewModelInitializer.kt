/*
 * Builds a WheelViewModel for the given owner, passing the stored arguments to the provider
 * factory. When the model is a CommonViewModel and the owner is a StateView, it subscribes a
 * WheelActivityLazyObserver so that each state change drives the owner's loading, content, empty
 * and error views.
 */
package com.game.mqmxjone.ui.activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.tornebex.common.base.CommonViewModel
import com.bytedance.sdk.commonsdk.biz.proguard.lifecycle.getViewModel
import com.bytedance.sdk.commonsdk.biz.proguard.view.StateView
import com.game.mqmxjone.domain.request.WheelViewModel
import com.tiamosu.fly.integration.ViewModelProviderFactory

/**
 * Creates the [WheelViewModel] and, when possible, wires its state to the owner.
 */
class WheelActivityViewModelInitializer(
    private val thisLazyViewModel: ViewModelStoreOwner,
    private val arguments: Array<Any>
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        val owner = thisLazyViewModel
        val model: ViewModel = getViewModel(
            owner,
            WheelViewModel::class.java,
            ViewModelProviderFactory(*arguments)
        )
        if (model is CommonViewModel && owner is StateView) {
            // Passing the owner as a LifecycleOwner ties the subscription to the owner's
            // lifecycle.
            model.resultState.observe(owner as LifecycleOwner, WheelActivityLazyObserver(owner))
        }
        return model
    }
}
