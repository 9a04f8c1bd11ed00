/*
 * Carries an exchange request, made up of a good id, an address id and a quantity that defaults to
 * 1. It writes them to a Parcel in that order for ExchangeBeanCreator to read back.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class ExchangeBean(
    var exchange_good_id:String = "",
    val user_address_id:String = "",
    var receive_number:Int = 1
):Parcelable{

    /**
     * The order of these writes must match the three reads in ExchangeBeanCreator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(exchange_good_id)
        parcel.writeString(user_address_id)
        parcel.writeInt(receive_number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExchangeBean> = ExchangeBeanCreator()

    }

}
