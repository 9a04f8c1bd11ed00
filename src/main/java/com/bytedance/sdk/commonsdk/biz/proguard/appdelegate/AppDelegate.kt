/*
 * Forwards application lifecycle events to the AppLifecycle instances that the parsed
 * ConfigModules inject, and builds the shared GlideConfig component. The constructor parses the
 * modules and collects the lifecycles. onCreate2 must run before getConfig: it builds the
 * component from each module's configure step, stores the module list in the component's extras
 * and drops its own reference. onTerminate unregisters the callbacks and nulls all state.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.appdelegate

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import com.bytedance.sdk.commonsdk.biz.proguard.map.ObjectMap
import com.bytedance.sdk.commonsdk.biz.proguard.component.GlideConfig
import com.bytedance.sdk.commonsdk.biz.proguard.component.GlideConfigFactory
import com.bytedance.sdk.commonsdk.biz.proguard.factory.GlobalConfigModule
import com.bytedance.sdk.commonsdk.biz.proguard.glideconfig.ConfigProvider
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigModule
import com.bytedance.sdk.commonsdk.biz.proguard.module.ConfigModuleParser

class AppDelegate(context: Context) : ConfigProvider, AppLifecycle {

    @JvmField
    var application: Application? = null
    @JvmField
    var appComponent: GlideConfig? = null
    @JvmField
    var configModules: List<ConfigModule>? = null
    @JvmField
    var lifecycles: MutableList<AppLifecycle>? = null
    @JvmField
    var componentCallbacks: ComponentCallbacks2? = null

    /**
     * Modules inject their lifecycles at construction, so the list is filled before any callback
     * below iterates it.
     */
    init {
        lifecycles = ArrayList<AppLifecycle>()
        configModules = ConfigModuleParser(context).parse()

        for (module in configModules!!) {
            module.injectLifecycles(context, lifecycles!!)
        }
    }

    override fun attachBaseContext(context: Context) {
        for (lifecycle in lifecycles.orEmpty()) {
            lifecycle.attachBaseContext(context)
        }
    }

    override fun onCreate2(application: Application) {
        this.application = application
        // The global config comes from every module's configure call, so the modules parsed in the
        // constructor must still be held here.
        appComponent = GlideConfigFactory.builder()
            .application(application)
            .globalConfig(buildAppComponent(application, this.configModules))
            .build()
        appComponent?.inject(this)
        val modules = configModules
        if (modules != null) {
            // 将配置模块存入组件的额外缓存
            appComponent?.extras()?.put(
                ObjectMap.keyOf(ConfigModule::class.java.name),
                modules
            )
            // The list is cleared after it is handed to the extras. A second onCreate2 would
            // therefore build with no modules and skip this put.
            configModules = null
        }


        appComponent?.let {
            // The AppComponentCallbacks bodies are empty, so system memory events reach the
            // lifecycles only through this class's own onLowMemory and onTrimMemory.
            componentCallbacks = AppComponentCallbacks(application, it)
            application.registerComponentCallbacks(componentCallbacks)
        }

        // Lifecycles run after the component exists, so they can call getConfig without hitting
        // the exception.
        for (lifecycle in lifecycles.orEmpty()) {
            lifecycle.onCreate2(application)
        }
    }

    fun buildAppComponent(context: Context, modules: List<ConfigModule>?): GlobalConfigModule {
        val builder = GlobalConfigModule.builder()
        if (modules != null) {
            for (i in modules) {
                i.configure(context, builder)
            }
        }
        return builder.build()
    }

    override fun getConfig(): GlideConfig {
        // Falls back to the base Application class name when onCreate2 has not stored an
        // application yet; the name is used only in the error text.
        val appName = (application?.javaClass ?: Application::class.java).name
        if (appComponent == null) {
            throw IllegalStateException(
                (GlideConfig::class.java.name + " == null, first call "
                        + AppDelegate::class.java.name + "#onCreate(Application) in "
                        + appName + "#onCreate()")
            )
        }
        return appComponent!!
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        for (lifecycle in lifecycles.orEmpty()) {
            lifecycle.onConfigurationChanged(configuration)
        }
    }

    override fun onLowMemory() {
        for (lifecycle in lifecycles.orEmpty()) {
            lifecycle.onLowMemory()
        }
    }

    override fun onTrimMemory(level: Int) {
        for (lifecycle in lifecycles.orEmpty()) {
            lifecycle.onTrimMemory(level)
        }
    }

    override fun onTerminate(application: Application) {
        // After the fields below are nulled, the orEmpty loops turn later callbacks into no-ops.
        if (componentCallbacks != null) {
            application.unregisterComponentCallbacks(componentCallbacks)
        }
        if (lifecycles != null) {
            for (lifecycle in lifecycles!!) {
                lifecycle.onTerminate(application)
            }
        }
        this.componentCallbacks = null
        this.lifecycles = null
        this.application = null
        this.appComponent = null
    }

    class AppComponentCallbacks(application: Application, appComponent: GlideConfig) :
        ComponentCallbacks2 {
        @JvmField
        val application: Application = application
        @JvmField
        val appComponent: GlideConfig = appComponent

        override fun onConfigurationChanged(newConfig: Configuration) {
        }

        override fun onLowMemory() {
        }

        override fun onTrimMemory(level: Int) {
        }
    }

}
