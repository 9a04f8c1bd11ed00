/*
 * Binds rows of exchangeable goods with an icon loaded from image_url, the name, and the exchange
 * price shown as a coin amount.
 */
package com.game.mqmxjone.ui.adapter

import com.tornebex.common.ext.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.ExChangeItemBean
import com.game.mqmxjone.databinding.ItemExchangeBinding

class ExChangeAdapter : BaseQuickAdapter<ExChangeItemBean, BaseDataBindingHolder<ItemExchangeBinding>>(R.layout.item_exchange) {

    override fun convert(holder: BaseDataBindingHolder<ItemExchangeBinding>, item: ExChangeItemBean) {
        holder.dataBinding?.apply {
            exchangeIcon.loadImage(item.image_url)
            exchangeName.text = item.name
            // exchange_value is turned into text and followed by " 金币", so a value of 500 reads
            // "500 金币".
            exchangeTerm.text = item.exchange_value.toString()+" 金币"
        }
    }

}
