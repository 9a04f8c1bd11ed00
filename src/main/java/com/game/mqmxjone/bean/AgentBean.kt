/*
 * Carries an agent record as a Parcelable that nests StatusBean and TimeBean inside its own
 * parcel. writeToParcel writes the plain fields, then has each nested bean write itself into the
 * same Parcel. AgentCreator reads the plain fields back in the same order, then rebuilds each
 * nested bean through its own CREATOR.
 */
package com.game.mqmxjone.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean
import kotlin.jvm.JvmField

/**
 * 代理
 */
@Keep
@ParcelableBean
data class AgentBean(
    val id: Long,
    val user_name: String,
    val name: String,
    val avatar: String,
    val user_id: Long,
    val role_id: Long,
    val status: StatusBean,
    val create_time: TimeBean,
    val update_time: TimeBean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgentBean> = AgentCreator()
    }

    class AgentCreator : Parcelable.Creator<AgentBean> {
        override fun createFromParcel(parcel: Parcel): AgentBean {
            // The nested beans carry no null marker or length prefix. They must sit at the exact
            // position and order where writeToParcel put them: status, then create_time, then
            // update_time.
            return AgentBean(
                id = parcel.readLong(),
                user_name = parcel.readString()!!,
                name = parcel.readString()!!,
                avatar = parcel.readString()!!,
                user_id = parcel.readLong(),
                role_id = parcel.readLong(),
                status = StatusBean.CREATOR.createFromParcel(parcel),
                create_time = TimeBean.CREATOR.createFromParcel(parcel),
                update_time = TimeBean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AgentBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(this.id)
        out.writeString(this.user_name)
        out.writeString(this.name)
        out.writeString(this.avatar)
        out.writeLong(this.user_id)
        out.writeLong(this.role_id)
        // The outer flags are passed on so the nested beans write with the same flags.
        this.status.writeToParcel(out, flags)
        this.create_time.writeToParcel(out, flags)
        this.update_time.writeToParcel(out, flags)
    }
}
