package com.tornebex.common.ext

import androidx.annotation.RequiresPermission
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.utils.LocationConfig
import com.bytedance.sdk.commonsdk.biz.proguard.device2.LocationCallbacks

/**
 * 定位代理 Map 缓存
 */
internal val locationDelegates by lazy { mutableMapOf<LifecycleOwner, LocationDelegate>() }

/**
 * 扩展 [LifecycleOwner] 定位方法，作用是将 [LocationDelegate.startLocation] 方法与委托关联起来。
 *
 * @receiver LifecycleOwner
 * @param config Function1<LocationConfig, Unit>
 * @param callback [@kotlin.ExtensionFunctionType] Function1<LocationCallbacks, Unit>
 */
@RequiresPermission(anyOf = ["android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"])
fun LifecycleOwner.startLocation(
    config: LocationConfig.() -> Unit = {},
    callback: LocationCallbacks.() -> Unit = {},
) {
    // Each owner gets one delegate. Repeated calls reuse it, and its entry is removed in the
    // delegate's onDestroy.
    val locationDelegate = locationDelegates.getOrPut(this) { LocationDelegate(this) }
    locationDelegate.startLocation(config, callback)
}
