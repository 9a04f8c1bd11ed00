/*
 * Parcels five reward fields: writeToParcel writes four strings and a Double in declaration order,
 * and the nested Creator, reached through CREATOR, reads them back positionally in that same
 * order.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class RewardBean(
    val rewardKey : String = "",
    val rewardIcon : String = "",
    val rewardName : String = "",
    val rewardPrice : Double = 0.0,
    val icon_wheel_coin : String = "") : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Reads are positional, so the Double must stay fourth, between the third and fourth strings,
     * or every following field is read as the wrong type.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rewardKey)
        out.writeString(rewardIcon)
        out.writeString(rewardName)
        out.writeDouble(rewardPrice)
        out.writeString(icon_wheel_coin)
    }

    class Creator : Parcelable.Creator<RewardBean> {
        /**
         * Each !! holds for parcels from writeToParcel, since all four string fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel): RewardBean =
            RewardBean(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readDouble(),
                parcel.readString()!!)

        override fun newArray(size: Int): Array<RewardBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardBean> = Creator()
    }
}
