/*
 * Parcels a single Int, mark_code, which writeToParcel writes and the nested Creator, exposed as
 * CREATOR, reads back.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class RiskResponseBean(
    val mark_code : Int
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * With one field there is no order to keep, but the Int written here must match the readInt in
     * Creator.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(mark_code)
    }

    class Creator : Parcelable.Creator<RiskResponseBean> {
        override fun createFromParcel(parcel: Parcel): RiskResponseBean =
            RiskResponseBean(parcel.readInt())

        override fun newArray(size: Int): Array<RiskResponseBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RiskResponseBean> = Creator()
    }
}
