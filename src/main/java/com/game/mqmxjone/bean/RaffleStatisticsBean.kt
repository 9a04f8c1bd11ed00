/*
 * Bundles the details of one raffle or lottery event together with ad-network request data
 * (platform, rit id, request id, bidding type, pre-ecpm, transaction ids) into an immutable value
 * that can be sent through an Android Parcel. writeToParcel fixes the field order and types, and
 * CREATOR.createFromParcel must replay that same sequence exactly.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class RaffleStatisticsBean(
    val lottery_key: String = "",
    val lottery_name: String = "",
    val lottery_count: String = "",
    val ad_network_platform_name: String = "",
    val ad_network_rit_id: String = "",
    val request_id: String = "",
    val req_bidding_type: Int = 0,
    val pre_ecpm: Double = 0.0,
    val network_status: String = "",
    val lottery_code: Int = 0,
    val adnName: String = "",
    val trans_id: String = "",
    val gdt_trans_id: String = ""
) : Parcelable {

    /**
     * This sequence is the wire format: six strings, an Int, a Double, a string, an Int, then
     * three strings. Moving or retyping any write without mirroring it in createFromParcel
     * misaligns every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lottery_key)
        parcel.writeString(lottery_name)
        parcel.writeString(lottery_count)
        parcel.writeString(ad_network_platform_name)
        parcel.writeString(ad_network_rit_id)
        parcel.writeString(request_id)
        parcel.writeInt(req_bidding_type)
        parcel.writeDouble(pre_ecpm)
        parcel.writeString(network_status)
        parcel.writeInt(lottery_code)
        parcel.writeString(adnName)
        parcel.writeString(trans_id)
        parcel.writeString(gdt_trans_id)
    }

    /**
     * Returns 0 because the parcel carries only strings and primitives, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RaffleStatisticsBean> {
        /**
         * Reads by position, so the readInt and readDouble calls must line up with the writeInt
         * and writeDouble calls; otherwise every later field is read from the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): RaffleStatisticsBean {
            return RaffleStatisticsBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RaffleStatisticsBean?> {
            return arrayOfNulls(size)
        }
    }
}
