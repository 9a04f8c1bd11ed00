/*
 * Holds a good's id, name and image URL as nested inside an exchange record, and writes them to a
 * Parcel in that order.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class ExchangeMyGoodBean(
    val id: Int = 0,
    val name:String = "",
    val image_url:String = "",
) : Parcelable {

    /**
     * ExChangeMyItemBean.writeToParcel calls this to write these values inline after its flag of
     * 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(image_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExchangeMyGoodBean> = ExchangeMyGoodBeanCreator()
    }
}
