/*
 * Stores one item record with defaulted fields and writes them to an Android Parcel in a fixed
 * order. ExChangeItemBeanCreator reads them back in that same order to rebuild the object.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * on the JVM, giving an instance of zeros and empty strings.
 */
@Keep
@ParcelableBean
data class ExChangeItemBean(
    val id: Int = 0,
    val cate_id: Int = 0,
    val name: String = "",
    val content: String = "",
    val weigh: Int = 0,
    val image_url:String = "",
    val exchange_value: Double = 0.0,
    val exchange_count: Int = 0,
    val exchange_total_count: Int = 0,
    val status: Int = 0,
    val createTime: Long = 0,
    val updateTime: Long = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(cate_id)
        parcel.writeString(name)
        parcel.writeString(content)
        parcel.writeInt(weigh)
        parcel.writeString(image_url)
        parcel.writeDouble(exchange_value)
        parcel.writeInt(exchange_count)
        parcel.writeInt(exchange_total_count)
        parcel.writeInt(status)
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExChangeItemBean> = ExChangeItemBeanCreator()
    }
}
