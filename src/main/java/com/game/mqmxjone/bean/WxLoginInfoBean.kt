/*
 * Carries a login code, game key, device id and optional user id as a Parcelable; writeToParcel
 * and the nested creator must keep the same four-string order, and CREATOR is the static field
 * Android reads to rebuild instances.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class WxLoginInfoBean(
    val code: String,
    val gamekey: String,
    val device_id: String,
    val userId: String = "",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(gamekey)
        out.writeString(device_id)
        out.writeString(userId)
    }

    class WxLoginInfoCreator : Parcelable.Creator<WxLoginInfoBean> {
        override fun createFromParcel(parcel: Parcel): WxLoginInfoBean {
            // Reads the strings back in write order; each !! throws if a field comes back null, so
            // reordering either side breaks decoding.
            return WxLoginInfoBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WxLoginInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WxLoginInfoBean> = WxLoginInfoBean.WxLoginInfoCreator()
    }
}
