/*
 * Lets the user redeem one catalogue item for coins: it loads the item and an address, lets them
 * choose a quantity, and submits an encrypted exchange request. initView starts both loads, and
 * their callbacks fill the views and set exchangePrice and userAddressId. Later,
 * sharedViewModel.addressSelect can replace the address. The quantity lives in exchangeCount,
 * which the minus and plus buttons change by rewriting the number field so that its TextWatcher
 * recomputes the price labels. Saving checks the id, the address and the count, asks for
 * confirmation, and only then does requestExchange post the request.
 */
package com.game.mqmxjone.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils
import com.bytedance.sdk.commonsdk.biz.proguard.text.StringUtils
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.EventTracker
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.lifecycle.observe
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.bytedance.sdk.commonsdk.biz.proguard.adsdk.GmAdConfig
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.AddressItemBean
import com.game.mqmxjone.bean.AesBean
import com.game.mqmxjone.bean.ExChangeItemBean
import com.game.mqmxjone.bean.ExchangeBean
import com.game.mqmxjone.databinding.FragmentExchangeBinding
import com.game.mqmxjone.info.UserInfo
import com.game.mqmxjone.merge.TTAdInsert
import com.game.mqmxjone.ui.base.BaseActivity
import com.game.mqmxjone.utils.DialogHelper
import com.game.mqmxjone.utils.repository.DataRepository
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.activityViewBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory

class ExchangeChildActivity : BaseActivity() {
    companion object {
        /**
         * Sent as ADDRESS_FROM so AddressActivity receives this screen's tag along with the
         * current address id.
         */
        const val FRAGMENT_TAG: String = "EXCHANGE_FRAGMENT"
        /**
         * Extra keys read in readArguments: the id is stored as an int, the name as a string.
         */
        const val EXCHANGE_ID_KEY: String = "EXCHANGE_ID"
        const val EXCHANGE_NAME_KEY: String = "EXCHANGE_NAME"
    }

    private var userInfo: UserInfo? = null;
    private var exchangeId: String? = null
    private var exchangeName: String? = null
    /**
     * Null until requestAddressList succeeds or an address is selected; the save button refuses to
     * proceed while it is empty.
     */
    private var userAddressId: String? = null

    private val dataBinding: FragmentExchangeBinding by activityViewBinding()
    /**
     * Per-item coin price from the goods response; it stays 0.0 until that response arrives, so
     * totals computed earlier read zero.
     */
    private var exchangePrice: Double = 0.0
    /**
     * Quantity to redeem, starting at 1; the TextWatcher re-parses it from the number field on
     * every edit, so the field is the real source of truth.
     */
    private var exchangeCount: Int = 1

    override fun initEvent() {
        //返回按钮
        dataBinding.exchangeFragmentBtnBack.clickWithDelay {
            finish()
        }
        //添加默认收货地址
        dataBinding.exchangeFragmentRlAddressEmpty.clickWithDelay {
            val intent = Intent(this@ExchangeChildActivity, AddressActivity::class.java)
            val bundle = Bundle()
            bundle.putString("ADDRESS_FROM", FRAGMENT_TAG)
            bundle.putString("USER_ADDRESS_ID", userAddressId)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        //点击选择的收货地址
        dataBinding.exchangeFragmentRlAddressSelect.clickWithDelay {
            val intent = Intent(this@ExchangeChildActivity, AddressActivity::class.java)
            val bundle = Bundle()
            bundle.putString("ADDRESS_FROM", FRAGMENT_TAG)
            bundle.putString("USER_ADDRESS_ID", userAddressId)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // Checks run in order and only the first failing one shows a tip; a count of 0 can only
        // come from typing 0 into the field, since the buttons never go below 1.
        dataBinding.exchangeFragmentBtnSave.clickWithDelay {
            if (StringUtils.isEmpty(exchangeId)) {
                PopTip.show("商品不存在")
            } else if (StringUtils.isEmpty(userAddressId)) {
                PopTip.show("请选择收货地址")
            } else if (exchangeCount == 0) {
                PopTip.show("请选择兑换数量")
            } else {

                //兑换
                showExchangeDialog()
            }
        }
        // Floors the quantity at 1. Writing the field, not just the variable, makes
        // afterTextChanged refresh the count text and both price labels; setSelection then keeps
        // the cursor at the end.
        dataBinding.exchangeFragmentLessNumber.clickWithDelay {
            if (exchangeCount <= 1) {
                PopTip.show("不能再减啦")
            } else {
                exchangeCount--;
                dataBinding.exchangeFragmentNumber.setText(exchangeCount.toString())
                dataBinding.exchangeFragmentNumber.setSelection(dataBinding.exchangeFragmentNumber.text.length)
            }
        }
        dataBinding.exchangeFragmentNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Recomputes from the field on every edit: with price 12.5 and text "3", the count
            // becomes 3 and both labels read "￥37.5". An emptied field resets exchangeCount to 1
            // and shows the single-item price without writing anything back to the field.
            override fun afterTextChanged(s: Editable?) {
                if (dataBinding.exchangeFragmentNumber.getText().isNotEmpty()) {
                    exchangeCount = dataBinding.exchangeFragmentNumber.getText().toString().toInt()
                    dataBinding.exchangeFragmentCountText.setText("共${dataBinding.exchangeFragmentNumber.text}件")
                    dataBinding.exchangeFragmentPrice.setText("￥${exchangePrice * exchangeCount}")
                    dataBinding.exchangeFragmentTotalPrice.setText("￥${exchangePrice * exchangeCount}")
                } else {
                    exchangeCount = 1
                    dataBinding.exchangeFragmentCountText.setText("共$exchangeCount" + "件")
                    dataBinding.exchangeFragmentPrice.setText("￥$exchangePrice")
                    dataBinding.exchangeFragmentTotalPrice.setText("￥$exchangePrice")
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The check is > 999, so at 999 one more tap still gives 1000; the tip appears only once
        // the count has reached 1000.
        dataBinding.exchangeFragmentAddNumber.clickWithDelay {
            if (exchangeCount > 999) {
                PopTip.show("不能再加啦")
            } else {
                exchangeCount++;
                dataBinding.exchangeFragmentNumber.setText(exchangeCount.toString())
                dataBinding.exchangeFragmentNumber.setSelection(dataBinding.exchangeFragmentNumber.text.length)
            }
        }
    }

    override fun readArguments(bundle: Bundle?) {
        // The id is read with getInt and kept as its decimal string, the form that exchangeGood
        // and ExchangeBean receive.
        exchangeId = bundle?.getInt(EXCHANGE_ID_KEY).toString()
        exchangeName = bundle?.getString(EXCHANGE_NAME_KEY)
    }

    override fun createObserver() {
        // Each emitted address overwrites the one from requestAddressList, whichever arrived
        // first. The select panel is shown even for a null value; the text fields are then emptied
        // and the default badge is hidden.
        observe(sharedViewModel.addressSelect) {
            userAddressId = it?.id
            dataBinding.exchangeFragmentRlAddressSelect.setVisibility(View.VISIBLE)
            dataBinding.exchangeFragmentRlAddressEmpty.setVisibility(View.GONE)

            dataBinding.exchangeFragmentReceiveName.setText(it?.receive_name)
            dataBinding.exchangeFragmentReceiveTel.setText(it?.receive_tel)
            dataBinding.exchangeFragmentReceiveAddress.setText(it?.receive_address)
            dataBinding.exchangeFragmentIsDefault.setVisibility(if (it == null || it.default_status != 1) View.GONE else View.VISIBLE)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_exchange)
    }

    /**
     * Both requests start together and their callbacks may land in either order; the goods
     * callback touches only item and price views, and the address callback only the address views
     * and userAddressId.
     */
    override fun initView(rootView: View?) {
        fillStatus(dataBinding.exchangeFragmentTop)

        userInfo = UserStore.getUserInfo();
        //请求收货地址
        requestAddressList()
        //请求商品信息
        requestGoodsInfo()
    }

    override fun initData() {

    }

    /**
     * A confirmation step before coins are spent; requestExchange is reached only through the
     * callback passed here, and it adds no validation of its own beyond null ids.
     */
    private fun showExchangeDialog() {
        DialogHelper.showLandscapeCoinDialog(
            this,
            "提示",
            "确认要进行兑换吗?兑换成功后金币将无法退回",
            "那算了",
            "确定兑换"
        ) {
            requestExchange()
            true
        }
    }

    /**
     * Fetches the item by exchangeId and fills the name, description, image and both price labels
     * from it.
     */
    private fun requestGoodsInfo() {
        if (StringUtils.isEmpty(exchangeId)) {
            PopTip.show("暂无商品id")
        } else {
            DataRepository.instance.exchangeGood(
                exchangeId!!,
                stringCallback {
                    onResult { data ->
                        if (data.isSuccess) {
                            // Malformed JSON is logged and becomes null, so the views are then
                            // filled from a null bean instead of the callback throwing.
                            val exChangeItemBean: ExChangeItemBean? = data.data?.let { s: String? ->
                                try {
                                    return@let GsonFactory.getGson().fromJson<ExChangeItemBean>(
                                        s,
                                        ExChangeItemTypeToken().type
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                null
                            }
                            dataBinding.exchangeFragmentName.setText(exChangeItemBean?.name)
                            dataBinding.exchangeFragmentContent.setText(exChangeItemBean?.content)
                            dataBinding.exchangeFragmentPrice.setText("¥" + exChangeItemBean?.exchange_value.toString())
                            dataBinding.exchangeFragmentTotalPrice.setText("¥" + exChangeItemBean?.exchange_value.toString())
                            dataBinding.exchangeFragmentImage.loadImage(exChangeItemBean?.image_url)

                            // Only a non-null exchange_value replaces exchangePrice, which the
                            // quantity watcher multiplies from then on.
                            exChangeItemBean?.exchange_value?.let { exchangePrice = it }
                        }
                    }
                })
        }
    }

    private fun requestAddressList() {
        // The response of getVersionInfo is parsed as a single AddressItemBean and shown as the
        // current address.
        DataRepository.instance.getVersionInfo(stringCallback {
            onResult {
                // Both isSuccess and code 200 are required. Otherwise the empty-address panel is
                // shown and userAddressId keeps whatever value it already had.
                if (it.isSuccess && it.code == 200) {
                    val fromJson: AddressItemBean? = Gson().fromJson(
                        it.data,
                        AddressItemTypeToken().type
                    )

                    userAddressId = fromJson?.id
                    dataBinding.exchangeFragmentRlAddressSelect.setVisibility(View.VISIBLE)
                    dataBinding.exchangeFragmentRlAddressEmpty.setVisibility(View.GONE)

                    dataBinding.exchangeFragmentReceiveName.setText(fromJson?.receive_name)
                    dataBinding.exchangeFragmentReceiveTel.setText(fromJson?.receive_tel)
                    dataBinding.exchangeFragmentReceiveAddress.setText(fromJson?.receive_address)
                    dataBinding.exchangeFragmentIsDefault.setVisibility(if (fromJson == null || fromJson.default_status != 1) View.GONE else View.VISIBLE)
                } else {
                    dataBinding.exchangeFragmentRlAddressSelect.setVisibility(View.GONE)
                    dataBinding.exchangeFragmentRlAddressEmpty.setVisibility(View.VISIBLE)
                }
            }
        })
    }

    private fun requestExchange() {
        // Nothing is sent unless both ids are set, mirroring the checks already made in the save
        // handler.
        exchangeId?.let { goodId ->
            userAddressId?.let { addressId ->
                val exchangeJs = JsonUtils.toJSONString(
                    ExchangeBean(
                        goodId,
                        addressId,
                        exchangeCount
                    )
                )

                // The ExchangeBean JSON is AES-encrypted using the second argument; the result is
                // wrapped in an AesBean and serialized again, and that JSON becomes the posted
                // body.
                val encryptContent = AesUtils.aesEncrypt(exchangeJs, "PLACEHOLDER_IV16")
                //加密后数据
                val aesJs = JsonUtils.toJSONString(AesBean(encryptContent))

                DataRepository.instance
                    .exchange(aesJs, "516", stringCallback {
                        onResult {
                            if (it.isSuccess) {
                                // A success that carries a message shows only that message. The
                                // tracking event is reported only when msg is empty, right after
                                // the fixed success toast.
                                if (it.msg.isNotEmpty()) {
                                    ToastUtils.showShort(it.msg)
                                } else {
                                    ToastUtils.showShort("申请兑换成功\n平台审核后会进行发货，请耐心等待")
                                    // Reports the redemption with the item's name, id and
                                    // quantity.
                                    EventTracker.reportGameEvent(
                                        "gift",
                                        exchangeName!!, exchangeId!!,
                                        exchangeCount,
                                        "wechat",
                                        "￥",
                                        true,
                                        1
                                    )
                                }
                            } else {
                                ToastUtils.showShort(it.msg)
                            }
                        }
                    })
            }
        }
    }

    /**
     * When inserted ads are enabled, showing an ad reopens the confirmation dialog and preloads
     * the next ad, and an ad is also loaded up front if none is ready.
     */
    private fun initAdInsert() {
        if (GmAdConfig.isInsertEnabled) {
            adInsert.initFullScreenListener()
            adInsert.initShowListener {
                showExchangeDialog()
                if (!adInsert.isAdReady()) {
                    adInsert.loadAd(this@ExchangeChildActivity)
                }
            }
            if (!adInsert.isAdReady()) {
                adInsert.loadAd(this)
            }
        }
    }

    /**
     * Created on first access, so no TTAdInsert exists until initAdInsert touches it.
     */
    private val adInsert: TTAdInsert by lazy { TTAdInsert() }
}
