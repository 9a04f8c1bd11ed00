/*
 * Wraps a list of DYStoreResultItemBean entries with an integer total and parcels them as a count,
 * then each item's own fields, then total. Items go through their own writeToParcel and come back
 * through DYStoreResultItemBean.CREATOR, so both sides rely on that class reading exactly what it
 * writes.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class DYStoreResultBean(
    val products: List<DYStoreResultItemBean>,
    val total: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DYStoreResultBean> {
        override fun createFromParcel(parcel: Parcel): DYStoreResultBean {
            val productsSize = parcel.readInt()
            val products = ArrayList<DYStoreResultItemBean>(productsSize)
            for (i in 0 until productsSize) {
                products.add(DYStoreResultItemBean.CREATOR.createFromParcel(parcel))
            }
            // total is read only after every item, so an item that reads a different number of
            // values than it wrote would shift this value.
            val total = parcel.readInt()
            return DYStoreResultBean(products, total)
        }

        override fun newArray(size: Int): Array<DYStoreResultBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Items have no per-item marker; two products are written as 2, item one's fields, item
        // two's fields, then total.
        parcel.writeInt(products.size)
        products.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(total)
    }
}
