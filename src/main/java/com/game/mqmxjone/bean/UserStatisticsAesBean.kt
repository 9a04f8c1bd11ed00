/*
 * Wraps a single String, params, so it can travel in a Parcel. writeToParcel stores it, and
 * CREATOR reads it back.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class UserStatisticsAesBean(
    val params:String = ""
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(params)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserStatisticsAesBean> {
        override fun createFromParcel(parcel: Parcel): UserStatisticsAesBean {
            return UserStatisticsAesBean(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserStatisticsAesBean?> {
            return arrayOfNulls(size)
        }
    }
}
