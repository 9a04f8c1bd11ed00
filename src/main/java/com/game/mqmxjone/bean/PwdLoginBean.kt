/*
 * Holds the fields of a password login as an immutable value that can be passed through an Android
 * Parcel. A Parcel is read back by position, so writeToParcel and CREATOR.createFromParcel must
 * handle the same four strings in the same order.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class PwdLoginBean(
    val account: String = "",
    val password: String = "",
    val device_id: String = "",
    val gamekey: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(password)
        parcel.writeString(device_id)
        parcel.writeString(gamekey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PwdLoginBean> {
        /**
         * Reads the strings in the order writeToParcel wrote them. The !! holds because every
         * property is a non-null String, so none was written as null.
         */
        override fun createFromParcel(parcel: Parcel): PwdLoginBean {
            return PwdLoginBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PwdLoginBean?> {
            return arrayOfNulls(size)
        }
    }
}
