package com.tornebex.common.base

import androidx.lifecycle.ViewModel
import com.bytedance.sdk.commonsdk.biz.proguard.hooks.AppHooks
import com.bytedance.sdk.commonsdk.biz.proguard.state.ResultState
import com.tiamosu.fly.base.dialog.loading.LoadingConfig
import com.tiamosu.fly.callback.EventLiveData

/**
 * Turns every AppHooks callback into a ResultState on resultState, so one observer can follow all
 * of them.
 */
abstract class CommonViewModel : ViewModel(), AppHooks {

    /**
     * Created lazily, on first access by a hook or an observer.
     */
    val resultState by lazy { EventLiveData<ResultState>() }

    override fun showLoading(config: LoadingConfig?) {
        resultState.value = ResultState.loading(config)
    }

    override fun onMessage(msg: String?) {
        resultState.value = ResultState.message(msg)
    }

    override fun onStart() {
        resultState.value = ResultState.start()
    }

    override fun onStop() {
        resultState.value = ResultState.stop()
    }

    override fun onResumed() {
        resultState.value = ResultState.resumed()
    }

    override fun onComplete() {
        resultState.value = ResultState.complete()
    }

    override fun showDefaultLoading() {
        // Passes no LoadingConfig to ResultState.loading.
        showLoading(null)
    }

    override fun onPaused() {
        resultState.value = ResultState.paused()
    }
}
