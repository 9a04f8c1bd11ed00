/*
 * Shows each DevelopBean as a title line and a state line, with the state coloured by whether it
 * reads as normal.
 */
package com.game.mqmxjone.ui.adapter

import android.graphics.Color
import com.bytedance.sdk.commonsdk.biz.proguard.bean.DevelopBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.ItemDevelopBinding

class DevelopAdapter : BaseQuickAdapter<DevelopBean, BaseDataBindingHolder<ItemDevelopBinding>>(R.layout.item_develop) {

    override fun convert(holder: BaseDataBindingHolder<ItemDevelopBinding>, item: DevelopBean) {
        holder.dataBinding?.developTitle?.text = item.title
        holder.dataBinding?.developState?.text = item.state
        // The colour is chosen from the text just set on the view. Exactly "正常" gives green, and
        // anything else, including an empty state, gives red. Setting a colour in both branches
        // keeps a recycled row from keeping its old colour.
        holder.dataBinding?.developState?.let {
            if (it.text == "正常") {
                it.setTextColor(Color.GREEN)
            } else {
                it.setTextColor(Color.RED)
            }
        }
    }

}
