/*
 * Carries a user address id and an id as an immutable value that can be passed through an Android
 * Parcel, written and read as two strings in a fixed order.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class ReAddressBean(
    val userAddressId : String = "",
    val id: String = "",
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userAddressId)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReAddressBean> {
        /**
         * Reads userAddressId first and then id, matching the write order. The !! holds because
         * both properties are non-null Strings.
         */
        override fun createFromParcel(parcel: Parcel): ReAddressBean {
            return ReAddressBean(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReAddressBean?> {
            return arrayOfNulls(size)
        }
    }

}
