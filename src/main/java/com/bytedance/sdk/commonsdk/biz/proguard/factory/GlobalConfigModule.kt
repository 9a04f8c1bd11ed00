package com.bytedance.sdk.commonsdk.biz.proguard.factory

import android.content.Context
import com.google.gson.GsonBuilder
import com.tiamosu.fly.http.imageloader.BaseImageLoaderStrategy
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** The framework options the ConfigModules set: image loader and the OkHttp/Retrofit/Gson hooks. */
class GlobalConfigModule private constructor(builder: Builder) {
    val imageLoader: BaseImageLoaderStrategy<*>? = builder.imageLoader
    val okHttpConfiguration: ((Context, OkHttpClient.Builder) -> Unit)? = builder.okHttpConfiguration
    val retrofitConfiguration: ((Context, Retrofit.Builder) -> Unit)? = builder.retrofitConfiguration
    val gsonConfiguration: ((Context, GsonBuilder) -> Unit)? = builder.gsonConfiguration

    class Builder {
        internal var imageLoader: BaseImageLoaderStrategy<*>? = null
        internal var okHttpConfiguration: ((Context, OkHttpClient.Builder) -> Unit)? = null
        internal var retrofitConfiguration: ((Context, Retrofit.Builder) -> Unit)? = null
        internal var gsonConfiguration: ((Context, GsonBuilder) -> Unit)? = null

        fun imageLoader(loader: BaseImageLoaderStrategy<*>) = apply { imageLoader = loader }

        fun okHttpConfiguration(block: (Context, OkHttpClient.Builder) -> Unit) = apply { okHttpConfiguration = block }

        fun retrofitConfiguration(block: (Context, Retrofit.Builder) -> Unit) = apply { retrofitConfiguration = block }

        fun gsonConfiguration(block: (Context, GsonBuilder) -> Unit) = apply { gsonConfiguration = block }

        fun build() = GlobalConfigModule(this)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
