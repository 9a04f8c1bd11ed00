/*
 * Holds three optional location listeners for start, failure and success. Callers set them through
 * either setter family or, from Java, directly through the public fields, and read them back
 * through the getters. Whatever last wrote a field wins, and every slot starts out null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device2

import android.location.Address
import android.location.Location
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AddressCallback

class LocationCallbacks {

    @JvmField
    var onLocationSuccess: AddressCallback<in Location, in Address, Unit>? = null
    @JvmField
    var onLocationStart: Function0<Unit>? = null
    @JvmField
    var onLocationFailed: Function1<in String, Unit>? = null

    fun getOnLocationFailed(): Function1<String, Unit>? {
        // The as? cast only narrows the in-projection to an exact type; generic arguments are
        // erased at runtime, so any non-null listener is returned unchanged.
        @Suppress("UNCHECKED_CAST")
        return onLocationFailed as? Function1<String, Unit>
    }

    fun getOnLocationStart(): Function0<Unit>? {
        return onLocationStart
    }

    fun getOnLocationSuccess(): AddressCallback<Location, Address, Unit>? {
        @Suppress("UNCHECKED_CAST")
        return onLocationSuccess as? AddressCallback<Location, Address, Unit>
    }

    /**
     * This family accepts null to clear a listener; the setOn family below writes the same fields
     * but requires a value.
     */
    fun setLocationFailedCallback(l: Function1<in String, Unit>?) {
        onLocationFailed = l
    }

    fun setLocationStartCallback(l: Function0<Unit>?) {
        onLocationStart = l
    }

    fun setLocationSuccessCallback(l: AddressCallback<in Location, in Address, Unit>?) {
        onLocationSuccess = l
    }

    fun setOnLocationFailed(onLocationFailed: Function1<in String, Unit>) {
        this.onLocationFailed = onLocationFailed
    }

    fun setOnLocationStart(onLocationStart: Function0<Unit>) {
        this.onLocationStart = onLocationStart
    }

    fun setOnLocationSuccess(onLocationSuccess: AddressCallback<in Location, in Address, Unit>) {
        this.onLocationSuccess = onLocationSuccess
    }
}
