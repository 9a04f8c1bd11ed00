/*
 * Flattens six lottery fields and an optional nested CustomeAdBean into a Parcel and rebuilds them
 * through CREATOR. The nested bean is written inline after an Int presence flag, not as a separate
 * parcelable, so reading must consume exactly what writing produced.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class UserLotteryBean(
    val lottery_key:String = "",
    val lottery_name:String = "",
    val lottery_price:Double = 0.0,
    val lottery_num:Int = 0,
    val lottery_code:Int = 0,
    val ad_network_platform_name:String = "",
    val adver: CustomeAdBean? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val c:CustomeAdBean? = adver
        parcel.writeString(lottery_key)
        parcel.writeString(lottery_name)
        parcel.writeDouble(lottery_price)
        parcel.writeInt(lottery_num)
        parcel.writeInt(lottery_code)
        parcel.writeString(ad_network_platform_name)
        // A leading 0/1 flag marks whether the ad bean follows
        if (c == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The nested bean writes its fields straight into this same parcel.
            // CustomeAdBean.CREATOR must read back exactly those fields, or anything parcelled
            // after this object lands misaligned.
            c.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserLotteryBean> {
        override fun createFromParcel(parcel: Parcel): UserLotteryBean {
            return UserLotteryBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt().let { if (it==0) null else { CustomeAdBean.CREATOR.createFromParcel(parcel) } }
            )
        }

        override fun newArray(size: Int): Array<UserLotteryBean?> {
            return arrayOfNulls(size)
        }
    }
}
