/*
 * Supplies the framework's setup as a ConfigModule: configure installs a global error interceptor,
 * sets DefaultImageLoader and registers three hooks whose lambdas only forward the OkHttp,
 * Retrofit and Gson builders to the companion's private helpers. Behaviour is therefore changed by
 * editing those helper bodies, not the chain. injectLifecycles appends one ApplicationCallbacks to
 * the list it receives.
 */
package com.tornebex.common.app

import android.content.Context
import com.bytedance.sdk.commonsdk.biz.proguard.app.ApplicationCallbacks
import com.bytedance.sdk.commonsdk.biz.proguard.appdelegate.AppLifecycle
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigModule
import com.bytedance.sdk.commonsdk.biz.proguard.errors.ErrorHandler
import com.bytedance.sdk.commonsdk.biz.proguard.factory.GlobalConfigModule
import com.bytedance.sdk.commonsdk.biz.proguard.imageloader.DefaultImageLoader
import com.google.gson.GsonBuilder
import com.tiamosu.fly.integration.gson.GsonFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * 项目Application相关代理类的配置文件
 *
 */
class GlobalConfiguration : ConfigModule {

    /**
     * 配置架构基础框架的参数。
     */
    override fun configure(context: Context, builder: GlobalConfigModule.Builder) {
        // 配置全局异常处理
        ErrorHandler.setInterceptor { e -> shouldIgnoreError(e) }
        builder.imageLoader(DefaultImageLoader())
            // OkHttpClient 配置
            .okHttpConfiguration { okHttpContext, okHttpBuilder ->
                configureOkHttp(okHttpContext, okHttpBuilder)
            } // Retrofit 配置
            .retrofitConfiguration { retrofitContext, retrofitBuilder ->
                configureRetrofit(retrofitContext, retrofitBuilder)
            } // GsonBuilder 配置
            .gsonConfiguration { gsonContext, gsonBuilder ->
                configureGson(gsonContext, gsonBuilder)
            }
    }

    /**
     * 注入一个代理类，来管理 Application 的生命周期
     */
    override fun injectLifecycles(context: Context, lifecycles: MutableList<AppLifecycle>) {
        lifecycles.add(ApplicationCallbacks())
    }

    companion object {

        /**
         * The interceptor lambda returns this result unchanged, and it is false for every
         * Throwable.
         */
        private fun shouldIgnoreError(e: Throwable): Boolean {
            return false
        }

        /**
         * Empty, so the OkHttp builder keeps whatever the framework set.
         */
        private fun configureOkHttp(context: Context, builder: OkHttpClient.Builder) {
        }

        /**
         * Empty, so the Retrofit builder is left untouched too.
         */
        private fun configureRetrofit(context: Context, builder: Retrofit.Builder) {
        }

        private fun configureGson(context: Context, gsonBuilder: GsonBuilder) {
            // The only helper that alters anything: it hands the GsonBuilder to GsonFactory.
            GsonFactory.configure(gsonBuilder)
        }

    }
}
