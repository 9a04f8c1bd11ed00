/*
 * Parcels a pair of strings, times then timestamp, and rebuilds them in that order through its
 * creator.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class GameTimeInfoBean constructor(
    val times: String = "",
    val timestamp: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(times)
        parcel.writeString(timestamp)
    }

    class GameTimeInfoParcelCreator : Parcelable.Creator<GameTimeInfoBean> {
        override fun createFromParcel(parcel: Parcel): GameTimeInfoBean {
            // Both reads use !!, so a parcel carrying null in either slot throws
            // NullPointerException instead of falling back to the empty-string defaults.
            return GameTimeInfoBean(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<GameTimeInfoBean?> {
            // Returns an array of the requested size with every element null, for the caller to
            // fill.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameTimeInfoBean> = GameTimeInfoParcelCreator()
    }
}
