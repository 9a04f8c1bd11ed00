/*
 * Parcels a five-field record of an app id, a timestamp, a sign, a request id and a data string.
 * None of its constructor parameters has a default, so every value must be supplied. writeToParcel
 * and DYCommonBeanCreator, published as CREATOR, share one field order: a string, a long, then
 * three strings.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class DYCommonBean(
    val app_id: String,
    val timestamp: Long,
    val sign: String,
    val req_id: String,
    val data: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(app_id)
        out.writeLong(timestamp)
        out.writeString(sign)
        out.writeString(req_id)
        out.writeString(data)
    }

    class DYCommonBeanCreator : Parcelable.Creator<DYCommonBean> {
        override fun createFromParcel(parcel: Parcel): DYCommonBean {
            // readLong sits second to match writeLong(timestamp); reading that slot as a string
            // would misalign the three fields after it.
            return DYCommonBean(
                parcel.readString()!!, parcel.readLong(), parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DYCommonBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DYCommonBean> = DYCommonBeanCreator()
    }
}
