/*
 * Shows a user's invite link as text and as a QR code, lets the user copy it, and lists invited
 * entries fetched from DataRepository. The user id and game key come from the launching intent's
 * extras through readArguments and are built into the link in init, which initView calls once the
 * binding and recycler view are ready. The server reply is parsed with Gson into a list that
 * either fills the adapter or gives way to a title text when empty, and a back event from the view
 * model finishes the page.
 */
package com.game.mqmxjone.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import com.tornebex.common.ext.stringCallback
import com.tornebex.common.ext.initRecyclerView
import com.tornebex.common.ext.lazyViewModel
import com.bytedance.sdk.commonsdk.biz.proguard.qrcode.QrCodeUtils
import com.google.gson.reflect.TypeToken
import com.bytedance.sdk.commonsdk.biz.proguard.lifecycle.observe
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.InviteListBean
import com.game.mqmxjone.databinding.ActivityInviteBinding
import com.game.mqmxjone.ui.adapter.InviteListAdapter
import com.game.mqmxjone.ui.base.BaseActivity
import com.game.mqmxjone.ui.viewmodel.InviteViewModel
import com.game.mqmxjone.utils.repository.DataRepository
import com.google.gson.Gson
import com.google.zxing.WriterException
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.activityViewBinding
import com.tiamosu.databinding.page.DataBindingConfig

class InviteActivity : BaseActivity() {
    companion object {
        /**
         * These are the keys for the launch extras, and USER_ID must be put as a Long because
         * readArguments reads it with getLong.
         */
        const val USER_ID_EXTRA = "USER_ID"
        const val GAME_KEY_EXTRA = "GAME_KEY"
    }

    var userId: String? = null
    private var gameKey: String? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_invite)
    }

    private val dataBinding by activityViewBinding<ActivityInviteBinding>()
    /**
     * Created on first access, so the UI state observer is registered once and tied to this page's
     * lifecycle.
     */
    private val viewModel: InviteViewModel by lazyViewModel()
    private val adapter by lazy { InviteListAdapter() }

    override fun readArguments(bundle: Bundle?) {
        // With no bundle the safe call yields null, which toString turns into the text "null"; a
        // missing key reads as 0, giving "0".
        userId = bundle?.getLong(USER_ID_EXTRA).toString()
        gameKey = bundle?.getString(GAME_KEY_EXTRA)
    }

    override fun createObserver() {
        observe(viewModel.back) {
            finish()
        }
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        dataBinding.viewModel = viewModel
        dataBinding.recyclerView.initRecyclerView(bindAdapter = adapter)
        setTopMargin(dataBinding.back)
        init()
    }

    private fun init() {
        val url = "https://api.host.example/index/user/register.html?userId=$userId&gameKey=$gameKey"
        dataBinding.searchInput.setText(url)
        // A WriterException from encoding only prints its trace and leaves the QR image unset,
        // while the link text and the copy button still work.
        try {
            val bitmap = QrCodeUtils.createQrCode(url)
            dataBinding.thirdImage.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        dataBinding.ivCopy.clickWithDelay {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("Label", url)
            clipboard.setPrimaryClip(clip)
            PopTip.show("已将内容复制到剪贴板")
        }
        DataRepository.instance.getUserInfo(stringCallback {
            onResult {
                if (it.isSuccess) {
                    // A reply without a list leaves the views as they were, as a failed one does.
                    val listBeans: List<InviteListBean> = Gson().fromJson<List<InviteListBean>?>(it.data, object : TypeToken<List<InviteListBean?>>() {}.type)
                        ?: return@onResult
                    // An empty list swaps the recycler view for the title text, and a non-empty
                    // one does the reverse and hands the list to the adapter, so after a parsed
                    // reply only one of the two shows.
                    if (listBeans.isEmpty()) {
                        dataBinding.recyclerView.visibility = View.GONE
                        dataBinding.titleText.visibility = View.VISIBLE
                    } else {
                        dataBinding.recyclerView.visibility = View.VISIBLE
                        dataBinding.titleText.visibility = View.GONE
                        adapter.setList(listBeans)
                    }
                }
            }
        })
    }

    fun checkEnvironment() {
    }
}
