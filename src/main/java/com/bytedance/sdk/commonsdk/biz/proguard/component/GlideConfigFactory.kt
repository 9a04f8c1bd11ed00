/*
 * Builds the app component through a chained builder. application and globalConfig must both be
 * set before build, which checks them and returns an anonymous GlideConfig. Each build creates its
 * own extras map, so two components never share entries.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.component

import android.app.Application
import com.bytedance.sdk.commonsdk.biz.proguard.appdelegate.AppDelegate
import com.bytedance.sdk.commonsdk.biz.proguard.factory.GlobalConfigModule
import com.bytedance.sdk.commonsdk.biz.proguard.map.ObjectMap

/** Builds the app component from the application and the modules' GlobalConfigModule. */
object GlideConfigFactory {
    @JvmStatic
    fun builder() = Builder()

    class Builder {
        private var application: Application? = null
        private var globalConfig: GlobalConfigModule? = null

        // apply returns the builder itself, so calls chain:
        // builder().application(app).globalConfig(cfg).build().
        fun application(application: Application) = apply { this.application = application }

        fun globalConfig(globalConfig: GlobalConfigModule) = apply { this.globalConfig = globalConfig }

        fun build(): GlideConfig {
            // checkNotNull throws IllegalStateException with this message when the field was never
            // set.
            checkNotNull(application) { "application must be set" }
            checkNotNull(globalConfig) { "globalConfig must be set" }
            return object : GlideConfig {
                private val extras = ObjectMap.MapBuilder<String, Any>().build()

                // AppDelegate has no injected fields.
                override fun inject(delegate: AppDelegate) {}

                override fun extras() = extras
            }
        }
    }
}
