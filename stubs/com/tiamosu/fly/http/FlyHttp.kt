/*
 * Stand-in for the com.tiamosu "fly" framework's HTTP entry (an Android library served only from a
 * repository these machines can't reach): global timeouts and retries, and the request builders,
 * which make the real request with OkHttp.
 */
package com.tiamosu.fly.http

import com.tiamosu.fly.http.request.GetRequest
import com.tiamosu.fly.http.request.PostRequest
import com.tiamosu.fly.http.request.PutRequest
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class FlyHttp private constructor() {
    internal var readTimeOut = 60_000L
    internal var writeTimeOut = 60_000L
    internal var connectTimeout = 60_000L
    internal var retryCount = 3
    internal var printEnable = false
    private val client = OkHttpClient()

    fun setReadTimeOut(ms: Long) = apply { readTimeOut = ms }
    fun setWriteTimeOut(ms: Long) = apply { writeTimeOut = ms }
    fun setConnectTimeout(ms: Long) = apply { connectTimeout = ms }
    fun setRetryCount(count: Int) = apply { retryCount = count }
    fun setPrintEnable(enable: Boolean) = apply { printEnable = enable }

    /** The shared client (one connection pool) with the global timeouts, or one request's own. */
    internal fun client(timeOut: Long?): OkHttpClient = client.newBuilder()
        .readTimeout(timeOut ?: readTimeOut, TimeUnit.MILLISECONDS)
        .writeTimeout(timeOut ?: writeTimeOut, TimeUnit.MILLISECONDS)
        .connectTimeout(timeOut ?: connectTimeout, TimeUnit.MILLISECONDS)
        .build()

    companion object {
        val instance: FlyHttp by lazy { FlyHttp() }

        fun get(url: String) = GetRequest(url)

        fun post(url: String) = PostRequest(url)

        fun put(url: String) = PutRequest(url)

        fun cancelSubscription(disposable: Disposable?) {
            disposable?.dispose()
        }
    }
}
