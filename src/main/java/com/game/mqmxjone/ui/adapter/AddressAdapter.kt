/*
 * Fills each address row from an AddressItemBean through the row's data binding. The list library
 * calls convert each time a row is bound.
 */
package com.game.mqmxjone.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.AddressItemBean
import com.game.mqmxjone.databinding.ItemAddressBinding

class AddressAdapter : BaseQuickAdapter<AddressItemBean, BaseDataBindingHolder<ItemAddressBinding>>(R.layout.item_address) {

    override fun convert(holder: BaseDataBindingHolder<ItemAddressBinding>, item: AddressItemBean) {
        holder.dataBinding?.apply {
            addressName.text = item.receive_name
            addressPhone.text = item.receive_tel
            addressDes.text = item.receive_address
            // Both branches set visibility because row views are reused, so a tag hidden for an
            // earlier item must be shown again when default_status is 1.
            addressDefault.visibility=if(item.default_status==1) View.VISIBLE else View.GONE

        }
    }

}
