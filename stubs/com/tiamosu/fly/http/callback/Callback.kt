/*
 * Stand-in for the fly framework's request callback (see FlyHttp.kt): called on the main thread,
 * onStart when the request is made, then onSuccess or onError, then onFinish.
 */
package com.tiamosu.fly.http.callback

import com.tiamosu.fly.http.model.Response
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

abstract class Callback<T> {
    open fun onStart(disposable: Disposable) {}
    abstract fun onSuccess(response: Response<T>)
    open fun onError(response: Response<T>) {}
    open fun onFinish() {}

    /** Turns the body of a successful HTTP answer into the callback's type (on a worker thread). */
    abstract fun convertResponse(body: ResponseBody): T?
}
