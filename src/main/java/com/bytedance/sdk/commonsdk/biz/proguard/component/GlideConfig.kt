/*
 * Contract of the app component: one call to fill an AppDelegate and one to reach a map of named
 * objects.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.component

import com.bytedance.sdk.commonsdk.biz.proguard.appdelegate.AppDelegate
import com.bytedance.sdk.commonsdk.biz.proguard.map.ObjectMap

/** The framework's app component: built by GlideConfigFactory, injected into AppDelegate, holds the extras. */
interface GlideConfig {
    fun inject(delegate: AppDelegate)

    /**
     * The components GlideConfigFactory builds return the same map on every call, so entries one
     * caller puts are seen by all.
     */
    fun extras(): ObjectMap<String, Any>
}
