/*
 * Holds ten id, version, download and checksum fields in an immutable record that Android can pass
 * between components by flattening it into a Parcel and rebuilding it through CREATOR. The two
 * directions are positional: writeToParcel and createFromParcel must name the same fields in the
 * same order.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class UpdateBean(
    val id:Long = 0,
    val game_id:Long = 0,
    val is_force_update:Int = 0,
    val version_name:String = "",
    val version_code:Int = 0,
    val down_url:String = "",
    val update_log:String = "",
    val size:Long = 0,
    val md5:String = "",
    val game_key:String = ""
) : Parcelable {

    /**
     * Fields go out in constructor order, with Longs, Ints and Strings interleaved. Adding,
     * removing or reordering one here without mirroring it in createFromParcel makes every later
     * value read from the wrong offset.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(game_id)
        parcel.writeInt(is_force_update)
        parcel.writeString(version_name)
        parcel.writeInt(version_code)
        parcel.writeString(down_url)
        parcel.writeString(update_log)
        parcel.writeLong(size)
        parcel.writeString(md5)
        parcel.writeString(game_key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateBean> {
        override fun createFromParcel(parcel: Parcel): UpdateBean {
            // Positional arguments follow writeToParcel's order. Each readString()!! throws if the
            // slot holds null, which writeToParcel never produces because every String field is
            // non-null.
            return UpdateBean(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UpdateBean?> {
            return arrayOfNulls(size)
        }
    }
}
