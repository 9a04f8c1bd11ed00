/*
 * Recreates ExChangeItemBean from a Parcel by reading each field with the call that matches its
 * write, and hands out typed arrays for the Parcelable framework.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable

class ExChangeItemBeanCreator : Parcelable.Creator<ExChangeItemBean> {
    // Reads the fields in the order written by ExChangeItemBean.writeToParcel
    override fun createFromParcel(parcel: Parcel): ExChangeItemBean {
        // The Parcel supplies every argument, so the constructor defaults never apply here, and a
        // null string at any text position makes readString()!! throw.
        return ExChangeItemBean(
            id = parcel.readInt(),
            cate_id = parcel.readInt(),
            name = parcel.readString()!!,
            content = parcel.readString()!!,
            weigh = parcel.readInt(),
            image_url = parcel.readString()!!,
            exchange_value = parcel.readDouble(),
            exchange_count = parcel.readInt(),
            exchange_total_count = parcel.readInt(),
            status = parcel.readInt(),
            createTime = parcel.readLong(),
            updateTime = parcel.readLong()
        )
    }

    override fun newArray(size: Int): Array<ExChangeItemBean?> {
        return arrayOfNulls(size)
    }
}
