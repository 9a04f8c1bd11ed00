/*
 * Holds one delivery address and makes it Parcelable by hand: writeToParcel writes six fields in a
 * fixed order and CREATOR reads them back in the same order.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class AddressBean(
    val receive_name: String = "",
    val receive_tel: String = "",
    val receive_address: String = "",
    val default_status: Int = 0,
    var id: String = "",
    var address_id: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order here must match the read order in createFromParcel, or values land in the
        // wrong properties.
        parcel.writeString(receive_name)
        parcel.writeString(receive_tel)
        parcel.writeString(receive_address)
        parcel.writeInt(default_status)
        parcel.writeString(id)
        parcel.writeString(address_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressBean> {
        override fun createFromParcel(parcel: Parcel): AddressBean {
            return AddressBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddressBean?> {
            return arrayOfNulls(size)
        }
    }

}
