/*
 * Holds one user's account profile, balances and settings, and passes it between Android
 * components through a Parcel. writeToParcel writes the fields in a fixed sequence and puts an int
 * flag in front of each nullable nested bean. The companion CREATOR rebuilds the object by reading
 * that same sequence back into the constructor by position. Any field that is added, removed or
 * reordered must be changed in both places together, or later reads pick up the wrong values.
 */
package com.game.mqmxjone.info

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ParcelableBean
import com.game.mqmxjone.bean.AgentBean
import com.game.mqmxjone.bean.StatusBean
import com.game.mqmxjone.bean.TokenBean

/**
 * Defaults let the class be built with no arguments; can_lottery defaults to 1 and the two
 * countdown pairs to 8 and 15 rather than zero.
 */
@Keep
@ParcelableBean
data class UserInfo(
        val game_id: Long = 0,
        val name: String = "",
        val parent_id: Long = 0,
        val username: String = "",
        val image_url: String = "",
        val sex: String = "",
        var real_name: String = "",
        var card_no: String = "",
        val address: String = "",
        var realname_enable: Int = 0,
        val coin_agent: String = "",
        val coin_user: String = "",
        val coin: String = "",
        val coin_redeemed: String = "",
        val freeze_coin: String = "",
        val game_addiction_enable: Int = 0,
        val game_addiction_time: String = "",
        val is_white: Int = 0,
        val can_lottery :Int =1,
        val status: StatusBean? = null,
        val user_id: Long = 0,
        val token_data: TokenBean? = null,
        val agent: AgentBean? = null,
        val raffle_open: Int = 0,
        val raffle_num: Int = 0,
        val raffle_num2:Int = 0,
        val star_countdown :Int = 8,
        val over_countdown :Int=15,
        val star_countdown2 :Int = 8,
        val over_countdown2 :Int=15
): Parcelable {

    /**
     * Writes every constructor field in declaration order; createFromParcel depends on this exact
     * order because Parcel values carry no names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(game_id)
        out.writeString(name)
        out.writeLong(parent_id)
        out.writeString(username)
        out.writeString(image_url)
        out.writeString(sex)
        out.writeString(real_name)
        out.writeString(card_no)
        out.writeString(address)
        out.writeInt(realname_enable)
        out.writeString(coin_agent)
        out.writeString(coin_user)
        out.writeString(coin)
        out.writeString(coin_redeemed)
        out.writeString(freeze_coin)
        out.writeInt(game_addiction_enable)
        out.writeString(game_addiction_time)
        out.writeInt(is_white)
        out.writeInt(can_lottery)
        // Nullable beans are prefixed with a 0/1 presence flag
        if(status == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            // The nested bean appends its own fields right after the flag, so the reader must
            // consume the flag first and then hand the same Parcel to StatusBean.CREATOR.
            status.writeToParcel(out,flags)
        }
        out.writeLong(user_id)


        // Example: with token_data null, only a 0 is written here; the reader reads 0, returns
        // null without calling TokenBean.CREATOR, and goes straight on to the agent flag.
        if(token_data == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            token_data.writeToParcel(out,flags)
        }


      if(agent == null){
          out.writeInt(0)
      }else{
          out.writeInt(1)
          agent.writeToParcel(out,flags)
      }


        // These last seven ints are read back as the last seven constructor arguments, raffle_open
        // through over_countdown2, in this order.
        out.writeInt(raffle_open)
        out.writeInt(raffle_num)
        out.writeInt(raffle_num2)
        out.writeInt(star_countdown)
        out.writeInt(over_countdown)

        out.writeInt(star_countdown2)
        out.writeInt(over_countdown2)
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
       return 0
    }



    companion object CREATOR : Parcelable.Creator<UserInfo> {
        /**
         * Arguments are positional and each read advances the Parcel, so this list must mirror
         * writeToParcel one to one; each readString is asserted non-null with !!, so a null in a
         * string slot throws here.
         */
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt()==0) null else StatusBean.CREATOR.createFromParcel(parcel),
                    parcel.readLong(),
                    if (parcel.readInt()==0) null else TokenBean.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt()==0) null else AgentBean.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, which the framework then
         * fills.
         */
        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

}
