/*
 * Shows each invited user as a row with a username and a creation time. If the row has no binding,
 * both assignments are skipped.
 */
package com.game.mqmxjone.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.InviteListBean
import com.game.mqmxjone.databinding.ItemInviteListBinding

class InviteListAdapter : BaseQuickAdapter<InviteListBean, BaseDataBindingHolder<ItemInviteListBinding>>(R.layout.item_invite_list) {

    override fun convert(holder: BaseDataBindingHolder<ItemInviteListBinding>, item: InviteListBean) {
        holder.dataBinding?.itemInviteListPhone?.text = item.username
        holder.dataBinding?.itemInviteListTime?.text = item.create_time
    }

}
