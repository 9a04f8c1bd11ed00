/*
 * Wraps the single string params as a Parcelable so it can travel in an Intent or Bundle.
 * writeToParcel writes the string, and AesCreator reads it back.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean
import kotlin.jvm.JvmField

@Keep
@ParcelableBean
data class AesBean(val params: String = "") : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AesBean> = AesCreator()
    }

    class AesCreator : Parcelable.Creator<AesBean> {
        override fun createFromParcel(parcel: Parcel): AesBean {
            return AesBean(
                params = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AesBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.params)
    }
}
