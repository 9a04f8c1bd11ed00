/*
 * Binds the real-name verification dialog. When the verify button is tapped, it checks that the
 * name and ID number are non-empty, copies them into the cached user info and sends them encrypted
 * to DataRepository.verifyRealName. The request is serialized to JSON, AES-encrypted with
 * AesUtils.VIPARA, wrapped in AesBean and serialized again. Any result that reaches onResult is
 * shown as a tip and closes the dialog.
 */
package com.game.mqmxjone.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.tornebex.common.ext.stringCallback
import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils
import com.bytedance.sdk.commonsdk.biz.proguard.text.StringUtils
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.tiamosu.fly.base.dialog.IFlyDialogCallback
import com.tiamosu.fly.base.dialog.FlyDialogHelper
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.AesBean
import com.game.mqmxjone.bean.RealNameBean
import com.game.mqmxjone.databinding.DialogRealNameBinding
import com.game.mqmxjone.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore

class RealNameDialogCallback : IFlyDialogCallback {

    override fun onBindView(dialog: BaseFlyDialogFragment, contentView: View) {
        // With a null binding no click handler is set, and the verify button does nothing.
        DataBindingUtil.bind<DialogRealNameBinding>(contentView)?.apply {
            // 验证
            realNameBtLogin.clickWithDelay {
                val name = realNameEt.text.toString()
                val cardNo = cardNoEt.text.toString()
                when {
                    // Only emptiness is checked, name first, so one tap shows at most one tip; any
                    // non-empty name or card number passes.
                    StringUtils.isEmpty(name) -> {
                        PopTip.show("请输入正确的真实姓名")
                    }
                    StringUtils.isEmpty(cardNo) -> {
                        PopTip.show("请输入正确的身份证号码")
                    }
                    else -> {
                        val request = RealNameBean(name, cardNo)
                        val secretLoginBean =
                            JsonUtils.toJSONString(
                                AesBean(
                                    AesUtils.aesEncrypt(
                                        JsonUtils.toJSONString(request),
                                        AesUtils.VIPARA
                                    )
                                )
                            )
                        // Cached user info is written before the request is sent and whatever its
                        // result; with a null userInfo nothing is written.
                        UserStore.getUserInfo()?.let { user ->
                            user.real_name = name
                            user.card_no = cardNo
                            UserStore.setUserInfo(user)
                        }
                        // "516" is passed as is, the same value the password login sends.
                        DataRepository.instance.verifyRealName(
                            secretLoginBean, "516",
                            stringCallback {
                                // The tip shows the server's msg and the dialog closes for every
                                // result delivered here, success or not, so another attempt needs
                                // the dialog to be opened again.
                                onResult { result ->
                                    PopTip.show(result.msg)
                                    FlyDialogHelper.safeCloseDialog(dialog)
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_real_name

    override fun getStyleId(): Int = com.czh.xrzhh.R.style.CommonDialogStyle

}
