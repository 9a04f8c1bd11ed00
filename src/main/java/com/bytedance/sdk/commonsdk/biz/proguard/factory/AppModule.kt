/*
 * Static providers that assemble the network stack in order. The OkHttp builder receives the
 * shared executor's dispatcher, then the interceptors, then the app's hook, and is built. The
 * Retrofit builder then takes that client, the base URL and the app's hook. The config callbacks
 * run last, so they can override anything set before them.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.factory

import android.app.Application
import android.content.Context
import com.bytedance.sdk.commonsdk.biz.proguard.api.ServiceApi
import com.bytedance.sdk.commonsdk.biz.proguard.config.ServiceConfig
import com.tiamosu.fly.http.GlobalHttpHandler
import okhttp3.Dispatcher
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.ExecutorService

/** The framework's network module: builds OkHttp, Retrofit and the service API from the app's options. */
object AppModule {
    fun interface OkHttpConfig {
        fun configOkHttp(context: Context, builder: OkHttpClient.Builder)
    }

    fun interface RetrofitConfig {
        fun configRetrofit(context: Context, builder: Retrofit.Builder)
    }

    /** Framework settings (ConfigFactory); no member is read. */
    interface Config

    /** Cache of the framework (CacheFactory); no member is read. */
    interface Cache

    @JvmStatic
    fun provideOkHttpBuilder() = OkHttpClient.Builder()

    /** The handler has no hook this build calls; interceptors and the app's OkHttp options apply. */
    @JvmStatic
    fun provideOkHttpClient(
        application: Application, config: OkHttpConfig?, builder: OkHttpClient.Builder,
        interceptors: List<Interceptor>?, handler: GlobalHttpHandler?, executor: ExecutorService
    ): OkHttpClient {
        // Async calls run on the executor passed in, so its pool decides which threads are used.
        builder.dispatcher(Dispatcher(executor))
        // Interceptors are added in list order, which is the order OkHttp runs application
        // interceptors; a null list adds none.
        interceptors?.forEach { builder.addInterceptor(it) }
        config?.configOkHttp(application, builder)
        return builder.build()
    }

    @JvmStatic
    fun provideRetrofitBuilder() = Retrofit.Builder()

    /** Gson is taken by the converter the app adds in its Retrofit options. */
    @JvmStatic
    fun provideRetrofit(
        application: Application, config: RetrofitConfig?, builder: Retrofit.Builder,
        client: OkHttpClient, baseUrl: HttpUrl?, gson: com.google.gson.Gson
    ): Retrofit {
        builder.client(client)
        // With no base URL set here, the app's config has to set one, because Retrofit's build
        // fails without a base URL.
        baseUrl?.let { builder.baseUrl(it) }
        config?.configRetrofit(application, builder)
        return builder.build()
    }

    @JvmStatic
    fun provideService(application: Application, serviceConfig: ServiceConfig) = ServiceApi(application, serviceConfig)
}
