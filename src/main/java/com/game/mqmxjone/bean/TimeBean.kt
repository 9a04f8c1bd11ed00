/*
 * Pairs a text label with a Long value and parcels them: the string goes first, then the Long, and
 * the Creator behind CREATOR reverses those steps in the same order.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class TimeBean(
    val text : String,
    val value : Long
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The Long takes eight bytes in the parcel, so a matching readLong, not readInt, is needed to
     * keep later reads aligned.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeLong(value)
    }

    class Creator : Parcelable.Creator<TimeBean> {
        override fun createFromParcel(parcel: Parcel): TimeBean =
            TimeBean(parcel.readString()!!, parcel.readLong())

        override fun newArray(size: Int): Array<TimeBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeBean> = Creator()
    }
}
