package com.game.mqmxjone.ui.activity

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.sdk.commonsdk.biz.proguard.state.ResultState
import com.bytedance.sdk.commonsdk.biz.proguard.view.StateView

/**
 * Forwards view-model state changes to the owning screen.
 */
class WheelActivityLazyObserver(
    private val owner: ViewModelStoreOwner
) : Observer<ResultState> {

    override fun onChanged(value: ResultState) {
        handleState(value)
    }

    /**
     * Each state subtype triggers one owner method, and unmatched subtypes are ignored. The casts
     * assume the owner is a StateView, which the initializer checks before attaching this observer.
     */
    fun handleState(state: ResultState) {
        if (state is ResultState.Toast) {
            (owner as StateView).showToast(state.message)
        } else if (state is ResultState.Loading) {
            (owner as StateView).showLoading(state.text)
        } else if (state is ResultState.Dismiss) {
            (owner as StateView).hideLoading()
        } else if (state is ResultState.LoadingPage) {
            (owner as StateView).showLoadingPage()
        } else if (state is ResultState.Content) {
            (owner as StateView).showContent()
        } else if (state is ResultState.Empty) {
            (owner as StateView).showEmpty()
        } else if (state is ResultState.Error) {
            (owner as StateView).showError()
        }
    }
}
