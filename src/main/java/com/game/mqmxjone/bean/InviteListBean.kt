/*
 * Carries one invitation entry, a username and its creation time, as two parcelled strings.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class InviteListBean constructor(
    val username: String,
    val create_time: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes username before create_time, and createFromParcel relies on that order, so swapping
     * either side would silently exchange the two fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(create_time)
    }

    class InviteListParcelCreator : Parcelable.Creator<InviteListBean> {
        override fun createFromParcel(parcel: Parcel): InviteListBean {
            // Neither parameter has a default, so both reads are required, and a null string in
            // either slot triggers the !! exception.
            return InviteListBean(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<InviteListBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InviteListBean> = InviteListParcelCreator()
    }
}
