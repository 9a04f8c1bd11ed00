/*
 * Holds one dated time record and parcels it as int, long, string, long. The creator reads the
 * same four types in the same order, because any mismatch would shift every later read.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class GameTimeBean constructor(
    val id: Int,
    val user_id: Long,
    val date: String,
    val times: Long,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(user_id)
        parcel.writeString(date)
        parcel.writeLong(times)
    }

    class GameTimeParcelCreator : Parcelable.Creator<GameTimeBean> {
        override fun createFromParcel(parcel: Parcel): GameTimeBean {
            return GameTimeBean(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<GameTimeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameTimeBean> = GameTimeParcelCreator()
    }
}
