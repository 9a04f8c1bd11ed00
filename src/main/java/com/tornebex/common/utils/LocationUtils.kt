/*
 * Obtains the device location once and reverse-geocodes it into an address, reporting through
 * caller-configured LocationCallbacks. startLocation first checks connectivity and GPS state. It
 * then works inside an async block. There it fires onLocationStart and picks a provider from a
 * Criteria the caller may adjust. If the provider has a last known location, that location is used
 * at once. Otherwise it registers a location listener together with a timeout on a main-Looper
 * Handler, and whichever happens first cancels the other. Results reach the caller as
 * onLocationSuccess with a location and an address, or as onLocationFailed through postFailure.
 */
package com.tornebex.common.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresPermission
import com.tornebex.common.R
import com.blankj.utilcode.util.NetworkUtils
import com.bytedance.sdk.commonsdk.biz.proguard.device2.DeviceInfo
import com.bytedance.sdk.commonsdk.biz.proguard.device2.LocationCallbacks
import com.bytedance.sdk.commonsdk.biz.proguard.ext2.getString
import com.bytedance.sdk.commonsdk.biz.proguard.thread.MainThread2
import com.bytedance.sdk.commonsdk.biz.proguard.system.SystemServiceProvider

/**
 * 获取位置信息工具
 */
object LocationUtils {

    @SuppressLint("ResourceType")
    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    fun startLocation(
        context: Context,
        locationConfig: LocationConfig.() -> Unit = {},
        callback: LocationCallbacks.() -> Unit = {},
    ) {
        // The callback holder is filled before any check so that the early connectivity and GPS
        // failures also reach the caller's onLocationFailed.
        val callbacks = LocationCallbacks()
        callback.invoke(callbacks)

        // 判断 网络通道是否开启
        if (!NetworkUtils.isConnected()) {
            // Checks run in order and stop at the first failure: with no network the GPS state is
            // never consulted, and neither failing check starts any async work.
            callbacks.postFailure(context, R.string.common_net_connect_failed.getString(context))
            return
        }

        // Gps是否可用
        if (!DeviceInfo.isGpsEnabled()) {
            callbacks.postFailure(context, R.string.common_turn_on_location_service.getString(context))
            return
        }

        // Gps可用,获取位置信息
        val config = LocationConfig()
        // The config is built only after both checks pass, and the caller's block runs on a fresh
        // LocationConfig, so no settings carry over between calls.
        locationConfig.invoke(config)

        MainThread2.runAsync {
            // 位置信息变更时,逆转地理位置
            fun onLocationModel(location: Location) {
                // Any exception thrown while geocoding is caught here and reported as a failure
                // with the default message.
                runCatching {
                    val geocoder = Geocoder(context, config.locale)
                    // Only one result is requested; a null list and an empty list both leave
                    // address null, which is reported as a failure, and the return exits
                    // onLocationModel only.
                    val address = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                        ?.let { addressList -> addressList.getOrNull(0) }
                    if (address == null) {
                        callbacks.postFailure(context)
                        return
                    }
                    MainThread2.runOnMain {
                        callbacks.onLocationSuccess?.invoke(location, address)
                    }
                }.onFailure {
                    callbacks.postFailure(context)
                }
            }

            // 定位开始回调
            MainThread2.runOnMain {
                // onLocationStart fires before the provider is chosen, so it is also sent when a
                // cached location answers straight away.
                callbacks.onLocationStart?.invoke()
            }

            // 根据条件获取 Provider 服务提供者,比如 NETWORK_PROVIDER GPS_PROVIDER 等
            val criteria = Criteria().apply {
                accuracy = Criteria.ACCURACY_FINE // 设置高精准度
                isAltitudeRequired = false // 不要求海拔
                isBearingRequired = false // 不要求方位角
                isCostAllowed = true // 允许产生资费
                powerRequirement = Criteria.POWER_LOW // 低功耗
                isSpeedRequired = false // 不要求速度
            }
            // The caller's criteriaOption runs after these defaults are set, so it can override
            // any of them, for example raising powerRequirement or requiring altitude.
            config.criteriaOption(criteria)

            // criteria 只是意向, 可能不受支持, 由 LocationManager 自己去选一个接近的替代品, 获取失败时使用默认 Provider
            val provider = try {
                SystemServiceProvider.getLocationManager()
                    ?.run {
                        // With enabledOnly true, a null result means no enabled provider matches,
                        // and config.defaultProvider is used instead.
                        getBestProvider(criteria, true)
                    } ?: config.defaultProvider
            } catch (e: Exception) {
                // Any exception while querying the LocationManager falls back to
                // config.defaultProvider, the same value used when no enabled provider matches.
                config.defaultProvider
            }

            // 先获取缓存数据
            SystemServiceProvider.getLocationManager()
                ?.getLastKnownLocation(provider)
                ?.let { location ->
                    return@runAsync onLocationModel(location)
                }

            // 注册位置更新监听,网络定位过程需要一定的时间,配置了一个定时器来取消LocationListener,避免定位挂掉
            MainThread2.runOnMain {
                // This handler only ever receives the timeout posted below, so
                // removeCallbacksAndMessages(null) in onLocationChanged cancels exactly that
                // timeout.
                val handler = Handler(Looper.getMainLooper())
                val listener = object : LocationListener {

                    @Deprecated("Deprecated in Java")
                    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                    }

                    override fun onProviderEnabled(provider: String) {
                    }

                    override fun onProviderDisabled(provider: String) {
                    }

                    @SuppressLint("MissingPermission")
                    override fun onLocationChanged(location: Location) {
                        // 取消定时器
                        handler.removeCallbacksAndMessages(null)

                        // 解除LocationListener
                        SystemServiceProvider.getLocationManager()
                            ?.removeUpdates(this)

                        // 有最新位置回调，地址逆转回调
                        MainThread2.runAsync {
                            // The first update cancels the timeout and stops further updates, then
                            // hands the location to onLocationModel through runAsync, the same
                            // route the cached path takes.
                            onLocationModel(location)
                        }
                    }
                }

                // 注册LocationListener
                SystemServiceProvider.getLocationManager()
                    ?.requestLocationUpdates(
                        provider,
                        0L, 0.0f,
                        listener
                    )

                // 超时后如果还没有获取到位置信息,反注册位置监听
                handler.postDelayed(
                    {
                        // If no location arrived within config.timeout milliseconds, the listener
                        // is unregistered and the default failure message is sent.
                        SystemServiceProvider.getLocationManager()?.removeUpdates(listener)
                        callbacks.postFailure(context)
                    }, config.timeout
                )
            }
        }

    }

    /**
     * A null or blank message falls back to the default location-failure string; for example,
     * passing "  " reports common_location_failed. Delivery always goes through runOnMain,
     * whichever thread calls this.
     */
    private fun LocationCallbacks.postFailure(context: Context, message: String? = null) {
        MainThread2.runOnMain {
            onLocationFailed?.invoke(
                if (!message.isNullOrBlank()) message
                else R.string.common_location_failed.getString(context)
            )
        }
    }
}
