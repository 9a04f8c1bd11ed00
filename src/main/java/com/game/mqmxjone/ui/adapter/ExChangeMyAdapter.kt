/*
 * Binds the user's exchange orders. It maps the numeric status to a label and shows the good, the
 * receiver and the delivery details, each with a Chinese field prefix. It also gives
 * FastScrollRecyclerView a section label for each position. That label is read from the adapter's
 * data list, not from bound rows, so labels exist even for rows that have not been bound.
 */
package com.game.mqmxjone.ui.adapter

import com.tornebex.common.ext.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.ExChangeMyItemBean
import com.game.mqmxjone.databinding.ItemExchangeMyBinding
import com.game.mqmxjone.fastscroll.views.FastScrollRecyclerView

class ExChangeMyAdapter : BaseQuickAdapter<ExChangeMyItemBean, BaseDataBindingHolder<ItemExchangeMyBinding>>(R.layout.item_exchange_my),
    FastScrollRecyclerView.SectionNameProvider {
    var sectionName: String = ""

    /**
     * The fast-scroll label is the name of the item at the given position.
     */
    override fun getSectionName(position: Int): String {
        // A position outside data yields null. A null good or a null name becomes the literal text
        // "null" through Kotlin's nullable toString.
        return data.getOrNull(position)?.good?.name.toString()
    }

    override fun convert(holder: BaseDataBindingHolder<ItemExchangeMyBinding>, item: ExChangeMyItemBean) {
        holder.dataBinding?.apply {
            // Any code outside 0 to 5 falls back to the same label as 0.
            val status = when (item.status) {
                0 -> {//0 申请中
                    "申请中"
                }
                1 -> {//1 审核通过
                    "审核通过"
                }
                2 -> {//2 已发货
                    "已发货"
                }
                3 -> {//3 已收货
                    "已收货"
                }
                4 -> {//4 审核失败
                    "审核失败"
                }
                5 -> {//5 积分回退
                    "积分回退"
                }
                else -> {
                    "申请中"}
            }
            exchangeMyStatus.text=status
            exchangeMyTime.text=item.create_time
            // The good is nullable. A missing good passes a null image URL and leaves the name
            // text empty.
            exchangeMyIcon.loadImage(item.good?.image_url)
            exchangeMyName.text=item.good?.name
            exchangeMyReceiveName.text="收货人："+item.receive_name
            exchangeMyReceiveTel.text="联系方式："+item.receive_tel
            exchangeMyReceiveNumber.text="兑换数量: "+item.receive_number.toString()
            exchangeMyReceiveAddress.text="收货地址："+item.receive_address
            exchangeMyDeliveryName.text="快递公司："+item.delivery_name
            exchangeMyDeliveryNo.text="快递单号："+item.delivery_no
            sectionName=item.good?.name.toString()
        }
    }

}
