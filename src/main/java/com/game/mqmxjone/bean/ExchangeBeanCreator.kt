/*
 * Reads an ExchangeBean back in write order: two strings, then the quantity.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable

class ExchangeBeanCreator:Parcelable.Creator<ExchangeBean> {
    /**
     * A null string in the parcel makes !! throw.
     */
    override fun createFromParcel(source: Parcel): ExchangeBean {
        return ExchangeBean(
            source.readString()!!,
            source.readString()!!,
            source.readInt())
    }

    override fun newArray(size: Int): Array<ExchangeBean?> {
        return arrayOfNulls(size)
    }
}
