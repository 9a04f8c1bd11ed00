/*
 * Hosts a web game inside an AgentWeb view and connects its JavaScript to a rewarded-ad and coin
 * flow. The page calls into the fragment through the bridge object registered as "android".
 * adRewardLoad then shows either a cooldown countdown or a gift dialog, and the gift dialog leads
 * on to loadRewardAd, the lottery requests and finally rewarded, which encrypts the ad statistics
 * and posts them. rewardedCallBack reads the server's answer, picks a random next cooldown into
 * startTime, shows the coins and tells the page through adCloseCallGame. The ad listeners write
 * the ad info fields, rewarded reads them, and they are cleared after each answer; onResume and
 * onPause bracket the play time that is reported on every pause.
 */
package com.game.mqmxjone.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils
import com.bytedance.sdk.commonsdk.biz.proguard.timer.CountDownTimer2
import com.bytedance.sdk.commonsdk.biz.proguard.countdown.CountDownListener
import com.bytedance.sdk.commonsdk.biz.proguard.bridge.GameJsBridge
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.PrivacySettings
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.EventTracker
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.TextSpeaker
import com.bytedance.sdk.commonsdk.biz.proguard.thread.MainThread2
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.adsdk.GmAdConfig
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.AesBean
import com.game.mqmxjone.bean.AndroidJsBean
import com.game.mqmxjone.bean.GameTimeInfoBean
import com.game.mqmxjone.bean.RaffleStatisticsBean
import com.game.mqmxjone.bean.UserLotteryBean
import com.game.mqmxjone.bean.UserStatisticsAesBean
import com.game.mqmxjone.bean.UserStatisticsResultBean
import com.game.mqmxjone.databinding.FragmentGameBinding
import com.game.mqmxjone.merge.TTAdReward
import com.game.mqmxjone.ui.activity.GameListActivity
import com.game.mqmxjone.ui.activity.MainActivity
import com.game.mqmxjone.ui.activity.VideoPlayActivity
import com.game.mqmxjone.ui.activity.WxLoginActivity
import com.game.mqmxjone.ui.base.BaseFragment
import com.game.mqmxjone.utils.DialogHelper
import com.game.mqmxjone.utils.UserDeviceInfo
import com.game.mqmxjone.utils.repository.DataRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tiamosu.databinding.delegate.dataBindingDelegate
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory
import java.text.SimpleDateFormat
import java.util.Date
import net.security.device.api.SecurityDevice
import org.json.JSONObject

class GameFragment : BaseFragment() {

    companion object {
        /**
         * Request code that marks results from VideoPlayActivity; onActivityResult matches it to
         * credit a custom-ad view.
         */
        val VIDEO_REQUEST_CODE = 0x401
    }

    /**
     * Set only when the countdown dialog binds its layout, so it stays null until that dialog has
     * been shown once; onTick writes the remaining time into it.
     */
    private var nextTimeView: TextView? = null

    /**
     * Kept so adRewardLoad can skip opening a second countdown dialog while one is showing, and so
     * onFinish can close it.
     */
    private var messageDialog: MessageDialog? = null
    /**
     * Created in initView with the pattern "mm:ss"; formatting Date(125000) gives 02:05, the
     * minute and second part of the remaining cooldown.
     */
    private var timeFormat: SimpleDateFormat? = null

    /**
     * 激励视频广告信息
     */
    private var adEcpmInfo: MediationAdEcpmInfo? = null

    /**
     * 再看一个广告广告信息
     */
    private var secondAdEcpmInfo: MediationAdEcpmInfo? = null

    /**
     * Passed into DialogHelper.showGiftDialog and reset to false by both of its callbacks, so a
     * later adRewardLoad can show the gift dialog again.
     */
    private var rewardLoading = false
    private var tipHelper: TextSpeaker? = null
    /**
     * Epoch seconds stamped in onResume; onPause subtracts it from pauseTime to get the seconds
     * played since the last resume.
     */
    private var resumeTime: Long = 0
    private var pauseTime: Long = 0
    private var agentWeb: AgentWeb? = null
    private var countDownTimer: CountDownTimer2? = null

    private val dataBinding: FragmentGameBinding by dataBindingDelegate()

    private var gameUrl = ""
    private var adCodeId = ""
    private var gameId: Long = 0
    internal val adReward: TTAdReward by lazy { TTAdReward() }
    internal var lotteryBean = UserLotteryBean()
    /**
     * Transaction id that the first ad listener delivers together with adEcpmInfo; rewarded sends
     * it with the primary statistics entry.
     */
    private var transId = ""
    private var secondTransId = ""
    /**
     * Name passed in by the page's ad request and echoed back in adCloseCallGame, so the page can
     * tell which request was closed.
     */
    private var jsAdName = ""

    /**
     * Lets a host pause only the WebView; onPause does this itself and also reports play time.
     */
    fun pauseWeb() {
        agentWeb?.webLifeCycle?.onPause()
    }

    fun resumeWeb() {
        agentWeb?.webLifeCycle?.onResume()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_game)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Calling toString on a missing value yields the text "null" instead of failing, while
        // gameId on the next line uses !! and throws when the game info or its id is missing.
        gameUrl = sharedViewModel.gameInfo?.value?.game_url.toString()
        gameId = sharedViewModel.gameInfo?.value?.id!!
        adCodeId = sharedViewModel.gameInfo?.value?.ad_incentive_video_code_id.toString()

        // Cooldown bounds come from the user record when raffle_open is 1 and from the game info
        // otherwise; each !! throws if the chosen source lacks the value. rewardedCallBack treats
        // these bounds as minutes.
        if (UserStore.getUserInfo()?.raffle_open == 1) {
            minAdSeconds = UserStore.getUserInfo()?.star_countdown!!
            maxAdSeconds = UserStore.getUserInfo()?.over_countdown!!

            minBannerSeconds = UserStore.getUserInfo()?.star_countdown2!!
            maxBannerSeconds = UserStore.getUserInfo()?.over_countdown2!!
        } else {
            minAdSeconds = sharedViewModel.gameInfo?.value?.star_countdown!!
            maxAdSeconds = sharedViewModel.gameInfo?.value?.over_countdown!!

            minBannerSeconds = sharedViewModel.gameInfo?.value?.star_countdown2!!
            maxBannerSeconds = sharedViewModel.gameInfo?.value?.over_countdown2!!
        }

        // Fills webContainer with a match-parent WebView (-1, -1), asks the user before leaving
        // for other apps, and loads gameUrl.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(dataBinding.webContainer, LinearLayoutCompat.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
            .interceptUnkownUrl() //拦截找不到相关页面的Scheme
            .createAgentWeb()
            .ready()
            .go(gameUrl)

        // Exposes the bridge to page scripts under the name "android"; the bridge is given the
        // context, the AgentWeb instance and this fragment.
        agentWeb?.jsInterfaceHolder?.addJavaObject("android", GameJsBridge(context, agentWeb!!, this@GameFragment, null, false))
        timeFormat = SimpleDateFormat("mm:ss")

        // The banner-time response is passed to NextTimeHandler whether or not it succeeded; a
        // failure is only logged.
        DataRepository.instance.getBannerList(
            stringCallback {
                onResult {
                    NextTimeHandler(this@GameFragment)(it)
                    if (!it.isSuccess) {
                        LogUtils.iTag("phh", "获取banner时间失败")
                    }
                }
            }
        )

        tipHelper = TextSpeaker.getInstance(context)
        // A blacklisted device only sees a warning; any other device has its token uploaded for
        // the risk check.
        if (PrivacySettings.isBlackListed()) {
            PopTip.show("检测到您设备存在风险，请退出重试")
        } else {
            checkRisked()
        }
    }

    /**
     * Makes the same request as requestUserLotteryStatistics but hands the answer to
     * NoAdUserLotteryHandler; loadRewardAd uses it when no ad became ready during its wait. Does
     * nothing when the user is logged out.
     */
    private fun noAdUserLotteryStatistics() {
        if (!UserStore.isLoggedIn()) {
            return
        }
        DataRepository.instance.getNoticeList(
            stringCallback { onResult(NoAdUserLotteryHandler(this@GameFragment)) }
        )
    }

    /**
     * 检测设备是否存在风险
     */
    private fun checkRisked() {
        // The token is read and uploaded through MainThread2.runAsync, and the response goes to
        // CheckRiskedCallback.
        MainThread2.runAsync {
            DataRepository.instance.uploadDeviceToken(
                SecurityDevice.getInstance().deviceToken.token, getNetworkStatus(),
                stringCallback(requestCallback = CheckRiskedCallback(this@GameFragment))
            )
        }
    }

    /**
     * js调用激励视频
     */
    fun adRewardLoad(jsAdName: String) {
        // Checks run in order: blacklisted device, then the daily limit (bannerShown, set when
        // available_num reaches 0), then the cooldown. The gift dialog appears only when all three
        // pass.
        if (PrivacySettings.isBlackListed()) {
            PopTip.show("检测到您设备存在风险，请退出重试")
            return
        }
        if (bannerShown) {
            showHintDialog(getString(R.string.today_lucky_hint))
            return
        }

        this.jsAdName = jsAdName
        // startTime is the epoch millisecond from which the next reward is allowed.
        // rewardedCallBack sets it and onFinish resets it to 0, so a future value means the
        // cooldown is still running.
        if (startTime > System.currentTimeMillis()) {
            if (messageDialog != null && messageDialog?.isShow == true) {
                return
            }
            messageDialog = MessageDialog.show(
                getString(R.string.sweet_hint),
                "",
                getString(R.string.ok)
            ).setCustomView(object : OnBindView<MessageDialog>(R.layout.dialog_next_time) {
                override fun onBind(dialog: MessageDialog?, v: View?) {
                    // Tells the page that a message was shown, as showHintDialog does on OK.
                    agentWeb?.jsAccessEntrace?.quickCallJs("returnMessage", "1")
                    nextTimeView = v?.findViewById(R.id.next_time)
                    // Remaining cooldown: for example, a startTime of 1000150000 minus a current
                    // time of 1000000000 gives 150000 ms, shown as 02:30.
                    lastTime = startTime - System.currentTimeMillis()
                    // Any earlier timer is stopped first so that two timers never tick into the
                    // same view.
                    if (countDownTimer != null) {
                        countDownTimer?.stop()
                        countDownTimer = null
                    }
                    countDownTimer = CountDownTimer2(lastTime, 1000L)
                    setupCountDownListener()
                    countDownTimer?.start()
                }
            })
        } else {
            // showGiftDialog receives the current flag and its return value is stored. Confirming
            // loads the ad and uploads app info; cancelling only clears the flag.
            rewardLoading = DialogHelper.showGiftDialog(requireActivity(), rewardLoading, {
                loadRewardAd()
                UserDeviceInfo.asyncUploadLuckyAppInfo(context)
                rewardLoading = false
            }) {
                rewardLoading = false
            }
        }
    }

    /**
     * Sends the stored user id to getUserByName and lets BanUserCallback handle the answer;
     * nothing is sent when no user info is stored.
     */
    fun banUser() {
        UserStore.getUserInfo()?.user_id?.let { userId ->
            DataRepository.instance.getUserByName(
                userId.toString(),
                stringCallback(requestCallback = BanUserCallback)
            )
        }
    }

    fun syncTokenToGame() {
        // Pushes the current token into the page through its tokenCallGame function.
        agentWeb?.jsAccessEntrace?.quickCallJs("tokenCallGame", UserStore.getToken())
    }

    fun showHintDialog(hint: String) {
        MessageDialog.show(getString(R.string.sweet_hint), hint, getString(R.string.ok))
            .setOkButtonClickListener { _, _ ->
                agentWeb?.jsAccessEntrace?.quickCallJs("returnMessage", "1")
                false
            }
    }

    /**
     * 显示或隐藏banner
     */
    fun toggleBanner(isShowBanner: Boolean) {
        // The banner is either shown in bannerView or destroyed.
        if (isShowBanner) {
            val view = dataBinding.bannerView
            showAdBanner(view)
        } else {
            adBanner.destroy()
        }
    }

    fun onExitLogin() {
        DialogHelper.showConfirmDialog(
            this,
            "退出登录",
            "确认退出登录吗？",
            cancel = "取消",
            ensure = "确认"
        ) {
            UserStore.clearUser()

            // If either WeChat setting is empty the user goes to MainActivity, otherwise to
            // WxLoginActivity. The flags start a fresh task, so Back cannot return to the cleared
            // session.
            val intent: Intent =
                if (TextUtils.isEmpty(sharedViewModel.gameInfo.value?.wx_appid) || TextUtils.isEmpty(
                        sharedViewModel.gameInfo.value?.wx_secert
                    )
                ) {
                    Intent(requireActivity(), MainActivity::class.java)
                } else {
                    Intent(requireActivity(), WxLoginActivity::class.java)
                }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            requireActivity().finish()
            true
        }
    }

    /**
     * Deleting the account needs two confirmations. The second dialog opens 1000 ms after the
     * first is accepted, and only its OK calls destroyUser.
     */
    fun onDestoryUser() {
        MessageDialog.show(
            getString(R.string.sweet_hint),
            getString(R.string.destory_user_hint1),
            getString(R.string.ok),
            getString(R.string.cancel)
        ).setOkButtonClickListener { _, _ ->
            postDelayed({
                MessageDialog.show(
                    getString(R.string.sweet_hint),
                    getString(R.string.destory_user_hint2),
                    getString(R.string.ok),
                    getString(R.string.cancel)
                ).setOkButtonClickListener { _, _ ->
                    DataRepository.instance.destroyUser(stringCallback(requestCallback = LogoutCallback(this@GameFragment)))
                    false
                }
            }, 1000L)
            false
        }
    }

    /**
     * Runs only when rewarded ads are enabled and the device is not blacklisted. The first
     * listener keeps the ad's eCPM info and transaction id for rewarded, and the second keeps
     * those of the watch-again ad. Both reward callbacks call rewarded(false, false), so the
     * credit goes through getDetailByAes. The method ends by preloading an ad.
     */
    internal fun adRewardInit() {
        if (GmAdConfig.isRewardEnabled) {
            if (!PrivacySettings.isBlackListed()) {
                adReward.initRewardVideoListener()
                adReward.initListener(
                    { adEcmInfo, trans_id ->
                        adEcpmInfo = adEcmInfo
                        transId = trans_id

                        EventTracker.reportGiftCoin(context)
                    },
                    {
                        rewarded(false, false)
                    }
                )
                adReward.initAgainListener(
                    { adEcmInfo, trans_id ->
                        secondAdEcpmInfo = adEcmInfo
                        secondTransId = trans_id
                    },
                    {
                        rewarded(false, false)
                    }
                )
                adReward.loadAd(requireActivity())
            }
        }
    }

    fun openGameList() {
        val intent = Intent(requireActivity(), GameListActivity::class.java)
        startActivity(intent)
    }

    /**
     * Preloads the next ad before answering the page, then sends jsAdName and the coin amount as
     * JSON to adCloseCallGame.
     */
    fun notifyAdClosed(coin: String) {
        // 加载下一个激励视频
        adReward.loadAd(requireActivity())
        val androidJsBean = AndroidJsBean(jsAdName, coin)
        val gson = Gson()
        agentWeb?.jsAccessEntrace?.quickCallJs("adCloseCallGame", gson.toJson(androidJsBean))
    }

    /**
     * When no ad is ready, loads one and waits 3000 ms behind a wait dialog; if the ad is still
     * not ready after that, the no-ad lottery path is used instead.
     */
    fun loadRewardAd() {
        if (!adReward.isAdReady()) {
            WaitDialog.show("加载中~")
            adReward.loadAd(requireActivity())
            postDelayed({
                WaitDialog.dismiss()
                if (adReward.isAdReady()) {
                    requestUserLotteryStatistics()
                } else {
                    noAdUserLotteryStatistics()
                }
            }, 3000)
        } else {
            requestUserLotteryStatistics()
        }
    }

    /**
     * Requires a logged-in user; the notice-list response goes to UserLotteryHandler.
     */
    private fun requestUserLotteryStatistics() {
        if (!UserStore.isLoggedIn()) {
            return
        }
        DataRepository.instance.getNoticeList(
            stringCallback { onResult(UserLotteryHandler(this@GameFragment)) }
        )
    }

    /**
     * Home data always goes to LuckyNumHandler. On failure the server message is also shown, or a
     * fallback text when msg is null.
     */
    internal fun requestUserLotteryStatisticsNum() {
        DataRepository.instance.getHomeData(
            stringCallback {
                onResult {
                    LuckyNumHandler(this@GameFragment)(it)
                    if (!it.isSuccess) {
                        PopTip.show(it.msg ?: "哎呀！出错了！")
                    }
                }
            }
        )
    }

    /**
     * notGroMoreAd picks both the fallback eCPM and the endpoint. isCustomeAd picks whether the
     * entry is built from lotteryBean.adver, the custom video opened by openVideoPlay, or from
     * adEcpmInfo.
     */
    internal fun rewarded(notGroMoreAd: Boolean, isCustomeAd: Boolean) {
        val networkStatus = getNetworkStatus()
        val raffleStatisticsBeans = mutableListOf<RaffleStatisticsBean>()
        // Used only by the non-custom entry. With no ad info it falls back to a fixed value:
        // rewarded(true, false) records 30000.0 and rewarded(false, false) records 35000.0.
        val ecpm = adEcpmInfo?.ecpm?.toDouble() ?: if (notGroMoreAd) 30000.0 else 35000.0
        raffleStatisticsBeans.add(
            if (isCustomeAd) {
                RaffleStatisticsBean(
                    lotteryBean.lottery_key,
                    lotteryBean.lottery_name,
                    "1",
                    lotteryBean.ad_network_platform_name ?: "",
                    lotteryBean.adver?.ad_network_rit_id ?: "",
                    lotteryBean.adver?.request_id ?: "",
                    lotteryBean.adver?.req_bidding_type ?: 0,
                    lotteryBean.adver?.pre_ecpm ?: 35000.0,
                    networkStatus,
                    lotteryBean.lottery_code,
                    lotteryBean.ad_network_platform_name,
                    lotteryBean.adver?.trans_id ?: "",
                    ""
                )
            } else {
                RaffleStatisticsBean(
                    lotteryBean.lottery_key,
                    lotteryBean.lottery_name,
                    "1",
                    adEcpmInfo?.sdkName ?: "",
                    adEcpmInfo?.slotId ?: "",
                    adEcpmInfo?.requestId ?: "",
                    adEcpmInfo?.reqBiddingType ?: 0,
                    ecpm,
                    networkStatus,
                    lotteryBean.lottery_code,
                    adEcpmInfo?.sdkName ?: "",
                    transId,
                    ""
                )
            }
        )

        // A second entry is added only when the watch-again ad reported its info, so one post
        // carries one or two entries.
        if (secondAdEcpmInfo != null) {
            raffleStatisticsBeans.add(
                RaffleStatisticsBean(
                    lotteryBean.lottery_key,
                    lotteryBean.lottery_name,
                    "1",
                    secondAdEcpmInfo?.sdkName ?: "",
                    secondAdEcpmInfo?.slotId ?: "",
                    secondAdEcpmInfo?.requestId ?: "",
                    secondAdEcpmInfo?.reqBiddingType ?: 0,
                    secondAdEcpmInfo?.ecpm?.toDouble() ?: 35000.0,
                    networkStatus,
                    lotteryBean.lottery_code,
                    secondAdEcpmInfo?.sdkName ?: "",
                    secondTransId,
                    ""
                )
            )
        }
        // The list is serialized to JSON, AES-encrypted, wrapped in UserStatisticsAesBean and
        // serialized again; the endpoint receives only that outer JSON.
        val aesData =
            AesUtils.aesEncrypt(JsonUtils.toJSONString(raffleStatisticsBeans), "AES_KEY_16_BYTES")
        val userStatisticsAesBean = UserStatisticsAesBean(aesData)
        val aes = JsonUtils.toJSONString(userStatisticsAesBean)

        // Normal and custom ads go to getDetailByAes and are handled by rewardedCallBack; a
        // notGroMoreAd post goes to reportNetwork with the network status and is answered by
        // RewardedResponseHandler1.
        if (!notGroMoreAd) {
            DataRepository.instance.getDetailByAes(
                aes,
                stringCallback {
                    onResult {
                        rewardedCallBack(it)
                    }
                }
            )
        } else {
            DataRepository.instance.reportNetwork(
                aes,
                networkStatus,
                stringCallback { onResult(RewardedResponseHandler1(this@GameFragment)) }
            )
        }
    }

    /**
     * Parses the server answer, stores the remaining tries, schedules the next cooldown, announces
     * and shows the coins, and then clears both ad info fields.
     */
    internal fun rewardedCallBack(resultResponse: ResultResponse) {
        if (resultResponse.isSuccess) {
            val userStaticsResultBean: UserStatisticsResultBean? = resultResponse.data?.let {
                try {
                    GsonFactory.getGson().fromJson<UserStatisticsResultBean>(
                        it,
                        object : TypeToken<UserStatisticsResultBean>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // A missing or unparseable body ends here with a non-cancelable message; this return
            // also skips the ad-info reset at the end of the method.
            if (userStaticsResultBean == null) {
                MessageDialog.show(
                    getString(R.string.sweet_hint),
                    "奖励发放失败,(raffleStatistics2/raffleStatisticsFail2)接口返回数据异常。",
                    getString(R.string.ok)
                ).setCancelable(false)
                return
            }

            // Zero remaining tries sets bannerShown, which makes adRewardLoad show the daily-limit
            // hint.
            if (userStaticsResultBean.available_num == 0) {
                bannerShown = true
            }

            retryCount = userStaticsResultBean.available_num
            // 下次可领取前的随机等待时间（分钟区间换算为毫秒）
            if (TextUtils.equals(adEcpmInfo?.sdkName, "pangle")) {
                val timeRange = minAdSeconds.toInt() * 60 * 1000..maxAdSeconds.toInt() * 60 * 1000
                // shuffled().first() picks one value at random; for example, bounds of 2 and 5
                // give the range 120000..300000 ms, and lastTime can be anywhere in it.
                lastTime = timeRange.shuffled().first().toLong()
            } else {
                val timeRange =
                    minBannerSeconds.toInt() * 60 * 1000..maxBannerSeconds.toInt() * 60 * 1000
                lastTime = timeRange.shuffled().first().toLong()
            }
            // startTime becomes the absolute time that adRewardLoad compares against, and it is
            // also sent to fetchNextTime.
            startTime = System.currentTimeMillis() + lastTime
            DataRepository.instance.fetchNextTime(
                startTime,
                stringCallback(requestCallback = RewardedCallBackHandler)
            )

            // A positive price is spoken, tracked and shown; otherwise a fixed 0.01 is shown and
            // passed on to the page.
            if (userStaticsResultBean.price > 0.0) {
                tipHelper?.speak("恭喜你获得${userStaticsResultBean.price}个金币")
                EventTracker.reportCoinChange(coinNum = userStaticsResultBean.price.toInt())
                // 横屏游戏打开的是dialog
                val isLandscape = sharedViewModel.gameInfo?.value?.is_landscape == 1
                if (isLandscape) {
                    MessageDialog.show(
                        getString(R.string.sweet_hint),
                        "恭喜你获得金币" + userStaticsResultBean.price,
                        getString(R.string.know)
                    ).setOkButtonClickListener { dialog, _ ->
                        notifyAdClosed(userStaticsResultBean.price.toString())
                        dialog.dismiss()
                        return@setOkButtonClickListener true
                    }.setCancelable(false)
                } else {
                    DialogHelper.showCoinDialog(
                        requireActivity(), "恭喜你获得金币" + userStaticsResultBean.price
                    ) {
                        notifyAdClosed(userStaticsResultBean.price.toString())
                        true
                    }
                }
            } else {
                tipHelper?.speak("恭喜你获得0.01个金币")
                val isLandscape = sharedViewModel.gameInfo?.value?.is_landscape == 1
                if (isLandscape) {
                    MessageDialog.show(
                        getString(R.string.sweet_hint),
                        "恭喜你获得金币0.01",
                        getString(R.string.know)
                    ).setOkButtonClickListener { dialog, _ ->
                        dialog.dismiss()
                        notifyAdClosed("0.01")
                        return@setOkButtonClickListener true
                    }.setCancelable(false)
                } else {
                    DialogHelper.showCoinDialog(
                        requireActivity(), "恭喜你获得金币0.01"
                    ) {
                        notifyAdClosed("0.01")
                        true
                    }
                }
            }
            if (userStaticsResultBean.game_addiction_enable == 1) {
                LogUtils.iTag("phh", "激励视频是否达标：${userStaticsResultBean.game_addiction_enable}")
                val gameTime = JSONObject()
                runCatching {
                    gameTime.put("game_addiction_user_info", UserStore.getUserInfo()?.username)
                }
            }
        } else {
            // On failure the server code and message are shown, and no cooldown is set.
            PopTip.show("网络开小差了，金币不见了。 Error: ${resultResponse.code},Info: ${resultResponse.msg}")
        }

        adEcpmInfo = null
        secondAdEcpmInfo = null
    }

    /**
     * onTick refreshes the remaining tries and time. onFinish closes the dialog, clears startTime
     * so the next adRewardLoad shows the gift dialog, and preloads an ad when none is ready.
     */
    private fun setupCountDownListener() {
        countDownTimer?.setOnCountDownTimerListener(object : CountDownListener {
            override fun onTick(millisUntilFinished: Long) {
                nextTimeView?.let {
                    it.text =
                        "剩余福利: ${retryCount}次\n福利倒计时: ${timeFormat?.format(Date(millisUntilFinished))}"
                }
            }

            override fun onFinish() {
                messageDialog?.dismiss()
                startTime = 0
                if (!adReward.isAdReady()) {
                    adReward.loadAd(requireActivity())
                }
            }

            override fun onCancel() {}

        })
    }

    /**
     * Passes the custom ad's URLs and tip to VideoPlayActivity; its result is credited in
     * onActivityResult.
     */
    internal fun openVideoPlay() {

        val bundle = Bundle()
        val intent = Intent(context, VideoPlayActivity::class.java)
        bundle.putString("play_url", lotteryBean.adver?.play_url)
        bundle.putString("click_url", lotteryBean.adver?.click_url)
        bundle.putString("tip", lotteryBean.adver?.tip)
        intent.putExtras(bundle)
        startActivityForResult(intent, VIDEO_REQUEST_CODE)

    }

    fun onFirstShow() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Whatever resultCode the video activity returns, the custom ad is credited through
        // rewarded(false, true).
        if (requestCode == VIDEO_REQUEST_CODE) {
            rewarded(false, true)
        }
    }

    /**
     * Stops the WebView, the countdown, the speech helper and the ad loader so that none of them
     * outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        agentWeb?.webLifeCycle?.onDestroy()
        countDownTimer?.stop()
        tipHelper?.release()
        adReward.release()
    }

    override fun onPause() {
        super.onPause()
        agentWeb?.webLifeCycle?.onPause()
        // Time is kept in epoch seconds: a resumeTime of 1000 and a pauseTime of 1090 report a
        // play time of "90" along with the pause stamp, encrypted the same way as rewarded's
        // statistics.
        pauseTime = System.currentTimeMillis() / 1000
        val gameTimeInfoBean = GameTimeInfoBean((pauseTime - resumeTime).toString(), pauseTime.toString())
        val aesDataGameTime =
            AesUtils.aesEncrypt(JsonUtils.toJSONString(gameTimeInfoBean), "AES_KEY_16_BYTES")
        val aesBean = AesBean(aesDataGameTime)
        val aes = JsonUtils.toJSONString(aesBean)
        DataRepository.instance.reportTime(aes, stringCallback(requestCallback = OnPauseCallback))
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
        // Starts the play-time interval that the next onPause reports.
        resumeTime = System.currentTimeMillis() / 1000
    }
}
