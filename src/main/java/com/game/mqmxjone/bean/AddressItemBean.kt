/*
 * Holds one delivery address record and makes it a Parcelable so Android can pass it between
 * components. writeToParcel writes the fields as a fixed sequence of strings, ints and longs.
 * AddressItemCreator rebuilds the bean by reading that same sequence back, so the two methods must
 * change together. CREATOR in the companion is how the platform finds that creator.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean
import kotlin.jvm.JvmField

/**
 * 地址项
 * receive_name[string]：收货人姓名
 * receive_tel[string]：收货人电话
 * receive_postcode[string]：收货邮政编码
 * receive_province_id[int]：收货省id
 * receive_city_id[int]：收货市id
 * receive_district_id[int]：收货区id
 * receive_street_id[int]：收货街道id
 * receive_address[string]：收货具体地址
 * remark[string]：备注
 * updateTime[long]：更新时间
 * createTime[long]：创建时间
 */
@Keep
@ParcelableBean
data class AddressItemBean(
    val id: String = "",
    val user_id: String = "",
    val receive_name: String = "",
    val receive_tel: String = "",
    val receive_postcode: String = "",
    val receive_province_id: Int = 0,
    val receive_city_id: Int = 0,
    val receive_district_id: Int = 0,
    val receive_street_id: Int = 0,
    val receive_address: String = "",
    val default_status: Int = 0,
    val remark: String = "",
    val status: Int = 0,
    val updateTime: Long = 0L,
    val createTime: Long = 0L,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressItemBean> = AddressItemCreator()
    }

    class AddressItemCreator : Parcelable.Creator<AddressItemBean> {
        override fun createFromParcel(parcel: Parcel): AddressItemBean {
            // Reads follow writeToParcel exactly: five strings, four ints, a string, an int, a
            // string, an int, then two longs. A moved or retyped field shifts every later read.
            // Each !! throws on a null string slot.
            return AddressItemBean(
                id = parcel.readString()!!,
                user_id = parcel.readString()!!,
                receive_name = parcel.readString()!!,
                receive_tel = parcel.readString()!!,
                receive_postcode = parcel.readString()!!,
                receive_province_id = parcel.readInt(),
                receive_city_id = parcel.readInt(),
                receive_district_id = parcel.readInt(),
                receive_street_id = parcel.readInt(),
                receive_address = parcel.readString()!!,
                default_status = parcel.readInt(),
                remark = parcel.readString()!!,
                status = parcel.readInt(),
                updateTime = parcel.readLong(),
                createTime = parcel.readLong()
            )
        }

        /**
         * For example, size 3 gives [null, null, null] for the framework to fill.
         */
        override fun newArray(size: Int): Array<AddressItemBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags goes unused because every field is a string or a primitive.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.user_id)
        out.writeString(this.receive_name)
        out.writeString(this.receive_tel)
        out.writeString(this.receive_postcode)
        out.writeInt(this.receive_province_id)
        out.writeInt(this.receive_city_id)
        out.writeInt(this.receive_district_id)
        out.writeInt(this.receive_street_id)
        out.writeString(this.receive_address)
        out.writeInt(this.default_status)
        out.writeString(this.remark)
        out.writeInt(this.status)
        out.writeLong(this.updateTime)
        out.writeLong(this.createTime)
    }
}
