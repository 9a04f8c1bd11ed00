/*
 * Carries three identifier strings and an Int type across a Parcel. writeToParcel and
 * CREATOR.createFromParcel must walk the same order.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class UserDevicesBean(
    val imei:String,
    val oaid:String,
    val androidid:String,
    val type:Int
): Parcelable {

    /**
     * The order is imei, oaid, androidid, then type. Because all three strings share one type,
     * swapping two of them here without doing the same in createFromParcel would silently exchange
     * their values rather than fail.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imei)
        parcel.writeString(oaid)
        parcel.writeString(androidid)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserDevicesBean> {
        override fun createFromParcel(parcel: Parcel): UserDevicesBean {
            return UserDevicesBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserDevicesBean?> {
            return arrayOfNulls(size)
        }
    }
}
