/*
 * Holds one product entry as an immutable data class and flattens it into an Android Parcel, which
 * DYStoreResultItemBeanCreator reads back to rebuild it. A Parcel stores values by position, not
 * by name. So writeToParcel and the creator must handle the same twenty fields in the same order,
 * with the same primitive widths.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

/**
 * Keep stops code shrinking from removing or renaming the class, so its fields and CREATOR stay
 * reachable by name.
 */
@Keep
@ParcelableBean
data class DYStoreResultItemBean(
    val activity_id: Int,
    val cos_fee:Int,
    val cos_ratio:Int,
    val coupon_price:Int,
    val cover:String,
    val detail_url:String,
    val ext:String,
    val first_cid:Int,
    val in_stock: Boolean,
    val is_kol_product:Boolean,
    val limit_min_sale:Boolean,
    val post_free:Boolean,
    val price:Int,
    val product_id:Long,
    val sales:Int,
    val second_cid:Int,
    val shop_id:Int,
    val shop_name:String,
    val third_cid:Int,
    val title:String

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(activity_id)
        parcel.writeInt(cos_fee)
        parcel.writeInt(cos_ratio)
        parcel.writeInt(coupon_price)
        parcel.writeString(cover)
        parcel.writeString(detail_url)
        parcel.writeString(ext)
        parcel.writeInt(first_cid)
        // Booleans go out as 1 or 0 ints, and the creator treats any nonzero value as true.
        parcel.writeInt(if (in_stock) 1 else 0)
        parcel.writeInt(if (is_kol_product) 1 else 0)
        parcel.writeInt(if (limit_min_sale) 1 else 0)
        parcel.writeInt(if (post_free) 1 else 0)
        parcel.writeInt(price)
        // product_id is the only 8-byte value here, so writing or reading it as an Int would shift
        // every later field.
        parcel.writeLong(product_id)
        parcel.writeInt(sales)
        parcel.writeInt(second_cid)
        parcel.writeInt(shop_id)
        parcel.writeString(shop_name)
        parcel.writeInt(third_cid)
        parcel.writeString(title)


    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is how Android's Parcel code
         * finds the creator by that exact name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DYStoreResultItemBean> = DYStoreResultItemBeanCreator()
    }
}
