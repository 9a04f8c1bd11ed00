/*
 * Carries a product URL, an extension string and a list of integer share types, and copies them
 * into and out of an Android Parcel by hand. writeToParcel writes the two strings, then the list
 * size, then each integer, and CREATOR.createFromParcel reads them back in exactly that order.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class DYStoreLinkBean(
    val product_url: String,
    val product_ext: String,
    val share_type: ArrayList<Int>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DYStoreLinkBean> {
        override fun createFromParcel(parcel: Parcel): DYStoreLinkBean {
            // The !! throws a NullPointerException if the parcel holds a null string here.
            val productUrl = parcel.readString()!!
            val productExt = parcel.readString()!!
            // The stored count bounds the loop; for example share_type [1, 3] is written as 2, 1,
            // 3.
            val shareTypeSize = parcel.readInt()
            val shareType = ArrayList<Int>(shareTypeSize)
            for (i in 0 until shareTypeSize) {
                shareType.add(parcel.readInt())
            }
            return DYStoreLinkBean(productUrl, productExt, shareType)
        }

        override fun newArray(size: Int): Array<DYStoreLinkBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product_url)
        parcel.writeString(product_ext)
        parcel.writeInt(share_type.size)
        share_type.forEach {
            parcel.writeInt(it)
        }
    }
}
