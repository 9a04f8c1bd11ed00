/*
 * Moves nine ad-related values through an Android Parcel as one immutable data class.
 * writeToParcel writes a double, three strings, an int and four strings, and CustomeAdBeanCreator,
 * exposed as the static CREATOR field, reads them back in exactly that sequence. Every constructor
 * parameter has a default, so an empty constructor call gives zeros and empty strings.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class CustomeAdBean(
    val pre_ecpm: Double = 0.0,
    val request_id: String = "",
    val name: String = "",
    val tip: String = "",
    val req_bidding_type: Int = 0,
    val play_url: String = "",
    val click_url: String = "",
    val ad_network_rit_id: String = "",
    val trans_id: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(pre_ecpm)
        out.writeString(request_id)
        out.writeString(name)
        out.writeString(tip)
        out.writeInt(req_bidding_type)
        out.writeString(play_url)
        out.writeString(click_url)
        out.writeString(ad_network_rit_id)
        out.writeString(trans_id)
    }

    class CustomeAdBeanCreator : Parcelable.Creator<CustomeAdBean> {
        override fun createFromParcel(parcel: Parcel): CustomeAdBean {
            // Parcel reads are positional: the readInt must line up with req_bidding_type, fifth
            // in the write order, or every later string shifts into the wrong field.
            return CustomeAdBean(
                parcel.readDouble(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CustomeAdBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomeAdBean> = CustomeAdBeanCreator()
    }
}
