/*
 * Parcels four fields, namely createtime, expiretime, expires_in and token: three strings around
 * one Int, written in declaration order and read back in that order by the Creator behind CREATOR.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class TokenBean(
    val createtime : String,
    val expiretime : String,
    val expires_in : Int,
    val token : String) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * expires_in is written third, between expiretime and token, so createFromParcel must call
     * readInt exactly there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(createtime)
        out.writeString(expiretime)
        out.writeInt(expires_in)
        out.writeString(token)
    }

    class Creator : Parcelable.Creator<TokenBean> {
        /**
         * The !! calls rely on the three string fields being non-null when written.
         */
        override fun createFromParcel(parcel: Parcel): TokenBean =
            TokenBean(parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!)

        override fun newArray(size: Int): Array<TokenBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenBean> = Creator()
    }
}
