/*
 * Holds a password string and a deeplink string and stores them in a Parcel as two strings, which
 * createFromParcel reads back in the same order.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class DYStoreLinkResultBean(
    val dy_password: String,
    val dy_deeplink: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DYStoreLinkResultBean> {
        override fun createFromParcel(parcel: Parcel): DYStoreLinkResultBean {
            // Arguments are evaluated left to right, so the first read fills dy_password and the
            // second fills dy_deeplink, which matches the write order.
            return DYStoreLinkResultBean(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DYStoreLinkResultBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dy_password)
        parcel.writeString(dy_deeplink)
    }
}
