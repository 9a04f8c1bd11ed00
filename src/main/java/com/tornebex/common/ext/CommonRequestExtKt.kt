/*
 * Turns FlyHttp string responses into ResultResponse objects and hands them to the caller's
 * RequestCallbacks. stringCallback builds a StringCallback whose onSuccess and onError both go
 * through parseResponse, so the caller always gets a single kind of result. onStart checks
 * connectivity before the request runs. onFinish hides the loading indicator and then runs the
 * caller's finish block.
 */
package com.tornebex.common.ext

import com.tornebex.common.app.CommonApp
import com.tornebex.common.data.bean.ResultResponse
import com.blankj.utilcode.util.NetworkUtils
import com.bytedance.sdk.commonsdk.biz.proguard.app.NetErrorHandler
import com.bytedance.sdk.commonsdk.biz.proguard.helper.LoadingHelper
import com.bytedance.sdk.commonsdk.biz.proguard.loading.LoadingView
import com.bytedance.sdk.commonsdk.biz.proguard.ext2.RequestCallbacks
import com.tiamosu.fly.base.dialog.loading.LoadingConfig
import com.tiamosu.fly.http.FlyHttp
import com.tiamosu.fly.http.callback.StringCallback
import com.tiamosu.fly.http.model.Response
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONException
import org.json.JSONObject

/**
 * 解析、分发结果
 * 按 {"code":…,"msg":…,"data":…} 结构解析
 */
private fun parseResponse(
    response: Response<String>,
    onResultBlock: (ResultResponse) -> Unit
) {
    val responseStr = response.body

    // Only a response with no exception and a non-null body is parsed; anything else falls through
    // to the failure result below, which carries the transport exception.
    if (response.exception == null && responseStr != null) {
        try {
            val data: JSONObject = JSONObject(responseStr)

            val resultResponse =
                ResultResponse(
                    data.optInt("code"),
                    data.optString("msg"),
                    data.optString("data"),
                    response = response
                )
            onResultBlock.invoke(resultResponse)
        } catch (e: JSONException) {
            val message = NetErrorHandler.getErrorMessage(response.exception)
            val resultResponse = ResultResponse(msg = message, exception = e, response = response)
            onResultBlock.invoke(resultResponse)
        }
        // Without this return, a parsed response would also produce the failure result below, and
        // onResult would run twice.
        return
    }

    val message = NetErrorHandler.getErrorMessage(response.exception)
    val resultResponse =
        ResultResponse(
            msg = message,
            exception = response.exception,
            response = response
        )
    onResultBlock.invoke(resultResponse)
}

/**
 * 创建 StringCallback 统一构建请求回调处理
 */
fun Any.stringCallback(
    closeLoading: Boolean = true,
    requestCallback: RequestCallbacks.() -> Unit = {},
): StringCallback {
    // The DSL block fills in the caller's optional onStart, onResult and onFinish handlers once,
    // when the callback is built.
    val callback = RequestCallbacks().apply(requestCallback)

    // A receiver that implements LoadingView shows its own indicator; any other receiver falls
    // back to the global LoadingHelper.
    val loadingView = this as? LoadingView
    return object : StringCallback() {

        override fun onError(response: Response<String>) {
            parseResponse(response) { callback.onResult?.invoke(it) }
        }

        override fun onFinish() {
            if (closeLoading) {
                LoadingHelper.hide()
            }
            callback.onFinish?.invoke()
        }

        override fun onStart(disposable: Disposable) {
            callback.onStart?.invoke()

            if (!NetworkUtils.isConnected()) {
                // The request is cancelled before it is sent, so onError and onFinish are called
                // by hand, 100 ms later on the global handler, and the caller still sees start,
                // result, finish in that order.
                FlyHttp.cancelSubscription(disposable)

                // 无网络直接返回错误回调
                val failEmptyResponse = {
                    val response = Response<String>()
                    response.exception = Throwable()
                    onError(response)
                    onFinish()
                }

                CommonApp.globalHandler.postDelayed({ failEmptyResponse() }, 100)
            } else {
                if (closeLoading) {
                    loadingView?.show(LoadingConfig(300L)) ?: LoadingHelper.show(300L)
                }
            }
        }

        override fun onSuccess(response: Response<String>) {
            parseResponse(response) { callback.onResult?.invoke(it) }
        }
    }
}
