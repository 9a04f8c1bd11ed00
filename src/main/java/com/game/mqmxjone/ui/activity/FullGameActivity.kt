/*
 * Hosts a web game full-screen in an AgentWeb view and runs the rewarded-video flow that the page
 * starts through the injected "android" bridge. readArguments copies the orientation, URL, ad code
 * and cooldown bounds from the shared view model or the stored user. initView builds the web view
 * and starts the startup checks. showJsAd then either shows a cooldown dialog or asks for an ad,
 * and the ad listeners save each ad's ecpm and transaction id. rewarded encrypts those into a
 * statistics upload, and rewardedCallBack parses the reply, sets the next cooldown deadline and
 * reports the coins back to the page. The ecpm fields are shared between the listeners and
 * rewarded, and are cleared only at the end of rewardedCallBack.
 */
package com.game.mqmxjone.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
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
import com.game.mqmxjone.databinding.ActivityFullGameBinding
import com.game.mqmxjone.merge.TTAdReward
import com.game.mqmxjone.ui.base.BaseActivity
import com.game.mqmxjone.utils.DialogHelper
import com.game.mqmxjone.utils.UserDeviceInfo
import com.game.mqmxjone.utils.repository.DataRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.m3839.sdk.single.UnionFcmSDK
import com.tiamosu.databinding.delegate.activityViewBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import net.security.device.api.SecurityDevice
import org.json.JSONObject

class FullGameActivity : BaseActivity() {


    /**
     * Resolved through the view-binding delegate and returned unchanged by getBinding.
     */
    private val dataBinding by activityViewBinding<ActivityFullGameBinding>()
    private var agentWeb: AgentWeb? = null
    private var gameUrl = ""
    /**
     * Only the value 1 selects landscape in initView; every other value, including the default 0,
     * gives portrait.
     */
    private var isLandscape = 0
    private var dateFormat: SimpleDateFormat? = null
    /**
     * Set by the first ad's verify listener and read by rewarded. When it is null, rewarded uses a
     * price of 30000 or 35000 instead.
     */
    private var ecpmInfo: MediationAdEcpmInfo? = null
    /**
     * Set only by the second ad's verify listener; while it is non-null, rewarded appends a second
     * statistics record.
     */
    private var secondEcpmInfo: MediationAdEcpmInfo? = null
    private var countDownTimer: CountDownTimer2? = null
    private var messageDialog: MessageDialog? = null
    /**
     * Text view inside the cooldown dialog, rewritten on every tick of countDownTimer.
     */
    private var countdownView: TextView? = null
    private var textSpeaker: TextSpeaker? = null
    private var adShowing = false
    /**
     * Both timestamps are in whole seconds; onPause reports their difference as the length of the
     * foreground session.
     */
    private var resumeTime: Long = 0
    private var pauseTime: Long = 0
    private var gameId: Long = 0
    private var secondTransId: String = ""
    private var adTransId: String = ""
    /**
     * Ad name received from the page, echoed back unchanged in the adCloseCallGame payload.
     */
    private var currentAdName: String = ""
    private var adCodeId = ""
    /**
     * Lottery and custom-ad data; rewarded reads it for the custom-ad record and openVideoPlay
     * reads its adver URLs.
     */
    internal var userLottery:UserLotteryBean = UserLotteryBean()
    /**
     * Created on first use and kept for the activity's lifetime; onDestroy releases it.
     */
    internal val adReward by lazy {
        TTAdReward()
    }


    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_full_game)
    }

    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)
        isLandscape = sharedViewModel.gameInfo.value?.is_landscape ?: 0
        gameUrl = sharedViewModel.gameInfo.value?.game_url.toString()
        // The non-null assertion throws if game info has not been set, so this activity needs the
        // shared game info before it starts.
        gameId = sharedViewModel.gameInfo.value?.id!!
        adCodeId = sharedViewModel.gameInfo.value?.ad_incentive_video_code_id.toString()

        // When the user's raffle_open is 1 the four bounds come from the user info, otherwise from
        // the game info. Each uses !!, so a null in the chosen source throws. rewardedCallBack
        // treats the bounds as minutes.
        if (UserStore.getUserInfo()?.raffle_open==1){
            startMarginDp = UserStore.getUserInfo()?.star_countdown!!
            endMarginDp = UserStore.getUserInfo()?.over_countdown!!
            topMarginDp = UserStore.getUserInfo()?.star_countdown2!!
            bottomMarginDp = UserStore.getUserInfo()?.over_countdown2!!
        }else{
            startMarginDp = sharedViewModel.gameInfo.value?.star_countdown!!
            endMarginDp = sharedViewModel.gameInfo.value?.over_countdown!!
            topMarginDp = sharedViewModel.gameInfo.value?.star_countdown2!!
            bottomMarginDp = sharedViewModel.gameInfo.value?.over_countdown2!!
        }
    }





    override fun initView(rootView: View?) {
        super.initView(rootView)
        // 根据横竖屏配置设置屏幕方向
        requestedOrientation = if (isLandscape == 1) {
            ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        }
        // 设置全屏模式，隐藏状态栏和导航栏
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val params = window.attributes
        // Combines hiding the navigation bar with immersive mode, so the bars stay hidden until
        // the user swipes them in.
        params.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
        window.attributes = params

        // 创建AgentWeb对象，关联当前Activity，并设置WebView布局为MATCH_PARENT
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(getBinding().contentLayout, LinearLayoutCompat.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready() // 准备加载网页
            .go(gameUrl)
        // 注入名为android的JavaScript接口对象
        agentWeb?.jsInterfaceHolder?.addJavaObject(
            "android",
            GameJsBridge(this, agentWeb!!, null, this, true)
        )
        // 设置日期格式化对象
        dateFormat = SimpleDateFormat("mm:ss")
        // The banner-list reply is handed to NextTimeResultHandler together with this activity.
        DataRepository.instance.getBannerList(stringCallback {
            onResult(NextTimeResultHandler(this@FullGameActivity))
        })
        textSpeaker = TextSpeaker.getInstance(this)
        initUnionFcm()
        // checkUpdate runs 3000 ms after the view is set up, not during initView.
        postDelayed({
            checkUpdate()
        },3000)
        checkUsageAccess()
        // A blacklisted device only gets a warning tip and skips the device-token upload in
        // checkRisked.
        if (PrivacySettings.isBlackListed()){
            PopTip.show("检测到您设备存在风险，请退出重试")
        } else{
            checkRisked()
        }
    }

    /**
     * Each check calls banUser on its own, so a device matching several conditions triggers
     * banUser once per match.
     */
    fun checkBan() {
        if (AppUtils.isAppRoot()) {
            banUser()
        }
        if (DeviceUtils.isEmulator()) {
            banUser()
        }
        if (DeviceUtils.isAdbEnabled()) {
            banUser()
        }
    }

    private fun checkRisked() {
        // The security-device token is read off the main thread; the upload reply goes to
        // RiskCheckCallbacks.
        MainThread2.runAsync {
            val ss: String = SecurityDevice.getInstance().deviceToken.token
            DataRepository.instance.uploadDeviceToken(
                ss, getWifiState(), stringCallback(requestCallback = RiskCheckCallbacks(this))
            )
        }
    }


    /**
     * Runs only when rewards are enabled and the device is not blacklisted. Both close listeners
     * call rewarded(false, false), so closing either ad submits statistics with whatever ecpm data
     * the verify listeners have stored by then.
     */
    internal fun adRewardInit(){
        if (GmAdConfig.isRewardEnabled&&!PrivacySettings.isBlackListed()){
            adReward.initRewardVideoListener()
            adReward.initListener(
                verifyListener = { adEcmInfo, trans_id ->
                    ecpmInfo = adEcmInfo
                    adTransId = trans_id
                    EventTracker.reportGiftCoin(this)
                },
                closeListener = {
                    rewarded(false,false)
                })
            adReward.initAgainListener(
                verifyListener = { adEcmInfo, trans_id ->
                    secondEcpmInfo = adEcmInfo
                    secondTransId = trans_id
                },
                closeListener = {
                    rewarded(false,false)
                })

           // Preloads an ad so the first showJsAd can usually skip the 3-second wait in
           // requestRewardAd.
           adReward.loadAd(this)
        }
    }

    private fun getBinding(): ActivityFullGameBinding {
        return dataBinding
    }

    /**
     * Called from the page. If stateFlag is set (no draws left), it shows the no-luck hint. If
     * lastActionTime is still in the future, it shows the cooldown dialog. Otherwise it requests
     * an ad and uploads app info.
     */
    fun showJsAd(jsAdName:String){
        if (PrivacySettings.isBlackListed()){
            PopTip.show("检测到您设备存在风险，请退出重试")
            return
        }

         if (stateFlag){
             val hintNoLucky = getString(R.string.today_lucky_hint)
             showHintDialog(hintNoLucky)
         }else{
             currentAdName = jsAdName
             if (lastActionTime > System.currentTimeMillis()){
                 // Prevents a second cooldown dialog while one is already showing.
                 if (messageDialog!=null&&messageDialog?.isShow==true){
                     return
                 }
                 messageDialog =MessageDialog.show(getString(R.string.sweet_hint), "",
                     getString(R.string.ok)).setCustomView(object : OnBindView<MessageDialog?>(R.layout.dialog_next_time) {
                     override fun onBind(dialog: MessageDialog?, v: View?) {
                         // Tells the page with returnMessage "1" as soon as the dialog binds.
                         agentWeb?.jsAccessEntrace?.quickCallJs("returnMessage", "1")
                         countdownView =  v?.findViewById<TextView>(R.id.next_time)
                         // Remaining cooldown in ms; for example, a deadline 90000 ms ahead makes
                         // a timer that runs 90000 ms and ticks every 1000 ms.
                         appOpenTime = lastActionTime - System.currentTimeMillis()
                         // 重新创建并启动倒计时
                         countDownTimer?.run {
                             // The old timer is stopped before it is replaced, so two timers never
                             // write to the same view.
                             stop()
                             countDownTimer = null
                         }

                         countDownTimer = CountDownTimer2(appOpenTime, 1000)
                         setupCountDown()
                         countDownTimer?.start()
                     }

                 })
             }else{
                 requestRewardAd()
                 UserDeviceInfo.asyncUploadLuckyAppInfo(this)
             }
         }


    }

    /**
     * Attaches the listener to the timer created just before in showJsAd, so it must be called
     * after countDownTimer is assigned.
     */
    private fun setupCountDown() {
        countDownTimer.let {
            it?.setOnCountDownTimerListener(object : CountDownListener {
                override fun onTick(millisUntilFinished: Long) {
                    countdownView?.let {
                        val formattedString =
                            "剩余福利: ${permissionState}次\n福利倒计时: ${dateFormat?.format(Date(millisUntilFinished))}"
                        it.text = formattedString
                    }

                }

                override fun onFinish() {
                    messageDialog?.dismiss()
                    // Resetting the deadline to 0 makes the next showJsAd go straight to
                    // requestRewardAd.
                    lastActionTime = 0
                    //福利到期了 本地没加载就加载
                    if (!adReward.isAdReady()){
                        adReward.loadAd(this@FullGameActivity)
                    }
                }

                override fun onCancel() {
                }
            })
        }
    }

    fun openGameList() {
        startActivity(Intent(this, GameListActivity::class.java))
    }

    /**
     * 广告已加载时直接请求抽奖数据，否则先加载广告，3秒后再检查
     */

    private fun requestRewardAd() {
        // 检查广告是否已准备好显示
        if (!adReward.isAdReady()) {
            // 显示加载对话框
            WaitDialog.show("加载中~")

            // 请求加载广告
            adReward.loadAd(this)
            // 延迟3秒后检查广告是否加载完成
            postDelayed({
                // 隐藏加载对话框
                WaitDialog.dismiss()
                // 广告已加载则请求抽奖数据，否则走无广告统计
                if (adReward.isAdReady()) {
                    // After the 3-second wait, a ready ad leads to the normal lottery request and
                    // a missing ad leads to the no-ad statistics request.
                    requestUserLotteryStatistics()
                } else {
                    noAdUserLotteryStatistics()
                }
            }, 3000) // 延迟时间为3秒
        } else {
            requestUserLotteryStatistics()
        }
    }

    /**
     * Does nothing for a logged-out user; otherwise the notice-list reply goes to
     * NoAdLotteryResultHandler.
     */
    private fun noAdUserLotteryStatistics() {
        if (!UserStore.isLoggedIn()){
            return
        }

        DataRepository.instance.getNoticeList(stringCallback {
            onResult(NoAdLotteryResultHandler(this@FullGameActivity))
        })
    }
    /**
     * The home-data reply goes to LuckyNumResultHandler; nothing in this class calls this method.
     */
    internal fun requestUserLotteryStatisticsNum() {
        DataRepository.instance.getHomeData(stringCallback {
            onResult(LuckyNumResultHandler(this@FullGameActivity))
        })
    }

    private fun showHintDialog(hintNoLucky: String) {
        MessageDialog.show(getString(R.string.sweet_hint), hintNoLucky,
            getString(R.string.ok)).setOkButtonClickListener { _, _ ->
            agentWeb?.jsAccessEntrace?.quickCallJs("returnMessage", "1")
            false
        }
    }
    /**
     * Same login guard as noAdUserLotteryStatistics, but the reply goes to
     * RequestUserLotteryStatisticsResultHandler.
     */
    private fun requestUserLotteryStatistics(){
        if (!UserStore.isLoggedIn()){
            return
        }
        DataRepository.instance.getNoticeList(stringCallback {
            onResult(RequestUserLotteryStatisticsResultHandler(this@FullGameActivity))
        })


    }

    /**
     * true loads a banner into bannerView; false destroys the current banner instead of hiding it.
     */
    fun showBanner(isShowBanner: Boolean) {
        if (isShowBanner) {
            val layout: FrameLayout = getBinding().bannerView
            loadBanner(layout)
        } else {
            adBanner.destroy()
        }
    }

    /**
     * Needs two confirmations; the second dialog opens 1000 ms after the first OK, and only the
     * second OK calls destroyUser.
     */
    fun onDestoryUser() {
        MessageDialog.show(getString(R.string.sweet_hint),
            getString(R.string.destory_user_hint1), getString(R.string.ok),
            getString(R.string.cancel)
        ).setOkButtonClickListener { _, _ ->
            postDelayed({
                MessageDialog.show(getString(R.string.sweet_hint),
                    getString(R.string.destory_user_hint2), getString(R.string.ok),
                    getString(R.string.cancel)
                ).setOkButtonClickListener { _, _ ->
                    DataRepository.instance.destroyUser(stringCallback(requestCallback = DestroyUserCallbacks(this)))
                    false
                }
            }, 1000)
            false
        }
    }

    /**
     * 提交奖励统计
     *
     * @param notGroMoreAd 为true时走无GroMore广告的上报接口
     * @param isCustomeAd 是否为自定义广告
     */
    internal fun rewarded(notGroMoreAd: Boolean, isCustomeAd: Boolean) {


        val wifiState = getWifiState()
        val statisticsList: MutableList<RaffleStatisticsBean?> = ArrayList()
        // The first ad's ecpm as a Double. When no ecpm was recorded, the price is 30000.0 for the
        // no-GroMore path and 35000.0 otherwise; for example, rewarded(false, false) with ecpmInfo
        // null gives 35000.0.
        val price = ecpmInfo?.ecpm?.toDouble() ?: if (notGroMoreAd) 30000.0 else 35000.0
        var bean:RaffleStatisticsBean? = null
        // The custom-ad record takes everything from userLottery.adver, with pre_ecpm defaulting
        // to 35000.0; ecpmInfo and adTransId are not used on this path.
        if (isCustomeAd){//自定义的进来
            bean = RaffleStatisticsBean(
                userLottery.lottery_key,
                userLottery.lottery_name,
                "1",
                userLottery.ad_network_platform_name ?: "",
                userLottery.adver?.ad_network_rit_id ?: "",
                userLottery.adver?.request_id ?: "",
                userLottery.adver?.req_bidding_type?:0,
                userLottery.adver?.pre_ecpm?:35000.0,
                wifiState,
                userLottery.lottery_code,
                userLottery.ad_network_platform_name,
                userLottery.adver?.trans_id ?: "",
                ""
            )
        }

        else bean =  RaffleStatisticsBean(
            userLottery.lottery_key,
            userLottery.lottery_name,
            "1",
            ecpmInfo?.sdkName ?: "",
            ecpmInfo?.slotId ?: "",
            ecpmInfo?.requestId ?: "",
            ecpmInfo?.reqBiddingType ?: 0,
            price,
            wifiState,
            userLottery.lottery_code,
            ecpmInfo?.sdkName ?: "",
            adTransId,
            ""
        )
        statisticsList.add(bean)

        // The list holds one record, or two when a second ad was verified; both share the same
        // lottery key, name, code and wifi state.
        secondEcpmInfo?.let {secondEcpm ->
            val bean =
                RaffleStatisticsBean(
                    userLottery.lottery_key,
                    userLottery.lottery_name,
                    "1",
                    secondEcpm.sdkName ?: "",
                    secondEcpm.slotId ?: "",
                    secondEcpm.requestId ?: "",
                    secondEcpm.reqBiddingType ?: 0,
                    secondEcpm.ecpm?.toDouble() ?: 35000.0,
                    wifiState,
                    userLottery.lottery_code,
                    secondEcpm.sdkName ?: "",
                    secondTransId, ""
                )
            statisticsList.add(bean)

        }


        // The list is serialized to JSON and encrypted with AesUtils using a fixed key literal.
        // The ciphertext is then wrapped in UserStatisticsAesBean and serialized again as the
        // request body.
        val aes = AesUtils.aesEncrypt(
            com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils.toJSONString(statisticsList), "YOUR_AES_KEY_16B"
        )
        val statisticsJson = com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils.toJSONString(UserStatisticsAesBean(aes))
        // The GroMore path posts to getDetailByAes and the no-GroMore path posts to reportNetwork
        // with the wifi state; both replies go to RewardedResultHandler.
        if (!notGroMoreAd){
            DataRepository.instance
                .getDetailByAes(statisticsJson, stringCallback {
                    onResult(RewardedResultHandler(this@FullGameActivity))
                })
        }else{
            DataRepository.instance
                .reportNetwork(statisticsJson, wifiState, stringCallback {
                    onResult(RewardedResultHandler(this@FullGameActivity))
                })
        }
    }

    /**
     * Parses the reward reply and sets the next cooldown deadline. It then speaks and shows the
     * coin result and tells the page through notifyAdClosed.
     */
    internal fun rewardedCallBack(it: ResultResponse) {
        // 检查请求是否成功
        if (it.isSuccess) {
            // 解析服务器返回的奖励信息
            val result = it.data?.let { data ->
                try {
                    // A reply body that Gson cannot parse is logged and treated as null, which
                    // leads to the error dialog below.
                    GsonFactory.getGson().fromJson<UserStatisticsResultBean>(
                        data,
                        object : TypeToken<UserStatisticsResultBean>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            if (result == null) {
                MessageDialog.show(
                    getString(R.string.sweet_hint),
                    "奖励发放失败,(raffleStatistics2/raffleStatisticsFail2)接口返回数据异常。",
                    getString(R.string.ok)
                ).setCancelable(false)
                return
            }

            // Zero draws left sets stateFlag, so later showJsAd calls show the no-luck hint;
            // permissionState feeds the countdown text.
            if (result.available_num == 0){
                stateFlag = true
            }
                permissionState = result.available_num

            //修改启动时间
            if (TextUtils.equals(ecpmInfo?.sdkName,"pangle")){
               // A pangle ad uses the star/over bounds and any other ad uses the star2/over2
               // bounds. The bounds in minutes become a ms range, and a random member of that
               // range is picked; for example, bounds 2 and 5 give 120000..300000 ms. If the lower
               // bound exceeds the upper, the range is empty and first() throws
               // NoSuchElementException.
               val millis = (startMarginDp * 60 * 1000..endMarginDp * 60 * 1000).shuffled().first()

                appOpenTime = millis.toLong()
            } else{
                //间隔中随机一个时间值作为初始间隔时间
             val millis = (topMarginDp * 60 * 1000..bottomMarginDp * 60 * 1000).shuffled().first()

                appOpenTime = millis.toLong()
            }
            // lastActionTime is an absolute deadline; showJsAd compares it with the clock, and it
            // is also sent to the server through fetchNextTime.
            lastActionTime = System.currentTimeMillis() + appOpenTime


            DataRepository.instance
                .fetchNextTime(lastActionTime, stringCallback(requestCallback = RewardedCallBackCallback))

            // A positive price is spoken and reported as coins, truncated by toInt. Landscape
            // games use a non-cancelable MessageDialog and portrait games use DialogHelper's coin
            // dialog; both end in notifyAdClosed with the price text.
            if (result.price > 0) {
                textSpeaker?.speak("恭喜你获得${result.price}个金币")
                EventTracker.reportCoinChange(coinNum = result.price.toInt())

                if (sharedViewModel.gameInfo.value?.is_landscape==1){
                    showRewardHint(result.price)
                }else{
                    DialogHelper.showCoinDialog(
                        this,
                        "您的奖励正在等待您的领取"
                    ){
                        notifyAdClosed(result.price.toString())
                        true

                    }
                }
            } else {
                // A zero price still speaks and reports "0.01" to the page.
                textSpeaker?.speak("恭喜你获得0.01个金币")
                if (sharedViewModel.gameInfo.value?.is_landscape==1){
                    showRewardZeroHint()
                }else{
                    DialogHelper.showCoinDialog(
                        this,
                        "您的奖励正在等待您的领取"
                    ){
                        notifyAdClosed("0.01")
                        true
                    }
                }
            }



            if (result.game_addiction_enable == 1) {
                LogUtils.iTag("phh", "激励视频是否达标：${result.game_addiction_enable}")
                val addictionInfo = JSONObject()
                // runCatching swallows any exception from put, so a missing username does not
                // break the reward flow.
                runCatching {
                    addictionInfo.put(
                        "game_addiction_user_info",
                        UserStore.getUserInfo()?.username
                    )
                }
            }
        } else {
            // On a failed request, the server's code and message are shown in a tip.
            PopTip.show(
                "网络开小差了，金币不见了。 Error: ${it.code},Info: ${it.msg}"
            )
        }

        // Both ecpm records are cleared after success and after a failed request, so the next ad's
        // statistics do not reuse them.
        this.ecpmInfo = null
        secondEcpmInfo = null
    }

    fun onExitLogin() {
        DialogHelper.showConfirmDialog(this@FullGameActivity,"退出登录","确认退出登录吗？","取消","确认") {
            UserStore.clearUser()
            // WxLoginActivity is used only when both wx_appid and wx_secert are non-empty;
            // otherwise MainActivity is used. The task-clearing flags drop the whole back stack.
            val intent: Intent = if (TextUtils.isEmpty(sharedViewModel.gameInfo.value?.wx_appid)||
                TextUtils.isEmpty(sharedViewModel.gameInfo.value?.wx_secert)) {
                Intent(this@FullGameActivity, MainActivity::class.java)
            } else {
                Intent(this@FullGameActivity, WxLoginActivity::class.java)
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
            true
        }

    }

    fun notifyToken() {
        // Pushes the current token to the page through its tokenCallGame function.
        agentWeb?.jsAccessEntrace?.quickCallJs("tokenCallGame", UserStore.getToken())
    }

    private fun notifyAdClosed(coinCount: String) {
        // 关闭广告时缓存新的广告
        adReward.loadAd(this@FullGameActivity)
        // Preloads the next ad before telling the page, then sends currentAdName and the coin text
        // as JSON to adCloseCallGame.
        val androidJsBean = AndroidJsBean(currentAdName, coinCount)
        val gson = Gson()
        agentWeb?.jsAccessEntrace?.quickCallJs(
            "adCloseCallGame",
            gson.toJson(androidJsBean)
        )
    }


    //横屏时提示领取奖励
    private fun showRewardHint(price: Double) {
        // Not cancelable, so only the OK button closes it, and that button is the only way to
        // reach notifyAdClosed.
        MessageDialog.show(getString(R.string.sweet_hint),
            "您的奖励正在等待您的领取", getString(R.string.know)
        ).setOkButtonClickListener { dialog, _ ->
            notifyAdClosed(price.toString())
            dialog.dismiss()
            true
        }.setCancelable(false)
    }
    //点击提交奖励结果 0.01
    private fun showRewardZeroHint() {
        MessageDialog.show(getString(R.string.sweet_hint),
            "您的奖励正在等待您的领取", getString(R.string.know)
        ).setOkButtonClickListener { dialog, _ ->
            dialog.dismiss()
            notifyAdClosed("0.01")
            true
        }.setCancelable(false)
    }

    //打开视频播放页
    internal fun openVideoPlay() {
        // Passes the custom ad's play URL, click URL and tip; the return arrives in
        // onActivityResult under requestCodeOther.
        val bundle = Bundle()
        val iGame = Intent(this, VideoPlayActivity::class.java)
        bundle.putString("play_url", userLottery.adver?.play_url)
        bundle.putString("click_url", userLottery.adver?.click_url)
        bundle.putString("tip", userLottery.adver?.tip)
        iGame.putExtras(bundle)
        startActivityForResult(iGame, requestCodeOther)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Returning from the usage-access settings screen re-runs checkPermissions.
            requestCodeUsageAccess -> {
                checkPermissions()
            }
            // Statistics are submitted whatever resultCode the video page returns.
            requestCodeOther -> {
                // 从视频播放页返回时提交奖励统计
                rewarded(false,true)
            }
        }
    }

    override fun onBackPressed() {
        // Back never finishes directly: only exit_game_ok finishes the activity, and the other two
        // buttons just dismiss the dialog.
        CustomDialog.build().setCustomView(object : OnBindView<CustomDialog?>(R.layout.layout_exit_game) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                //x关闭按钮
                v?.findViewById<Button>(R.id.exit_game_close)?.setOnClickListener { view: View? ->
                    dialog?.dismiss()
                }
                //关闭
                v?.findViewById<Button>(R.id.exit_game_cancel)?.setOnClickListener { view: View? ->
                    dialog?.dismiss()
                }
                //退出游戏
                v?.findViewById<Button>(R.id.exit_game_ok)?.setOnClickListener { view: View? -> finish() }
            }
        }).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner, web view, countdown timer, speech engine, reward ad and UnionFcmSDK
        // when the activity goes away.
        adBanner.destroy()
        agentWeb?.webLifeCycle?.onDestroy()
        countDownTimer?.stop()
        textSpeaker?.release()
        adReward.release()
        UnionFcmSDK.releaseSDK()
    }

    /**
     * Lets code outside the lifecycle callbacks pause or resume the web view without pausing the
     * activity.
     */
    fun onPauseWeb() {
        agentWeb?.webLifeCycle?.onPause()
    }

    fun onResumeWeb() {
        agentWeb?.webLifeCycle?.onResume()
    }


    override fun onPause() {
        super.onPause()
        agentWeb?.webLifeCycle?.onPause()
        // The session length is pauseTime minus resumeTime in seconds; for example, resumed at
        // 1000 and paused at 1150 reports "150". The bean is encrypted and wrapped the same way as
        // in rewarded.
        pauseTime = System.currentTimeMillis() / 1000
        val gameTimeInfoBean =
            GameTimeInfoBean((pauseTime - resumeTime).toString() + "", pauseTime.toString() + "")
        val aes = AesUtils.aesEncrypt(
            com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils.toJSONString(gameTimeInfoBean), "YOUR_AES_KEY_16B"
        )
        DataRepository.instance.reportTime(
            com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils.toJSONString(AesBean(aes)),
            stringCallback(requestCallback = OnPauseCallbacks)
        )

    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
        // Marks the start of each foreground session, which onPause reads back.
        resumeTime = System.currentTimeMillis() / 1000
    }

}
