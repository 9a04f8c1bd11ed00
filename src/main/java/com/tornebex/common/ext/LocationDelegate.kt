/*
 * Ties a location request to a LifecycleOwner, registering itself as an observer when it is built.
 * Each start stores fresh callbacks in a field, and the listeners passed to LocationUtils forward
 * through that field at call time. After onDestroy clears the field, late results are dropped.
 * onDestroy also removes the delegate from the locationDelegates map, so a later start for the
 * same owner builds a new delegate.
 */
package com.tornebex.common.ext

import androidx.annotation.RequiresPermission
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.utils.LocationConfig
import com.tornebex.common.utils.LocationUtils
import com.bytedance.sdk.commonsdk.biz.proguard.device2.LocationCallbacks

/**
 * 定位代理，自动管理生命周期
 *
 * @property owner LifecycleOwner
 * @property locationData LocationCallbacks?
 * @constructor
 */
class LocationDelegate(private val owner: LifecycleOwner) : DefaultLifecycleObserver {
    private var locationData: LocationCallbacks? = null

    init {
        owner.lifecycle.addObserver(this)
    }

    /**
     * 开始定位请求
     *
     * @param config [@kotlin.ExtensionFunctionType] Function1<LocationConfig.() -> Unit>
     * 以扩展函数的形式设定定位配置。
     * @param locationCallback [@kotlin.ExtensionFunctionType] Function1<LocationCallbacks, Unit>
     */
    @RequiresPermission(anyOf = ["android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"])
    fun startLocation(
        config: LocationConfig.() -> Unit = {},
        locationCallback: LocationCallbacks.() -> Unit = {},
    ) {
        // With no activity available, the call ends here: the old callbacks are kept and no
        // request starts.
        val context: FragmentActivity = owner.getContext() ?: return
        // Replacing the field also redirects any pending results of an earlier request to these
        // new callbacks.
        locationData = LocationCallbacks().apply(locationCallback)

        LocationUtils.startLocation(context, config) {
            onLocationStart = { locationData?.onLocationStart?.invoke() }
            onLocationSuccess = { location, address ->
                locationData?.onLocationSuccess?.invoke(
                    location,
                    address
                )
            }
            onLocationFailed = { error -> locationData?.onLocationFailed?.invoke(error) }
        }
    }

    /**
     * 生命周期
     *
     * @param owner LifecycleOwner
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Removing itself from the map lets the owner and this delegate be released.
        owner.lifecycle.removeObserver(this)
        locationDelegates.remove(owner)
        locationData = null
    }
}
