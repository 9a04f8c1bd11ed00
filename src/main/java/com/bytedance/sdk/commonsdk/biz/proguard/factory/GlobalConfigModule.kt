/*
 * Holds the options the ConfigModules set through its Builder and exposes them to the factories
 * through accessor methods. Only the image loader and the three configuration lambdas come from
 * the builder. The other accessors return fixed results: null, the app cache directory, a new map
 * builder or a new ServiceConfig. The builder's values are copied at construction, so later
 * builder changes don't reach an instance already built.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.commonsdk.biz.proguard.config.ServiceConfig
import com.bytedance.sdk.commonsdk.biz.proguard.datasource.DataSources
import com.bytedance.sdk.commonsdk.biz.proguard.map.ObjectMap
import com.google.gson.GsonBuilder
import com.tiamosu.fly.http.GlobalHttpHandler
import com.tiamosu.fly.http.imageloader.BaseImageLoaderStrategy
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The framework options the ConfigModules set: image loader and the OkHttp/Retrofit/Gson hooks. */
class GlobalConfigModule private constructor(builder: Builder) {
    val imageLoader: BaseImageLoaderStrategy<*>? = builder.imageLoader
    val okHttpConfiguration: ((Context, OkHttpClient.Builder) -> Unit)? = builder.okHttpConfiguration
    val retrofitConfiguration: ((Context, Retrofit.Builder) -> Unit)? = builder.retrofitConfiguration
    val gsonConfiguration: ((Context, GsonBuilder) -> Unit)? = builder.gsonConfiguration

    /**
     * Created on the first executorService call and then shared by every caller of this instance;
     * a cached pool creates threads on demand and reuses idle ones.
     */
    private val executorService: ExecutorService by lazy { Executors.newCachedThreadPool() }

    // What the factories read (the framework's AppComponent); options no builder sets stay unset.
    fun imageLoaderStrategy(): BaseImageLoaderStrategy<*>? = imageLoader
    fun baseUrl(): HttpUrl? = null
    fun globalHttpHandler(): GlobalHttpHandler? = null
    fun interceptors(): List<Interceptor>? = null
    fun cache(): AppModule.Cache? = null
    fun config(): AppModule.Config? = null
    fun clientBuilder(): ClientConfig.Builder? = null
    fun dataSource(): DataSources.DataSource? = null
    /**
     * Read from the application Utils holds, on every call.
     */
    fun cacheDir(): File = Utils.getApp().cacheDir
    fun executorService(): ExecutorService = executorService
    /**
     * Each call returns a new, empty map builder, so entries never carry over between calls.
     */
    fun objectMap(application: Application) = ObjectMap.MapBuilder<String, Any>()
    fun serviceConfig() = ServiceConfig()

    class Builder {
        internal var imageLoader: BaseImageLoaderStrategy<*>? = null
        internal var okHttpConfiguration: ((Context, OkHttpClient.Builder) -> Unit)? = null
        internal var retrofitConfiguration: ((Context, Retrofit.Builder) -> Unit)? = null
        internal var gsonConfiguration: ((Context, GsonBuilder) -> Unit)? = null

        // Each setter returns the builder so calls chain; setting an option twice keeps the last
        // value.
        fun imageLoader(loader: BaseImageLoaderStrategy<*>) = apply { imageLoader = loader }

        fun okHttpConfiguration(block: (Context, OkHttpClient.Builder) -> Unit) = apply { okHttpConfiguration = block }

        fun retrofitConfiguration(block: (Context, Retrofit.Builder) -> Unit) = apply { retrofitConfiguration = block }

        fun gsonConfiguration(block: (Context, GsonBuilder) -> Unit) = apply { gsonConfiguration = block }

        // build can be called more than once; each instance copies the builder's values at that
        // moment.
        fun build() = GlobalConfigModule(this)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
