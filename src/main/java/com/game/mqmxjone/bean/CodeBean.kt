/*
 * Carries two strings through an Android Parcel: writeToParcel writes mobile and then event, and
 * the nested creator, reached through the static CREATOR field, reads them back in the same order
 * to rebuild the bean.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class CodeBean(val mobile: String = "", val event: String = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mobile)
        out.writeString(event)
    }

    class CodeBeanCreator : Parcelable.Creator<CodeBean> {
        override fun createFromParcel(parcel: Parcel): CodeBean {
            // Kotlin evaluates these arguments left to right, so the first read fills mobile;
            // swapping the writes in writeToParcel would silently exchange the two fields.
            return CodeBean(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CodeBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CodeBean> = CodeBeanCreator()
    }
}
