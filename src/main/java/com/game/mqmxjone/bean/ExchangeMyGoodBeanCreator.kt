/*
 * Rebuilds ExchangeMyGoodBean from the id, name and image URL in write order.
 * ExChangeMyItemBeanCreator uses it to read the nested good from the middle of a parcel.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable

class ExchangeMyGoodBeanCreator : Parcelable.Creator<ExchangeMyGoodBean> {
    /**
     * Reads exactly three values, so the parcel is left just past the good. A null string makes !!
     * throw.
     */
    override fun createFromParcel(source: Parcel): ExchangeMyGoodBean {
        return ExchangeMyGoodBean(
            source.readInt(),
            source.readString()!!,
            source.readString()!!)
    }

    override fun newArray(size: Int): Array<ExchangeMyGoodBean?> {
        return arrayOfNulls(size)
    }
}
