/*
 * Carries one game entry as a Parcelable. writeToParcel writes the eight fields in constructor
 * order. GameListParcelCreator reads them back in exactly that order, so the two lists must change
 * together. CREATOR exposes the creator where Android looks for it.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class GameListBean constructor(
    val down_load: String = "",
    val reg_num_total: Int = 0,// 总注册人数
    val name: String = "",
    val game_icon: String = "",
    val game_key: String = "",
    val score: Int = 0,
    val create_time: String = "",
    var isDownload: Boolean = true,// 是否下载
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(down_load)
        parcel.writeInt(reg_num_total)
        parcel.writeString(name)
        parcel.writeString(game_icon)
        parcel.writeString(game_key)
        parcel.writeInt(score)
        parcel.writeString(create_time)
        // The Boolean is written as an int, 1 for true and 0 for false, and read back with != 0,
        // so any nonzero value becomes true.
        parcel.writeInt(if (isDownload) 1 else 0)
    }

    class GameListParcelCreator : Parcelable.Creator<GameListBean> {
        override fun createFromParcel(parcel: Parcel): GameListBean {
            // Values are read by position, each one filling the constructor parameter at the same
            // index; !! throws if a string slot holds null.
            return GameListBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<GameListBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameListBean> = GameListParcelCreator()
    }
}
