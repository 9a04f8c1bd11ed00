/*
 * Binds shop product rows with a cover image, a title, a two-decimal price and a sales count
 * scaled to units of ten thousand.
 */
package com.game.mqmxjone.ui.adapter

import com.tornebex.common.ext.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.DYStoreResultItemBean
import com.game.mqmxjone.databinding.ItemStoreBinding
import java.text.DecimalFormat

class DYStoreAdapter : BaseQuickAdapter<DYStoreResultItemBean, BaseDataBindingHolder<ItemStoreBinding>>(R.layout.item_store) {
    /**
     * The "0.00" pattern always prints two fraction digits, so 5 becomes 5.00.
     */
    private val priceFormat = DecimalFormat("0.00")

    override fun convert(holder: BaseDataBindingHolder<ItemStoreBinding>, item: DYStoreResultItemBean) {
        holder.dataBinding?.apply {
            itemStoreIv.loadImage(item.cover)
            itemStoreTitle.text = item.title
            // A nonzero coupon_price takes precedence over price. Both are in hundredths, so 1999
            // shows as 19.99.
            if (item.coupon_price != 0) {
                itemStorePrice.text = priceFormat.format(item.coupon_price.toDouble() / 100).toString()
            } else {
                itemStorePrice.text = priceFormat.format(item.price.toDouble() / 100).toString()
            }
            // Sales are divided by 10000 and followed by 万, the unit for ten thousand.
            itemStoreSales.text = "已抢${item.sales / 10000}万"
        }
    }

}
