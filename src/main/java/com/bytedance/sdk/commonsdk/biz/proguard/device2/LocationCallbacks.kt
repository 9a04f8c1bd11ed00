package com.bytedance.sdk.commonsdk.biz.proguard.device2

import android.location.Address
import android.location.Location
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Every callback may be null, so callers must null-check before invoking one.
 */
class LocationCallbacks {

    @JvmField
    var onLocationSuccess: Function2<in Location, in Address, Unit>? = null
    @JvmField
    var onLocationStart: Function0<Unit>? = null
    @JvmField
    var onLocationFailed: Function1<in String, Unit>? = null

    /**
     * Generics are erased, so the cast checks only the raw type and returns a non-null field
     * unchanged.
     */
    fun getOnLocationFailed(): Function1<String, Unit>? {
        @Suppress("UNCHECKED_CAST")
        return onLocationFailed as? Function1<String, Unit>
    }

    fun getOnLocationStart(): Function0<Unit>? {
        return onLocationStart
    }

    fun getOnLocationSuccess(): Function2<Location, Address, Unit>? {
        @Suppress("UNCHECKED_CAST")
        return onLocationSuccess as? Function2<Location, Address, Unit>
    }

    /**
     * Unlike the setOn variants, these setters accept null to clear a callback.
     */
    fun setLocationFailedCallback(l: Function1<in String, Unit>?) {
        onLocationFailed = l
    }

    fun setLocationStartCallback(l: Function0<Unit>?) {
        onLocationStart = l
    }

    fun setLocationSuccessCallback(l: Function2<in Location, in Address, Unit>?) {
        onLocationSuccess = l
    }

    fun setOnLocationFailed(onLocationFailed: Function1<in String, Unit>) {
        this.onLocationFailed = onLocationFailed
    }

    fun setOnLocationStart(onLocationStart: Function0<Unit>) {
        this.onLocationStart = onLocationStart
    }

    fun setOnLocationSuccess(onLocationSuccess: Function2<in Location, in Address, Unit>) {
        this.onLocationSuccess = onLocationSuccess
    }
}
