/*
 * Lets an implementation supply the GlideConfig that callers ask for.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.glideconfig

import com.bytedance.sdk.commonsdk.biz.proguard.component.GlideConfig

interface ConfigProvider {
    fun getConfig(): GlideConfig
}
