/*
 * Sends two strings through an Android Parcel: writeToParcel writes them in declaration order, and
 * the nested Creator, published as the static CREATOR field, reads them back in that same order to
 * rebuild the bean.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class RealNameBean(
    val real_name : String = "",
    val card_no : String = "") : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(real_name)
        out.writeString(card_no)
    }

    class Creator : Parcelable.Creator<RealNameBean> {
        /**
         * The !! never fails on parcels written by writeToParcel, because both fields are non-null
         * Strings, but a parcel holding a null string throws here.
         */
        override fun createFromParcel(parcel: Parcel): RealNameBean =
            RealNameBean(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<RealNameBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RealNameBean> = Creator()
    }
}
