/*
 * Wraps a single income amount and parcels it with writeDouble and readDouble, so the Double
 * crosses the boundary unchanged.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean

@Keep
@ParcelableBean
data class InviteIncomeBean constructor(
    val distribution_income: Double = 0.0,
) : Parcelable {
    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(distribution_income)
    }

    class InviteIncomeParcelCreator : Parcelable.Creator<InviteIncomeBean> {
        override fun createFromParcel(parcel: Parcel): InviteIncomeBean {
            return InviteIncomeBean(
                parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<InviteIncomeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InviteIncomeBean> = InviteIncomeParcelCreator()
    }
}
