/*
 * Rebuilds ExChangeMyItemBean from a Parcel by reading values in the order writeToParcel wrote
 * them and passing them positionally to the constructor.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable

class ExChangeMyItemBeanCreator : Parcelable.Creator<ExChangeMyItemBean> {
    override fun createFromParcel(source: Parcel): ExChangeMyItemBean {
        // Each string is forced non-null with !!, so a null string in the parcel throws. The last
        // argument reads the flag and, on any nonzero value, decodes the nested good.
        return ExChangeMyItemBean(
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readDouble(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            if (source.readInt() == 0) null else ExchangeMyGoodBean.CREATOR.createFromParcel(source)
        )
    }

    /**
     * Returns an array of nulls that the caller fills.
     */
    override fun newArray(size: Int): Array<ExChangeMyItemBean?> {
        return arrayOfNulls(size)
    }
}
