/*
 * Stand-in for the fly framework's request builder (see FlyHttp.kt). It makes the real request
 * with OkHttp on OkHttp's own threads (so the JVM proxy settings apply) and delivers the callback
 * on the main thread. Params go in the query for GET or beside a JSON body, else in a form body.
 */
package com.tiamosu.fly.http.request.base

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.tiamosu.fly.http.FlyHttp
import com.tiamosu.fly.http.callback.Callback
import com.tiamosu.fly.http.model.Response
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import java.io.IOException

@Suppress("UNCHECKED_CAST")
abstract class BaseRequest<R : BaseRequest<R>>(private val url: String, private val method: String) {
    private val params = LinkedHashMap<String, String>()
    private val headers = LinkedHashMap<String, String>()
    private var json: String? = null
    private var retryCount = FlyHttp.instance.retryCount
    private var timeOut: Long? = null
    private var printEnable = FlyHttp.instance.printEnable

    fun params(key: String, value: String?): R = apply { params[key] = value.orEmpty() } as R
    fun headers(key: String, value: String?): R = apply { if (value != null) headers[key] = value } as R
    fun upJson(json: String): R = apply { this.json = json } as R
    fun retryCount(count: Int): R = apply { retryCount = count } as R
    fun timeOut(ms: Long): R = apply { timeOut = ms } as R
    fun setPrintEnable(enable: Boolean): R = apply { printEnable = enable } as R
    fun build(): R = this as R

    private fun request(): Request {
        val inQuery = method == "GET" || json != null
        val httpUrl = url.toHttpUrl().newBuilder()
        if (inQuery) params.forEach { (k, v) -> httpUrl.addQueryParameter(k, v) }
        val body = when {
            method == "GET" -> null
            json != null -> json!!.toRequestBody("application/json; charset=utf-8".toMediaType())
            else -> FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build()
        }
        return Request.Builder().url(httpUrl.build()).method(method, body)
            .apply { headers.forEach { (k, v) -> header(k, v) } }.build()
    }

    fun <T> execute(callback: Callback<T>): Disposable? {
        val client = FlyHttp.instance.client(timeOut)
        val request = request()
        var call: Call? = null
        val disposable = Disposable.fromAction { call?.cancel() }
        callback.onStart(disposable)
        if (disposable.isDisposed) return disposable
        if (printEnable) Log.d("FlyHttp", "$method ${request.url} ${json.orEmpty()}")
        client.dispatcher.executorService.execute {
            val result = Response<T>()
            var attempt = 0
            while (true) {
                try {
                    call = client.newCall(request)
                    call!!.execute().use {
                        if (it.isSuccessful) result.body = callback.convertResponse(it.body!!)
                        else result.exception = HttpException(retrofit2.Response.error<T>(it.body!!, it))
                    }
                    break
                } catch (e: IOException) {
                    if (attempt++ >= retryCount || disposable.isDisposed) {
                        result.exception = e
                        break
                    }
                }
            }
            if (printEnable) Log.d("FlyHttp", "${request.url} -> ${result.body ?: result.exception}")
            Handler(Looper.getMainLooper()).post {
                if (disposable.isDisposed) return@post
                if (result.exception == null) callback.onSuccess(result) else callback.onError(result)
                callback.onFinish()
            }
        }
        return disposable
    }
}
