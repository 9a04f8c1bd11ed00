/*
 * Holds one record of an item the user has exchanged and flattens it into a Parcel field by field.
 * CREATOR points to ExChangeMyItemBeanCreator, whose reads must follow the exact order of the
 * writes here. The nested good is written inline after a presence flag, using ExchangeMyGoodBean's
 * own writer.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

//这个是我兑换的数据
@Keep
@ParcelableBean
data class ExChangeMyItemBean(
    val id: String = "",
    val userId: String = "", //用户id
    val exchange_good_id: Int = 0, //兑换商品id
    val exchange_value: Double = 0.0, //兑换价格
    val user_address_id:String = "",
    val receive_name:String = "", //姓名
    val receive_address:String = "", //地址
    val receive_tel:String = "",  //手机号
    val delivery_name:String = "", //快递公司
    val delivery_no:String = "", //快递单号
    val status:Int = 0,
    val receive_number:Int = 1,

    val remark:String = "", // 商品备注
    val create_time:String = "", // 创建时间
    val update_time:String = "",

    val good: ExchangeMyGoodBean? = null

) : Parcelable {

    /**
     * Writes the fifteen scalar fields in constructor order. Adding, removing or reordering a
     * write without the same change in the creator shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeInt(exchange_good_id)
        parcel.writeDouble(exchange_value)
        parcel.writeString(user_address_id)
        parcel.writeString(receive_name)
        parcel.writeString(receive_address)
        parcel.writeString(receive_tel)
        parcel.writeString(delivery_name)
        parcel.writeString(delivery_no)
        parcel.writeInt(status)
        parcel.writeInt(receive_number)
        parcel.writeString(remark)
        parcel.writeString(create_time)
        parcel.writeString(update_time)
        // 0 marks a missing good, 1 is followed by the good's own data
        if (good == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The good's three values follow directly in the same parcel, so the reader must
            // decode them right after reading the 1.
            good.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExChangeMyItemBean> = ExChangeMyItemBeanCreator()
    }
}
