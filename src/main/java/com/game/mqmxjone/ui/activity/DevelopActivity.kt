/*
 * Shows a device environment checklist and explains flagged rows on tap. loadItems builds
 * DevelopBean rows from the ADB setting and several DevelopViewModel checks, keeps them in items
 * and passes them to developAdapter. The click handler in initEvent reads items by position, so it
 * depends on loadItems having run from initView. The first four rows get the state "请关闭" when
 * their check is true and "正常" otherwise, and the rest have an empty state. When viewModel.back
 * emits, the activity finishes.
 */
package com.game.mqmxjone.ui.activity

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import com.tornebex.common.ext.initRecyclerView
import com.tornebex.common.ext.lazyViewModel
import com.bytedance.sdk.commonsdk.biz.proguard.ext2.setItemClickDebounce
import com.bytedance.sdk.commonsdk.biz.proguard.bean.DevelopBean
import com.bytedance.sdk.commonsdk.biz.proguard.lifecycle.observe
import com.game.mqmxjone.R
import com.game.mqmxjone.databinding.FragmentDevelopBinding
import com.game.mqmxjone.ui.adapter.DevelopAdapter
import com.game.mqmxjone.ui.base.BaseActivity
import com.game.mqmxjone.ui.viewmodel.DevelopViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tiamosu.databinding.delegate.activityViewBinding
import com.tiamosu.databinding.page.DataBindingConfig

class DevelopActivity : BaseActivity() {

    val dataBinding: FragmentDevelopBinding by activityViewBinding()

    val developAdapter by lazy { DevelopAdapter() }

    /**
     * Backing list shared by loadItems and the click handler. Positions 0 to 3 always hold the USB
     * debugging, root, proxy and VPN rows, in that order.
     */
    private val items = mutableListOf<DevelopBean>()

    /**
     * Lazy init means the state observer is attached only once, on first access.
     */
    val viewModel: DevelopViewModel by lazyViewModel()

    /**
     * Any emission on viewModel.back closes this screen, whatever value it carries.
     */
    override fun createObserver() {
        observe(viewModel.back) {
            finish()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_develop)
    }

    override fun initView(rootView: View?) {
        fillStatus(dataBinding.developFragmentTop)
        dataBinding.viewModel = viewModel

        dataBinding.inviteFragmentRv.initRecyclerView(
                bindAdapter = developAdapter
        )
        // loadItems runs after the adapter is attached to the RecyclerView, so setList fills a
        // list that is already bound.
        loadItems()
    }

    override fun initEvent() {
        super.initEvent()
        // po is the clicked row's position. Only positions 0 to 3 are handled, and each shows a
        // hint dialog only when that row's state is "请关闭". Clicks on rows marked "正常", or on any
        // later row, do nothing.
        developAdapter.setItemClickDebounce { _, _, po ->
            when (po) {
                0 -> {
                    if (items[po].state == "请关闭") {
                        // setCancelable(false) keeps the dialog open until the user presses the
                        // R.string.know button.
                        MessageDialog.show(
                            getString(R.string.sweet_hint),
                            getString(R.string.usb_hint),
                            getString(R.string.know)
                        ).setCancelable(false)
                    }
                }
                // Same pattern as row 0 but with the root hint. Rows 2 and 3 below differ only in
                // their message resource.
                1 -> {
                    if (items[po].state == "请关闭") {
                        MessageDialog.show(
                            getString(R.string.sweet_hint),
                            getString(R.string.root_hint),
                            getString(R.string.know)
                        ).setCancelable(false)
                    }
                }
                2 -> {
                    if (items[po].state == "请关闭") {
                        MessageDialog.show(
                            getString(R.string.sweet_hint),
                            getString(R.string.agency_hint),
                            getString(R.string.know)
                        ).setCancelable(false)
                    }
                }
                3 -> {
                    if (items[po].state == "请关闭") {
                        MessageDialog.show(
                            getString(R.string.sweet_hint),
                            getString(R.string.vpn_hint),
                            getString(R.string.know)
                        ).setCancelable(false)
                    }
                }
            }
        }
    }

    /**
     * Nothing is loaded here, because all rows come from loadItems in initView.
     */
    override fun initData() {
    }


    /**
     * 填充环境检测项
     */
    fun loadItems() {
        // ADB_ENABLED is read with a default of 0, so a missing setting counts as off. Any value
        // above 0, such as 1, marks the row "请关闭".
        val isUsbDebuggingEnabled = Settings.Secure.getInt(
            contentResolver,
            Settings.Secure.ADB_ENABLED,
            0
        ) > 0

        items.add(DevelopBean("USB调试模式", if (isUsbDebuggingEnabled) "请关闭" else "正常"))
        //手机ROOT、越狱
        val ISROOT =
            viewModel.isDeviceRooted()
        items.add(DevelopBean("手机ROOT、越狱", if (ISROOT) "请关闭" else "正常"))
        //网络代理IP
        val ISIP =
            viewModel.isProxyEnabled(this)
        items.add(DevelopBean("网络代理IP", if (ISIP) "请关闭" else "正常"))
        //VPN
        val VPN = viewModel.isNetworkConnected(getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The result of isNetworkConnected alone decides the state of the VPN row.
        items.add(DevelopBean("VPN", if (VPN) "请关闭" else "正常"))
        //建议使用手机数据,关闭WIFI
        if (viewModel.isWifiEnabled2(this))
            // This row is added only when isWifiEnabled2 returns true, which shifts the fixed
            // reminder rows after it down by one. Those rows lie outside the handled positions
            // either way.
            items.add(DevelopBean("建议使用手机数据,关闭WIFI", ""))
        //挂机脚本
        items.add(DevelopBean("请确保未使用脚本/辅助", ""))
        //应用分身
        items.add(DevelopBean("请确保未使用应用分身/系统多开", ""))
        //手机设备修改
        items.add(DevelopBean("请确保手机设备信息未被篡改", ""))
        //物联网手机卡
        items.add(DevelopBean("请确保未使用物联网SIM卡", ""))
        //群控设备
        items.add(DevelopBean("请确保未使用群控设备", ""))

        // The click handler indexes items directly, so the row order built here must match the
        // order the adapter displays.
        developAdapter.setList(items)
    }


}
