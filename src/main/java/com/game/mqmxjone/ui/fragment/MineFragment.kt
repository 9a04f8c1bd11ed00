/*
 * Shows the signed-in user's profile page and wires each row to open another screen or run an
 * account action. initView draws the page from the user stored in UserStore, starts a background
 * fetch of invite income, hides rows that the game config switches off, and shows the banner.
 * createObserver redraws the page whenever sharedViewModel.userInfo changes, and the refresh
 * button is what sets that value. Logging out, deleting the account and a failed refresh all clear
 * UserStore and leave for another activity. The exchange and wheel rows are blocked while
 * PrivacySettings reports the device as blacklisted, and the refresh sets that flag from
 * can_lottery.
 */
package com.game.mqmxjone.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.tornebex.common.ext.loadCircleImage
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.AppUtils
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.PrivacySettings
import com.bytedance.sdk.commonsdk.biz.proguard.lifecycle.observe
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.google.gson.reflect.TypeToken
import com.bytedance.sdk.commonsdk.biz.proguard.thread.MainThread2
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.InviteIncomeBean
import com.game.mqmxjone.config.Config
import com.game.mqmxjone.databinding.FragmentMyBinding
import com.game.mqmxjone.info.UserInfo
import com.game.mqmxjone.ui.activity.AddressActivity
import com.game.mqmxjone.ui.activity.AppInfoActivity
import com.game.mqmxjone.ui.activity.DevelopActivity
import com.game.mqmxjone.ui.activity.DramaActivity
import com.game.mqmxjone.ui.activity.ExchangeActivity
import com.game.mqmxjone.ui.activity.InviteActivity
import com.game.mqmxjone.ui.activity.MainActivity
import com.game.mqmxjone.ui.activity.ServiceActivity
import com.game.mqmxjone.ui.activity.StoreActivity
import com.game.mqmxjone.ui.activity.WheelActivity
import com.game.mqmxjone.ui.activity.WxLoginActivity
import com.game.mqmxjone.ui.base.BaseFragment
import com.game.mqmxjone.utils.DialogHelper
import com.game.mqmxjone.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tiamosu.databinding.delegate.dataBindingDelegate
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory

class MineFragment : BaseFragment() {

    /**
     * Bound to the fragment_my layout that getDataBindingConfig supplies.
     */
    private val dataBinding: FragmentMyBinding by dataBindingDelegate()

    override fun initEvent() {
        // ten taps on the avatar open the developer page
        var clickIconCount: Int = 0
        dataBinding.ivAvatar.setOnClickListener {
            if (++clickIconCount == 10) {
                clickIconCount = 0
                startActivity(Intent(requireActivity(), DevelopActivity::class.java))
            }
        }

        // five taps on the user name open the app info page
        var userIconClickCount: Int = 0
        dataBinding.tvName.setOnClickListener {
            if (++userIconClickCount == 5) {
                userIconClickCount = 0
                startActivity(Intent(requireActivity(), AppInfoActivity::class.java))
            }
        }
        dataBinding.ivRefresh.clickWithDelay {
            // The loading indicator is hidden as the first step of the result, so it goes away on
            // success, on a parse failure and on the sign-out branch alike.
            showLoading()
            DataRepository.instance.getRewardList(stringCallback {
                onResult {
                    hideLoading()
                    // Success is recognised by an exact match on the message text, not by a code.
                    // Any other message sends the user down the sign-out branch.
                    if (TextUtils.equals(it.msg, "获取成功")) {
                        var userInfo: UserInfo? = null
                        if (it.data != null) {
                            // A parse exception is only printed. userInfo then stays null and the
                            // return below ends the handler without changing any state.
                            try {
                                userInfo = GsonFactory.getGson()
                                    .fromJson<UserInfo?>(
                                        it.data,
                                        object :
                                            TypeToken<UserInfo>() {}.type
                                    )
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }
                        if (userInfo == null) return@onResult
                        // The user is stored and the blacklist flag set before the LiveData is
                        // published. As a result, the observer's updateUserInfo and any later
                        // click checks see the same data.
                        UserStore.setUserInfo(userInfo)
                        // A can_lottery of 0 blacklists the device; any other value, for example
                        // 1, clears the flag.
                        PrivacySettings.setBlackListed(userInfo.can_lottery == 0)
                        sharedViewModel.userInfo.setValue(userInfo)
                    } else {
                        // The stored user is cleared before MainActivity starts. This activity is
                        // then finished, so back does not return to the profile.
                        UserStore.clearUser()
                        val intent: Intent =
                            Intent(requireActivity(), MainActivity::class.java)
                        startActivity(intent)
                        requireActivity().finish()
                    }
                }
            })
        }
        dataBinding.llExchange.clickWithDelay {
            // Only the exchange and wheel rows consult the blacklist flag; the other rows open
            // regardless of it.
            if (PrivacySettings.isBlackListed()) {
                PopTip.show("检测到您设备存在风险，请退出重试")
                return@clickWithDelay
            }
            val intent: Intent = Intent(requireActivity(), ExchangeActivity::class.java)
            startActivity(intent)
        }
        dataBinding.llLucky.clickWithDelay {
            if (PrivacySettings.isBlackListed()) {
                PopTip.show("检测到您设备存在风险，请退出重试")
                return@clickWithDelay
            }
            val intent: Intent = Intent(requireActivity(), WheelActivity::class.java)
            startActivity(intent)
        }
        dataBinding.llInvite.clickWithDelay {
            val intent: Intent = Intent(requireActivity(), InviteActivity::class.java)
            val bundle: Bundle = Bundle()
            // InviteActivity receives the current user id under USER_ID and this app's package
            // name under GAME_KEY.
            bundle.putLong(
                "USER_ID",
                UserStore.getUserInfo()?.user_id!!
            )
            bundle.putString("GAME_KEY", AppUtils.getAppInfo()?.packageName!!)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        dataBinding.llAddress.clickWithDelay {
            val intent: Intent = Intent(requireActivity(), AddressActivity::class.java)
            startActivity(intent)
        }
        dataBinding.llModifyPwd.clickWithDelay {
            DialogHelper.modifyLoginPwd(this@MineFragment) {}
        }
        dataBinding.llRealname.clickWithDelay {
            val userInfo: UserInfo? = UserStore.getUserInfo()
            // A realname_enable of 1 means verification is already done. A missing user or any
            // other value falls through to the verification dialog.
            if (userInfo != null && userInfo.realname_enable == 1) {
                PopTip.show("已经实名认证过了")
                return@clickWithDelay
            }
            DialogHelper.realNameDialog(this@MineFragment)
        }
        dataBinding.llDestory.clickWithDelay {
            // Deletion needs two confirmations. Pressing OK here only schedules a second dialog
            // with its own hint text, and only that dialog's OK calls destroyUser.
            val show: MessageDialog = MessageDialog.show(
                this@MineFragment.getString(R.string.sweet_hint),
                this@MineFragment.getString(R.string.destory_user_hint1),
                this@MineFragment.getString(R.string.ok),
                this@MineFragment.getString(R.string.cancel)
            )
            show.setOkButtonClickListener(object : OnDialogButtonClickListener<MessageDialog?> {
                public override fun onClick(
                    messageDialog: MessageDialog?,
                    view: View?
                ): Boolean {
                    // The second dialog is shown 1000 ms after the first OK press.
                    this@MineFragment.postDelayed({
                        MessageDialog.show(
                            this@MineFragment.getString(R.string.sweet_hint),
                            this@MineFragment.getString(R.string.destory_user_hint2),
                            this@MineFragment.getString(R.string.ok),
                            this@MineFragment.getString(R.string.cancel)
                        )
                            .setOkButtonClickListener(object :
                                OnDialogButtonClickListener<MessageDialog?> {
                                public override fun onClick(
                                    messageDialog2: MessageDialog?,
                                    param2View: View?
                                ): Boolean {
                                    DataRepository.instance
                                        .destroyUser(stringCallback {
                                            onResult {
                                                // On success the stored user is cleared and
                                                // MainActivity starts in a fresh task with the back
                                                // stack cleared. The server message is shown whether
                                                // or not the call succeeded.
                                                if (it.isSuccess) {
                                                    UserStore.clearUser()
                                                    val intent: Intent =
                                                        Intent(
                                                            requireActivity(),
                                                            MainActivity::class.java
                                                        )
                                                    intent.setFlags(
                                                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                                    )
                                                    startActivity(intent)
                                                    requireActivity()
                                                        .finish()
                                                }
                                                PopTip.show(
                                                    it.msg
                                                )
                                            }
                                        })
                                    return false
                                }
                            })
                    }, 1000L)
                    return false
                }
            })
        }
        dataBinding.llExit.clickWithDelay {
            DialogHelper.showConfirmDialog(
                this@MineFragment, "退出登录", "确认退出登录吗？", "取消", "确认"
            ) {
                UserStore.clearUser()
                // The target depends on the WeChat settings in gameInfo. If gameInfo is null, or
                // wx_appid or wx_secert is empty, the user goes to MainActivity; for example, an
                // app id with an empty secret still leads there. Only when both are present does
                // the user go to WxLoginActivity.
                val intent = Intent(
                    requireActivity(),
                    if (TextUtils.isEmpty(sharedViewModel.gameInfo.value?.wx_appid) || TextUtils.isEmpty(sharedViewModel.gameInfo.value?.wx_secert)) {
                        MainActivity::class.java
                    } else {
                        WxLoginActivity::class.java
                    }
                )
                // CLEAR_TASK with NEW_TASK removes every existing activity, so the logged-out user
                // cannot navigate back into the signed-in screens.
                intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                )
                startActivity(intent)
                requireActivity().finish()
                true
            }
        }
        dataBinding.llService.clickWithDelay {
            val intent: Intent = Intent(requireActivity(), ServiceActivity::class.java)
            val bundle: Bundle = Bundle()
            // The URL is the support base URL with the username and display name appended as
            // username(name). Kotlin's nullable string concatenation writes null as the text
            // "null", so base "u", username "a" and name "b" give "ua(b)", and a missing name
            // gives "ua(null)".
            bundle.putString(
                "service_url",
                sharedViewModel.gameInfo.value
                    ?.is_app_kefu_url + UserStore.getUserInfo()?.username + "(" + UserStore.getUserInfo()?.name + ")"
            )
            intent.putExtras(bundle)
            startActivity(intent)
        }
        dataBinding.ivCopy.clickWithDelay {
            // Copies the stored username to the clipboard as plain text, then confirms with a tip.
            val clipboardManager = context.getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            clipboardManager.setPrimaryClip(
                ClipData.newPlainText(
                    "Label",
                    UserStore.getUserInfo()?.username
                )
            )
            PopTip.show("已将内容复制到剪贴板")
        }
        dataBinding.llStore.clickWithDelay {
            startActivity(
                Intent(
                    requireActivity(),
                    StoreActivity::class.java
                )
            )
        }
        dataBinding.llDrama.clickWithDelay {
            startActivity(
                Intent(
                    requireActivity(),
                    DramaActivity::class.java
                )
            )
        }
    }

    /**
     * Intentionally empty: the page loads its data in initView, and later updates arrive through
     * the userInfo observer.
     */
    override fun onLazyLoad() {}

    override fun createObserver() {
        // Every new value posted to the shared userInfo LiveData, including the one from the
        // refresh button, redraws the page through updateUserInfo.
        observe(sharedViewModel.userInfo) { updateUserInfo(it) }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_my)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Pads the top view by the status bar height so the header is not drawn under it.
        applyStatusBarHeight(dataBinding.top)
        // Draws the stored user at once, so the page shows data before any LiveData update
        // arrives.
        updateUserInfo(UserStore.getUserInfo())
        // Started here so the invite income arrives asynchronously while the rest of initView
        // runs.
        inviteIncome()
        hideUnsupportedFunctions()
        showAdBanner(dataBinding.banner)
    }

    private fun updateUserInfo(userInfo: UserInfo?) {
        // When there is no user or no image_url, the default avatar resource is loaded instead.
        dataBinding.ivAvatar.loadCircleImage(
            userInfo?.image_url ?: R.mipmap.ic_avatar_default
        )
        val binding: FragmentMyBinding = dataBinding
        // With a null user only the avatar is reset, and the text fields keep whatever they showed
        // before.
        if (userInfo != null) {
            binding.tvName.text = userInfo.name
            binding.tvUsername.text = userInfo.username
            // The coin counts are numeric and are converted to text for display.
            binding.tvCoin.text = userInfo.coin.toString()
            binding.tvCoinRedeemed.text = userInfo.coin_redeemed.toString()
            binding.tvFreezeCoin.text = userInfo.freeze_coin.toString()
            binding.tvAgent.text = userInfo.agent?.name.toString()
        }
    }

    private fun shareToWeChat() {
        val api: IWXAPI = WXAPIFactory.createWXAPI(getContext(), Config.wxAppId)
        if (!api.isWXAppInstalled) {
            PopTip.show("您还未安装微信客户端！")
            return
        }
        val webpageObject: WXWebpageObject = WXWebpageObject()
        webpageObject.webpageUrl =
            if (sharedViewModel.gameInfo.value?.wx_share_url?.isEmpty() == true) "https://api.game.example/index/user/register.html" else sharedViewModel.gameInfo.value?.wx_share_url
        val mediaMessage: WXMediaMessage = WXMediaMessage(webpageObject)
        mediaMessage.title = "游戏可提现（邀请你注册）"
        mediaMessage.description = "边玩游戏边赚钱的小游戏，我已经赚了五百多了，快来跟我一起玩。"
        val req = SendMessageToWX.Req()
        req.transaction = "webpage"
        req.message = mediaMessage
        req.scene = SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }

    private fun hideUnsupportedFunctions() {
        // the function row is hidden only when exchange, invite, raffle and notice are all hidden
        var hasHidden = false
        // Every check below acts only when gameInfo is present and the flag is 0. With no
        // gameInfo, every row stays visible and hasHidden stays false.
        if (sharedViewModel.gameInfo.value != null && sharedViewModel.gameInfo.value!!.is_app_exchange == 0) {
            dataBinding.llExchange.visibility = View.GONE
            hasHidden = true
        }
        // Worked example: exchange 0, invite 0, raffle 0 and notice 1 hide three rows. The notice
        // check resets hasHidden to false, so the function row stays visible.
        if (sharedViewModel.gameInfo.value != null && sharedViewModel.gameInfo.value!!.is_app_invite == 0) {
            dataBinding.llInvite.visibility = View.GONE
        } else {
            hasHidden = false
        }
        if (sharedViewModel.gameInfo.value != null && sharedViewModel.gameInfo.value!!.is_app_raffle == 0) {
            dataBinding.llLucky.visibility = View.GONE
        } else {
            hasHidden = false
        }
        if (sharedViewModel.gameInfo.value != null && sharedViewModel.gameInfo.value!!.is_app_notice == 0) {
            dataBinding.llNotice.visibility = View.GONE
        } else {
            hasHidden = false
        }
        // The daily task, service and store rows are hidden on their own flags and do not affect
        // hasHidden.
        if (sharedViewModel.gameInfo.value != null && sharedViewModel.gameInfo.value!!.is_app_daytask == 0) {
            dataBinding.llDayTask.visibility = View.GONE
        }
        if (sharedViewModel.gameInfo.value != null && sharedViewModel.gameInfo.value!!.is_app_kefu == 0) {
            dataBinding.llService.visibility = View.GONE
        }
        if (sharedViewModel.gameInfo.value != null && sharedViewModel.gameInfo.value!!.is_douyin_shop == 0) {
            dataBinding.llStore.visibility = View.GONE
        }
        // Hides the whole function row once the checks above leave hasHidden true.
        if (hasHidden) {
            dataBinding.llFunction.visibility = View.GONE
        }
    }

    private fun inviteIncome() {
        // The request is started from a background task. The view update is posted back with
        // runOnMain, because the binding must be changed on the main thread.
        MainThread2.runAsync {
            DataRepository.instance.getTaskList(stringCallback {
                onResult {
                    // The response counts only if both isSuccess and a code of 200 hold; otherwise
                    // the server message is shown as a tip.
                    if (it.isSuccess && it.code == 200) {
                        var inviteIncomeBean: InviteIncomeBean? = null
                        if (it.data != null) {
                            // A parse failure is only printed and leaves inviteIncomeBean null.
                            try {
                                inviteIncomeBean =
                                    GsonFactory.getGson().fromJson<InviteIncomeBean?>(
                                        it.data,
                                        object : TypeToken<InviteIncomeBean>() {}.type
                                    )
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        }
                        MainThread2.runOnMain {
                            // A null bean or a null distribution_income sets null text, which
                            // leaves the income view blank.
                            dataBinding.tvInviteIncome.text = inviteIncomeBean?.distribution_income?.toString()
                        }
                    } else {
                        PopTip.show(it.msg)
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner is destroyed after the base class's teardown has run.
        adBanner.destroy()
    }
}
