/*
 * Parcels a text label and an Int value: the string is written first and the Int second, and the
 * Creator reached through CREATOR reads them back in that order.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class StatusBean(
    val text: String,
    val value : Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeInt(value)
    }

    class Creator : Parcelable.Creator<StatusBean> {
        /**
         * Has no defaults, so both values come from the parcel, and the !! relies on text never
         * having been written as null.
         */
        override fun createFromParcel(parcel: Parcel): StatusBean =
            StatusBean(parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int): Array<StatusBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusBean> = Creator()
    }
}
