/*
 * Parcels a pair of ints, page and page_size, and writeToParcel and DYStoreBeanCreator follow the
 * same order. CREATOR is a JvmField so that the platform can find it as a static field.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class DYStoreBean(
    val page: Int,
    val page_size: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(page)
        out.writeInt(page_size)
    }

    class DYStoreBeanCreator : Parcelable.Creator<DYStoreBean> {
        override fun createFromParcel(parcel: Parcel): DYStoreBean {
            // Arguments are evaluated left to right, so the first readInt fills page and the
            // second fills page_size.
            return DYStoreBean(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<DYStoreBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DYStoreBean> = DYStoreBeanCreator()
    }

}
