/*
 * A single-method contract: the implementer receives the LoadingConfig and decides how to display
 * it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.loading

import com.tiamosu.fly.base.dialog.loading.LoadingConfig

/**
 * A host (screen) that shows its own loading while a request runs.
 */
interface LoadingView {
    fun show(config: LoadingConfig)
}
