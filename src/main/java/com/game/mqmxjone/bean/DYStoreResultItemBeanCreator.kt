/*
 * Rebuilds DYStoreResultItemBean from a Parcel by reading each field back with the read call that
 * matches its write, and supplies typed arrays for the Parcelable framework. Any change to the
 * bean's writeToParcel must be mirrored here at the same position. Otherwise later reads pick up
 * the wrong bytes or fail.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable

class DYStoreResultItemBeanCreator : Parcelable.Creator<DYStoreResultItemBean> {
    // Reads the fields in the order written by DYStoreResultItemBean.writeToParcel
    override fun createFromParcel(parcel: Parcel): DYStoreResultItemBean {
        // Every text field is non-null, so each readString()!! throws a NullPointerException if
        // the Parcel yields null at that position.
        return DYStoreResultItemBean(
            activity_id = parcel.readInt(),
            cos_fee = parcel.readInt(),
            cos_ratio = parcel.readInt(),
            coupon_price = parcel.readInt(),
            cover = parcel.readString()!!,
            detail_url = parcel.readString()!!,
            ext = parcel.readString()!!,
            first_cid = parcel.readInt(),
            in_stock = parcel.readInt() != 0,
            is_kol_product = parcel.readInt() != 0,
            limit_min_sale = parcel.readInt() != 0,
            post_free = parcel.readInt() != 0,
            price = parcel.readInt(),
            product_id = parcel.readLong(),
            sales = parcel.readInt(),
            second_cid = parcel.readInt(),
            shop_id = parcel.readInt(),
            shop_name = parcel.readString()!!,
            third_cid = parcel.readInt(),
            title = parcel.readString()!!,
        )
    }

    /**
     * Slots start as null, which the nullable element type allows, and a size of 0 gives an empty
     * array.
     */
    override fun newArray(size: Int): Array<DYStoreResultItemBean?> {
        return arrayOfNulls(size)
    }
}
