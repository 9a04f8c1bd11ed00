/*
 * Shows the user's saved addresses in a list and either returns a chosen one or opens it for
 * editing. The list is fetched from DataRepository on first load and again on every restart. A
 * successful response is parsed with Gson into addressItems, which then fills the adapter, so list
 * positions line up with that list. When started with the exchange flag, a tapped address is
 * posted to the shared view model and the screen closes. Otherwise the address opens in
 * AddressChildActivity.
 */
package com.game.mqmxjone.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.tornebex.common.ext.initRecyclerView
import com.tornebex.common.ext.stringCallback
import com.google.gson.reflect.TypeToken
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.bytedance.sdk.commonsdk.biz.proguard.ext2.setItemClickDebounce
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.AddressBean
import com.game.mqmxjone.bean.AddressItemBean
import com.game.mqmxjone.databinding.FragmentAddressBinding
import com.game.mqmxjone.ui.adapter.AddressAdapter
import com.game.mqmxjone.ui.base.BaseActivity
import com.game.mqmxjone.utils.repository.DataRepository
import com.google.gson.Gson
import com.tiamosu.databinding.delegate.activityViewBinding
import com.tiamosu.databinding.page.DataBindingConfig

class AddressActivity : BaseActivity() {

    companion object {
        /**
         * Extra read in readArguments; only the value "EXCHANGE_FRAGMENT" turns on selection mode.
         */
        const val ADDRESS_FROM_KEY = "ADDRESS_FROM"
        const val USER_ADDRESS_ID_KEY = "USER_ADDRESS_ID"
    }

    private var isFromExchange = false

    private val dataBinding: FragmentAddressBinding by activityViewBinding()
    private val adapter by lazy { AddressAdapter() }
    private var addressItems: MutableList<AddressItemBean> = mutableListOf()

    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)
        // A null bundle or a missing key compares as not equal, leaving the screen in edit mode.
        isFromExchange = bundle?.getString(ADDRESS_FROM_KEY) == "EXCHANGE_FRAGMENT"
    }

    override fun initView(rootView: View?) {
        val topView = dataBinding.addressTop
        fillStatus(topView)
        dataBinding.addressRv.initRecyclerView(bindAdapter = adapter)
    }

    override fun initData() {
        super.initData()

        requestAddressList()
    }

    /** Back from adding or editing an address: the list is asked for again. */
    override fun onRestart() {
        super.onRestart()
        // Returning from AddressChildActivity restarts this activity, so an added or edited
        // address shows up without extra wiring.
        requestAddressList()
    }

    private fun requestAddressList() {
        DataRepository.instance.getAddressList(stringCallback {
            // Response handler
            onResult {
                if (it.isSuccess) {
                    // The full generic list type has to be built through TypeToken, since Gson
                    // cannot see the element type of a plain list class.
                    val listType = object : TypeToken<MutableList<AddressItemBean?>?>() {}.type
                    // A failed response leaves both addressItems and the adapter holding the
                    // previous list.
                    addressItems = Gson().fromJson(it.data, listType)
                    adapter.setList(addressItems)
                }
            }
        })
    }

    override fun createObserver() {
    }

    override fun initEvent() {
        // Click listeners
        dataBinding.addressBack.clickWithDelay {
            finish()
        }
        dataBinding.addressAdd.clickWithDelay {
            // Started without extras, which AddressChildActivity receives as the add case.
            val intent = Intent(this, AddressChildActivity::class.java)
            startActivity(intent)
        }
        adapter.setItemClickDebounce { _, _, position ->
            val addressBead = addressItems.getOrNull(position)?.run {
                AddressBean(
                    receive_name, receive_tel, receive_address, default_status, id, "0"
                )
            }
            if (isFromExchange) {
                // Sets the selection, which may be null, before finishing so that the screen that
                // opened this one can observe it.
                sharedViewModel.addressSelect.value = addressBead
                finish()
            } else {
                val intent = Intent(this, AddressChildActivity::class.java)
                val bundle = Bundle()
                // The parcelable under this key is what separates editing from adding in
                // AddressChildActivity.
                bundle.putParcelable("ADDRESS_CHILD_EDIT_INFO", addressBead)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_address)
}
