/*
 * Shows a delivery-address form that starts empty or is prefilled from an AddressBean parcelled
 * into the launch bundle. On save it checks the name, phone and address, then sends them to the
 * server through DataRepository. readArguments has to run before initView so the prefill can see
 * the parcelled address. That same stored address later supplies the id, so an edit reuses its id
 * while a new address goes out with id "0". After a successful reply the screen shows a short
 * loading state and then closes.
 */
package com.game.mqmxjone.ui.activity

import android.os.Bundle
import android.view.View
import com.tornebex.common.ext.stringCallback
import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.bytedance.sdk.commonsdk.biz.proguard.text.StringUtils
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.AddressBean
import com.game.mqmxjone.bean.AesBean
import com.game.mqmxjone.databinding.FragmentChildAddressBinding
import com.game.mqmxjone.ui.base.BaseActivity
import com.game.mqmxjone.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.activityViewBinding
import com.tiamosu.databinding.page.DataBindingConfig

class AddressChildActivity : BaseActivity() {

    companion object {
        /**
         * 收货地址编辑信息
         */
        const val EXTRA_ADDRESS_CHILD_EDIT_INFO = "ADDRESS_CHILD_EDIT_INFO"
    }

    /**
     * Null when creating a new address; only readArguments sets it, and both initView and the save
     * handler read it.
     */
    private var address: AddressBean? = null

    private val dataBinding: FragmentChildAddressBinding by activityViewBinding()

    override fun readArguments(bundle: Bundle?) {
        address = bundle?.getParcelable(EXTRA_ADDRESS_CHILD_EDIT_INFO)
    }


    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_child_address)
    }

    override fun createObserver() {
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        fillStatus(dataBinding.addressChildTop)
        address?.let {
            dataBinding.addressChildTitle.text = "编辑收货地址"
            dataBinding.addressChildName.setText(it.receive_name)
            dataBinding.addressChildPhone.setText(it.receive_tel)
            dataBinding.addressChildAddress.setText(it.receive_address)
            // default_status acts as a flag: only 1 checks the box, and any other value leaves it
            // unchecked.
            dataBinding.addressChildDefault.isChecked = it.default_status == 1
        }
    }

    override fun initEvent() {
        super.initEvent()
        dataBinding.addressChildBack.clickWithDelay {
            finish()
        }
        dataBinding.addressChildSave.clickWithDelay {
            val name = dataBinding.addressChildName.text?.toString()
            val phone = dataBinding.addressChildPhone.text?.toString()
            val addressValue = dataBinding.addressChildAddress.text?.toString()
            // The checkbox is mapped back to the same 1/0 form that initView reads from
            // default_status.
            val status = if (dataBinding.addressChildDefault.isChecked) 1 else 0
            if (StringUtils.isEmpty(name)){
                PopTip.show("请填写收货人姓名")
                return@clickWithDelay
            }
            // Only the length is checked here, so exactly 11 characters pass; a null phone also
            // fails because null?.length is not 11.
            if (StringUtils.isEmpty(phone) || phone?.length != 11){
                PopTip.show("请正确填写收货人手机号")
                return@clickWithDelay
            }
            if (StringUtils.isEmpty(addressValue)){
                PopTip.show("请填写省市区+街道、楼门牌号等")
                return@clickWithDelay
            }
            // The !! assertions depend on the StringUtils.isEmpty checks above having returned
            // before a null value gets here. An edited address keeps its original id, for example
            // "12" stays "12", while a new one is sent with "0".
            val beans = AddressBean(name!!, phone, addressValue!!, status, id = address?.id ?: "0")
            submitAddress(beans)
        }
    }

    private fun submitAddress(beans: AddressBean) {
        val param = JsonUtils.toJSONString(beans)
        // 地址信息经 AES 加密后包装为 AesBean 提交
        val encryptData = AesUtils.aesEncrypt(param, AesUtils.VIPARA)
        val jsonString = JsonUtils.toJSONString(AesBean(encryptData))
        DataRepository.instance.addAddress(jsonString, "516", stringCallback {
            onResult {
                // A refused address keeps the form open with the server's answer.
                if (!it.isSuccess) {
                    PopTip.show(it.msg)
                    return@onResult
                }
                // On success the loading indicator stays up for 500 ms, and then the activity
                // hides it and finishes.
                showLoading()
                postDelayed({
                    hideLoading()
                    finish()
                }, 500L)
            }
        })
    }
}
