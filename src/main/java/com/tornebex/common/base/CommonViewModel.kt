/*
 * Each StateView method writes one ResultState to the same resultState holder, so each call
 * replaces the previous state. Only showLoading carries data, its optional LoadingConfig; the rest
 * assign fixed states.
 */
package com.tornebex.common.base

import androidx.lifecycle.ViewModel
import com.bytedance.sdk.commonsdk.biz.proguard.state.ResultState
import com.bytedance.sdk.commonsdk.biz.proguard.view.StateView
import com.tiamosu.fly.base.dialog.loading.LoadingConfig
import com.tiamosu.fly.callback.EventLiveData

/**
 * Turns every StateView callback into a ResultState on resultState, so one observer can follow all
 * of them.
 */
abstract class CommonViewModel : ViewModel(), StateView {

    /**
     * Created lazily on first access, whether that is an observer or the first state call;
     * Kotlin's default lazy is synchronized, so all callers share one instance.
     */
    val resultState by lazy { EventLiveData<ResultState>() }

    override fun showLoading(config: LoadingConfig?) {
        resultState.value = ResultState.Loading(config)
    }

    override fun showToast(msg: String?) {
        resultState.value = ResultState.Toast(msg)
    }

    override fun showLoadingPage() {
        resultState.value = ResultState.LoadingPage
    }

    override fun showError() {
        resultState.value = ResultState.Error
    }

    override fun showContent() {
        resultState.value = ResultState.Content
    }

    /**
     * Emits Dismiss rather than Content, so observers must handle closing a loading dialog apart
     * from showing content.
     */
    override fun hideLoading() {
        resultState.value = ResultState.Dismiss
    }

    fun showDefaultLoading() {
        // Passes no LoadingConfig to ResultState.Loading.
        showLoading(null)
    }

    override fun showEmpty() {
        resultState.value = ResultState.Empty
    }
}
