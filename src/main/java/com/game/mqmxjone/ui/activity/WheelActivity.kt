/*
 * Runs a prize-wheel screen where each spin is gated by a daily chance count, a cooldown timer
 * and, while spinReady is false, a rewarded video ad. initView parses the prize list from gameInfo
 * and builds the wheel. It then takes the cooldown bounds from either the stored user info or
 * gameInfo, and requests the remaining spin count and the ads. A tap on the wheel's go image runs
 * the click-rhythm check, then either checkRisk or the ad-ready path leading to
 * requestUserLotteryStatistics or statisticalRaffle. Ad listeners store eCPM info and transaction
 * ids, which rewarded packs into encrypted statistics; rewardedCallBack then updates the count,
 * restarts the cooldown and shows the coin dialog.
 */
package com.game.mqmxjone.ui.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.lazyViewModel
import com.tornebex.common.ext.stringCallback
import com.tornebex.common.ext.loadImage
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.commonsdk.biz.proguard.adsdk.GmAdConfig
import com.bytedance.sdk.commonsdk.biz.proguard.countdown.CountDownListener
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesUtils
import com.bytedance.sdk.commonsdk.biz.proguard.device2.PeriodicTaskScheduler
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.CheckFrequency
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.EventTracker
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.PrivacySettings
import com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo.TextSpeaker
import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonUtils
import com.bytedance.sdk.commonsdk.biz.proguard.thread.MainThread2
import com.bytedance.sdk.commonsdk.biz.proguard.timer.CountDownTimer2
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.view.clickWithDelay
import com.bytedance.sdk.commonsdk.biz.proguard.lifecycle.observe
import com.bytedance.sdk.commonsdk.biz.proguard.callback2.ViewCallback
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.RaffleStatisticsBean
import com.game.mqmxjone.bean.RewardBean
import com.game.mqmxjone.bean.UserLotteryBean
import com.game.mqmxjone.bean.UserStatisticsAesBean
import com.game.mqmxjone.bean.UserStatisticsResultBean
import com.game.mqmxjone.databinding.ActivityWheelBinding
import com.game.mqmxjone.domain.request.WheelViewModel
import com.game.mqmxjone.info.GameInfo
import com.game.mqmxjone.merge.TTAdInsert
import com.game.mqmxjone.merge.TTAdReward
import com.game.mqmxjone.ui.base.BaseActivity
import com.game.mqmxjone.ui.view.WheelSurfView
import com.game.mqmxjone.utils.DialogHelper
import com.game.mqmxjone.utils.UserDeviceInfo
import com.game.mqmxjone.utils.repository.DataRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.activityViewBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory
import net.security.device.api.SecurityDevice
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Fields marked internal are read and changed by the callback objects built with this activity,
 * such as RotateEndCallback and CheckRiskCallback.
 */
class WheelActivity : BaseActivity() {
    /**
     * Chooses the tap path: true sends a tap to checkRisk, false goes through the rewarded-ad
     * path; it is read again when the wheel reports a status change, to decide whether checkRisked
     * runs.
     */
    internal var spinReady: Boolean = true
    private var rewardList: MutableList<RewardBean> = ArrayList()
    /**
     * In-flight guard for requestUserLotteryStatistics: set before its request and cleared in the
     * wheel's onStatusChanged.
     */
    internal var isRequestingStatistics: Boolean = false
    /**
     * Counted up by the third listener given to adReward.initListener; shouldShowAd reads it.
     */
    private var spinCount = 0
    internal var countDownTimer: CountDownTimer2? = null
    private var periodicTask: PeriodicTaskScheduler? = null
    internal var delayMillis = 0

    internal val dataBinding: ActivityWheelBinding by activityViewBinding()

    internal val wheelViewModel: WheelViewModel by lazyViewModel()

    private var gameInfo: GameInfo? = null
    /**
     * Starts as an empty bean; its fields fill the statistics beans in rewarded and the extras in
     * openVideoPage.
     */
    internal var userLottery: UserLotteryBean = UserLotteryBean()

    /**
     * Both eCPM infos are filled by the ad listeners and consumed, then cleared, by rewarded.
     */
    private var rewardEcpmInfo: MediationAdEcpmInfo? = null
    private var interstitialEcpmInfo: MediationAdEcpmInfo? = null

    /**
     * Assigned at the end of initWheelUI and used by onTick to show the remaining milliseconds as
     * minutes and seconds.
     */
    private var timeFormat: SimpleDateFormat? = null

    private var textSpeaker: TextSpeaker? = null

    /**
     * State for checkRapidClick: time of the previous tap, the gap before it, and how many gaps in
     * a row matched.
     */
    private var lastClickTime = 0L
    private var lastClickInterval = 0L
    private var rapidClickCount = 0

    private var rewardTransId = ""
    private var insertTransId = ""

    internal val adReward by lazy { TTAdReward() }
    private val adInsert by lazy { TTAdInsert() }

    override fun readArguments(bundle: Bundle?) {
        // gameInfo comes from the shared view model, not the bundle; initView reads it for the
        // prize list and the cooldown bounds.
        gameInfo = sharedViewModel.gameInfo.value
    }

    override fun initData() {
    }

    override fun initEvent() {
        dataBinding.wheelBack.clickWithDelay {
            exitPage()
        }
    }

    override fun createObserver() {
        // Any banUser emission closes the screen.
        observe(wheelViewModel.banUser) {
            finish()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_wheel)
    }

    override fun initView(rootView: View?) {
        dataBinding.wheelBg.loadImage(R.drawable.icon_wheel_background_bg_2)
        // rewardList must be filled before initWheelUI, because the sector count, texts and icons
        // all come from it.
        rewardList = Gson().fromJson(
            gameInfo?.raffle_cont,
            object : TypeToken<MutableList<RewardBean>>() {}.type
        )
        initWheelUI()

        // With raffle_open equal to 1 the four cooldown bounds come from the stored user info,
        // converted with toInt; otherwise from gameInfo. luckyTime treats them as minutes.
        if (UserStore.getUserInfo()?.raffle_open == 1) {
            startMarginDp = UserStore.getUserInfo()?.star_countdown!!.toInt()
            endMarginDp = UserStore.getUserInfo()?.over_countdown!!.toInt()
            topMarginDp = UserStore.getUserInfo()?.star_countdown2!!.toInt()
            bottomMarginDp = UserStore.getUserInfo()?.over_countdown2!!.toInt()
        } else {
            startMarginDp = gameInfo?.star_countdown!!
            endMarginDp = gameInfo?.over_countdown!!
            topMarginDp = gameInfo?.star_countdown2!!
            bottomMarginDp = gameInfo?.over_countdown2!!
        }
        requestUserLotteryStatisticsNum()
        initAds()
        textSpeaker = TextSpeaker.getInstance(this)
    }

    /**
     * Does nothing unless interstitials are enabled; the full-screen listener is set up before
     * loading.
     */
    fun showInsertAd() {
        if (!GmAdConfig.isInsertEnabled) {
            return
        }
        adInsert.initFullScreenListener()
        adInsert.loadAd(this)
    }

    /**
     * Rate-limited by CheckFrequency; the token lookup and upload run through MainThread2.runAsync
     * and, unlike checkRisk, show no loading.
     */
    fun checkRisked() {
        if (CheckFrequency.isCheckAllowed()) {
            MainThread2.runAsync {
                val wifiState = getWifiState()
                val token = SecurityDevice.getInstance().getDeviceToken().token
                DataRepository.instance.uploadDeviceToken(
                    token, wifiState, stringCallback(requestCallback = CheckRiskedStringCallback(this)))
            }
        }
    }

    /**
     * Runs only when reward ads are enabled and the device is not blacklisted. The first lambda
     * stores the reward eCPM and transaction id and reports an event, the second reports through
     * rewarded(false, false), and the third counts spinCount.
     */
    fun adRewardInit() {
        if (GmAdConfig.isRewardEnabled && !PrivacySettings.isBlackListed()) {
            adReward.initRewardVideoListener()
            adReward.initListener({ adEcmInfo, trans_id ->
                rewardEcpmInfo = adEcmInfo
                rewardTransId = trans_id
                EventTracker.reportGiftCoin(this)
            }, {
                rewarded(false, false)
            }, {
                spinCount++
            })

            // The again-listener's eCPM becomes a second bean in the next rewarded report.
            adReward.initAgainListener({ adEcmInfo, trans_id ->
                interstitialEcpmInfo = adEcmInfo
                insertTransId = trans_id
            }, {
                rewarded(false, false)
            })
            adReward.loadAd(this)
        }
    }

    fun banWheelUser() {
        // Without stored user info nothing is requested; otherwise the user is looked up by id and
        // the result goes to BanWheelUserCallback.
        UserStore.getUserInfo()?.let {
            DataRepository.instance.getUserByName(
                it.user_id.toString(), stringCallback {
                    onResult(BanWheelUserCallback(this@WheelActivity))
                })
        }
    }

    fun checkRisk() {
        // Loading is shown before the token is fetched on the calling thread; CheckRiskCallback
        // handles the upload result.
        showLoading()
        val wifiState = getWifiState()
        val token = SecurityDevice.getInstance().getDeviceToken().token
        DataRepository.instance.uploadDeviceToken(
            token, wifiState, stringCallback {
                onResult(CheckRiskCallback(this@WheelActivity))
            })
    }

    // 检查是否以几乎相同的间隔重复点击
    fun checkRapidClick(currentTime: Long) {
        // Worked case with taps every 1000 ms: the first gap differs from the stored one, so the
        // count resets and 1000 is stored; the next gaps fall inside 500..1500 and count 1, 2, 3,
        // and the fourth matching gap makes 4, which exceeds 3 and calls banWheelUser. Each
        // further matching tap calls it again.
        val timeDiff = currentTime - lastClickTime

        // 检查时间间隔是否在阈值内重复
        if (timeDiff < lastClickInterval + TIME_THRESHOLD_MS &&
            timeDiff > lastClickInterval - TIME_THRESHOLD_MS) {
            rapidClickCount++
        } else {
            rapidClickCount = 0
        }

        // 重复点击次数超过阈值时封禁转盘用户
        if (rapidClickCount > RAPID_CLICK_THRESHOLD) {
            banWheelUser()
        }
        // Updated after the check so the next tap is compared with this gap.
        lastClickTime = currentTime
        lastClickInterval = timeDiff
    }

    fun initAds() {

        // All three ad kinds hang on the banner flag here; reward and interstitial also check
        // their own flags inside.
        if (GmAdConfig.isBannerEnabled) {
            adRewardInit()
            loadBannerIfAllowed(dataBinding.wheelBanner)
            showInsertAd()
        }

    }

    fun updateSpinText() {
        // Posted to the main thread so it can be called from network callbacks such as
        // rewardedCallBack.
        MainThread2.runOnMain {
            dataBinding.wheelTvLotteryNum.text = "您今天还有${permissionState}次抽奖机会"
        }
    }

    fun luckyTime() {
        val startDelay: Int
        val endDelay: Int
        // The reward ad's sdkName picks the bound pair: "pangle" uses start/end, anything else
        // top/bottom.
        if (rewardEcpmInfo?.sdkName == "pangle") {
            startDelay = startMarginDp
            endDelay = endMarginDp
        } else {
            startDelay = topMarginDp
            endDelay = bottomMarginDp
        }

        // Picks a uniform whole millisecond value between the bounds; e.g. 5 and 10 minutes give a
        // delay in 300000..600000. appOpenTime is then the moment after which onImageLoaded
        // accepts taps again.
        delayMillis = (startDelay * 60000..endDelay * 60000).shuffled().first()
        appOpenTime = System.currentTimeMillis() + delayMillis

        DataRepository.instance.fetchNextTime(
            appOpenTime, stringCallback(requestCallback = LuckyTimeStringCallback))
        // The old timer is stopped first so only one countdown writes the label; the listener must
        // be attached between creating and starting the timer.
        countDownTimer?.stop()
        countDownTimer = CountDownTimer2(delayMillis.toLong(), 1000)
        dataBinding.wheelTvLuckyTime.visibility = View.VISIBLE
        setupCountDownListener()
        countDownTimer?.start()
    }

    fun shouldShowAd(): Boolean {
        // True on 3, 6, 9 and so on; false before any count.
        return spinCount % 3 == 0 && spinCount != 0
    }

    fun requestUserLotteryStatistics() {
        // In 5 out of 100 draws the request is skipped and statisticalRaffle(true) runs, before
        // the in-flight and login checks.
        val randomNum = (1..100).shuffled().first()
        if (randomNum <= 5) {
            statisticalRaffle(true)
            return
        }
        if (isRequestingStatistics) {
            return
        }
        if (!UserStore.isLoggedIn()) {
            return
        }
        // Set before the request so a second tap while waiting returns early.
        isRequestingStatistics = true
        DataRepository.instance.getNoticeList(stringCallback {
            onResult(UserLotteryStatisticsCallback(this@WheelActivity))
        })
    }

    fun requestUserLotteryStatisticsNum() {
        // The remaining-spin count request; LuckyNumCallback handles the result.
        DataRepository.instance.getHomeData(stringCallback {
            onResult(LuckyNumCallback(this@WheelActivity))
        })
    }

    fun rewardedCallBack(bean: ResultResponse) {
        if (bean.isSuccess) {
            val data = bean.data
            // Null data and a parse failure both end as mData null, which shows a non-cancelable
            // dialog and returns, leaving the count and cooldown unchanged.
            val mData: UserStatisticsResultBean? = if (data != null) {
                try {
                    GsonFactory.getGson().fromJson<UserStatisticsResultBean>(
                        data,
                        object : TypeToken<UserStatisticsResultBean>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            if (mData == null) {
                MessageDialog.show(
                    getString(R.string.sweet_hint),
                    "奖励发放失败,(raffleStatistics2/raffleStatisticsFail2)接口返回数据异常。",
                    getString(R.string.ok)
                ).setCancelable(false)
                return
            }
            // A count of zero sets stateFlag, which makes onImageLoaded reject further taps with
            // the used-up tip.
            if (mData.available_num == 0) {
                stateFlag = true
            }
            permissionState = mData.available_num
            updateSpinText()
            // Every successful report restarts the cooldown.
            luckyTime()
            if (mData.price > 0.0) {
                textSpeaker?.speak("恭喜你获得${mData.price}个金币")
                EventTracker.reportCoinChange(coinNum = mData.price.toInt())
                // The dialog action shows the interstitial only when spinCount is a positive
                // multiple of 3, and returns true.
                DialogHelper.showCoinDialog(this, "恭喜你获得金币${mData.price}") {
                    if (shouldShowAd()) {
                        adInsert.showAd(this)
                    }
                    true
                }
            } else {
                // A price of zero or less still shows a fixed 0.01 text but reports no coin
                // change.
                textSpeaker?.speak("恭喜你获得0.01个金币")
                DialogHelper.showCoinDialog(this, "恭喜你获得金币0.01") {
                    if (shouldShowAd()) {
                        adInsert.showAd(this)
                    }
                    true
                }
            }
            if (mData.game_addiction_enable == 1) {
                LogUtils.iTag("phh", "激励视频是否达标：${mData.game_addiction_enable}")
                val json: JSONObject = JSONObject()
                runCatching {
                    json.put(
                        "game_addiction_user_info",
                        UserStore.getUserInfo()?.username
                    )
                }
            }
        } else {
            // On failure the server code and message are shown in a tip and nothing else changes.
            PopTip.show("网络开小差了，金币不见了。 Error: ${bean.code},Info: ${bean.msg}")
        }
    }

    fun rewarded(notGroMoreAd: Boolean, isCustomeAd: Boolean) {
        val wifiState = getWifiState()
        val list: ArrayList<RaffleStatisticsBean> = ArrayList()
        // The reward eCPM is used when present; otherwise 30000.0 when notGroMoreAd is true and
        // 35000.0 when false, e.g. rewarded(false, false) with no eCPM reports 35000.0.
        val price: Double = when {
            rewardEcpmInfo?.getEcpm() != null -> {
                rewardEcpmInfo!!.getEcpm().toDouble()
            }

            notGroMoreAd -> {
                30000.0
            }

            else -> {
                35000.0
            }
        }
        // For the custom ad the bean is built from userLottery.adver, with pre_ecpm defaulting to
        // 35000.0, and the computed price is not used.
        val bean: RaffleStatisticsBean = if (isCustomeAd) {
            RaffleStatisticsBean(
                userLottery.lottery_key,
                userLottery.lottery_name,
                "1",
                userLottery.ad_network_platform_name ?: "",
                userLottery.adver?.ad_network_rit_id ?: "",
                userLottery.adver?.request_id ?: "",
                userLottery.adver?.req_bidding_type ?: 0,
                userLottery.adver?.pre_ecpm ?: 35000.0,
                wifiState,
                userLottery.lottery_code,
                userLottery.ad_network_platform_name,
                userLottery.adver?.trans_id ?: "",
                ""
            )
        } else {
            RaffleStatisticsBean(
                userLottery.lottery_key,
                userLottery.lottery_name,
                "1",
                rewardEcpmInfo?.sdkName ?: "",
                rewardEcpmInfo?.slotId ?: "",
                rewardEcpmInfo?.requestId ?: "",
                rewardEcpmInfo?.getReqBiddingType() ?: 0,
                price,
                wifiState,
                userLottery.lottery_code,
                rewardEcpmInfo?.sdkName ?: "",
                rewardTransId,
                ""
            )
        }
        list.add(bean)
        // A stored interstitial eCPM adds a second bean, so the list holds one or two entries.
        if (interstitialEcpmInfo != null) {
            list.add(
                RaffleStatisticsBean(
                    userLottery.lottery_key,
                    userLottery.lottery_name,
                    "1",
                    interstitialEcpmInfo?.sdkName ?: "",
                    interstitialEcpmInfo?.slotId ?: "",
                    interstitialEcpmInfo?.requestId ?: "",
                    interstitialEcpmInfo?.getReqBiddingType() ?: 0,
                    interstitialEcpmInfo?.ecpm?.toDouble() ?: 35000.0,
                    wifiState,
                    userLottery.lottery_code,
                    interstitialEcpmInfo?.sdkName ?: "",
                    insertTransId,
                    ""
                )
            )
        }
        // The list is serialized, AES-encrypted with AesUtils.VIPARA, wrapped as params and
        // serialized again.
        val userStatisticsBean = AesUtils.aesEncrypt(JsonUtils.toJSONString(list), AesUtils.VIPARA)
        val json = JsonUtils.toJSONString(UserStatisticsAesBean(params = userStatisticsBean))
        // notGroMoreAd only picks the endpoint: getDetailByAes, or reportNetwork with the wifi
        // state; both answers go to RewardedCallback.
        if (!notGroMoreAd) {
            DataRepository.instance.getDetailByAes(json, stringCallback {
                onResult(RewardedCallback(this@WheelActivity))
            })
        } else {
            DataRepository.instance.reportNetwork(
                json, wifiState, stringCallback {
                    onResult(RewardedCallback(this@WheelActivity))
                })
        }
        // Cleared right after sending, not after the answer, so the next report cannot reuse them.
        interstitialEcpmInfo = null
        rewardEcpmInfo = null
    }

    fun setupCountDownListener() {
        countDownTimer?.setOnCountDownTimerListener(object : CountDownListener {
            override fun onTick(leftTime: Long) {
                dataBinding.wheelTvLuckyTime.text =
                    "下次抽奖时间: ${timeFormat?.format(Date(leftTime))}"
            }

            // Resetting appOpenTime lets the next tap pass the cooldown check; a reward ad that is
            // not ready yet is loaded again.
            override fun onFinish() {
                dataBinding.wheelTvLuckyTime.visibility = View.GONE
                appOpenTime = 0
                val isReady = adReward.isAdReady()
                // When the reward ad is not ready as the cooldown ends, loadAd is called here as
                // well.
                if (!isReady) {
                    adReward.loadAd(this@WheelActivity)
                }
            }

            override fun onCancel() {}
        })
    }

    /**
     * The custom ad's play and click urls and tip are passed to VideoPlayActivity; its result
     * comes back in onActivityResult.
     */
    fun openVideoPage() {
        val bundle = Bundle()
        val intent = Intent(this, VideoPlayActivity::class.java)
        bundle.putString("play_url", userLottery.adver?.play_url)
        bundle.putString("click_url", userLottery.adver?.click_url)
        bundle.putString("tip", userLottery.adver?.tip)
        intent.putExtras(bundle)
        startActivityForResult(intent, requestCodeOther)
    }

    fun statisticalRaffle(isNotGroMoreAd: Boolean) {
        // Needs a logged-in user; the request runs through runAsync and
        // WheelActivityRaffleCallback receives the flag, while device info is uploaded on every
        // call.
        if (!UserStore.isLoggedIn()) {
            return
        }
        MainThread2.runAsync {
            DataRepository.instance.getNoticeList(stringCallback(requestCallback = WheelActivityRaffleCallback(this, isNotGroMoreAd)))
        }
        UserDeviceInfo.asyncUploadLuckyAppInfo(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for requestCodeOther, whatever resultCode holds, is reported as a custom ad
        // view.
        if (requestCode == requestCodeOther) {
            rewarded(notGroMoreAd = false, isCustomeAd = true)

        }
    }

    override fun onDestroy() {
        // Releases the ads, banner, periodic task, speaker and countdown timer.
        super.onDestroy()
        adReward.release()
        adBanner.destroy()
        adInsert.release()
        periodicTask?.stop()
        textSpeaker?.release()
        countDownTimer?.let {
            it.stop()
            countDownTimer = null
        }
    }

    fun exitPage() {
        // The timer is stopped before the interstitial is shown and the screen finishes.
        if (countDownTimer != null) {
            countDownTimer?.stop()
            countDownTimer = null
        }
        adInsert.showAd(this)
        finish()
    }

    fun initWheelUI() {
        // 设置奖品区背景颜色数组
        val colors = arrayOf(
            Color.parseColor("#ffffff"),
            Color.parseColor("#ffebef"),
            Color.parseColor("#ffffff"),
            Color.parseColor("#ffebef"),
            Color.parseColor("#ffffff"),
            Color.parseColor("#ffebef")
        )

        // The texts array is sized to rewardList so each sector has one name at the same index as
        // its icon.
        val rewards = arrayOfNulls<String>(rewardList.size)

        val iconList: MutableList<Bitmap> = ArrayList()
        rewardList.forEachIndexed { index, bean ->
            val resId =
                resources.getIdentifier(bean.rewardIcon, "drawable", packageName)
            val bitmap = BitmapFactory.decodeResource(resources, resId)
            iconList.add(bitmap)
            rewards[index] = bean.rewardName
        }
        val imagesAngle = WheelSurfView.rotateBitmaps(iconList)

        val config: WheelSurfView.WheelSurfConfig = WheelSurfView.WheelSurfConfig()
            .setColors(colors) // 设置区背景颜色
            .setTexts(rewards) // 设置区域文字数组
            .setTextColor(Color.parseColor("#85392E")) // 设置区域文字颜色
            .setIcons(imagesAngle)
            .setMainImgRes(R.drawable.icon_wheel_bg_2) // 设置转盘背景图片
            .setGoImgRes(R.drawable.icon_wheel_btn_2) // 设置转盘按钮图片
            .setClickTimes(3)
            .setRotateAngle(115)
            .setAngleRange(1)
            .setSectorCount(rewardList.size) // 设置转盘分割的份数
            .build() // 构建配置对象

        dataBinding.wheelSurf.setConfig(config)

        dataBinding.wheelSurf.setRotateListener(object : ViewCallback {
            // When wheelSurf reports a status change, the in-flight flag is cleared, the prize
            // dialog's action restarts the cooldown, RotateEndCallback runs, and checkRisked runs
            // when spinReady is false.
            override fun onStatusChanged(position: Int, des: String) {
                isRequestingStatistics = false
                DialogHelper.wheelRewardDialog(
                    this@WheelActivity, userLottery.lottery_name
                ) { luckyTime() }
                RotateEndCallback(this@WheelActivity)()
                if (!spinReady) {
                    checkRisked()
                }
            }

            override fun onAnimationUpdate(animatedValue: ValueAnimator?) {

            }

            override fun onImageLoaded(goImg: ImageView?) {

                // This callback is treated as a tap on the go image; the rhythm check runs first,
                // even for taps later rejected.
                checkRapidClick(System.currentTimeMillis())
                if (stateFlag) {
                    PopTip.show("您今天的抽奖次数已用光，请明天再来！")
                    return
                }
                val currentTime = System.currentTimeMillis()
                // Taps before appOpenTime, set by luckyTime and reset to 0 in onFinish, are
                // rejected.
                if (appOpenTime > currentTime) {
                    PopTip.show("请等待下次抽奖时间")
                    return
                }
                if (spinReady) {
                    checkRisk()
                } else {
                    showLoading()
                    val ready = adReward.isAdReady()
                    // If the reward ad is not ready it is loaded and checked again after 3000 ms:
                    // a ready ad leads to the statistics request, otherwise loading is hidden and
                    // statisticalRaffle(true) reports without it.
                    if (!ready) {
                        adReward.loadAd(this@WheelActivity)
                        // 等待激励广告加载后再继续抽奖流程
                        postDelayed({
                            if (adReward.isAdReady()) {
                                requestUserLotteryStatistics()
                            } else {
                                hideLoading()
                                statisticalRaffle(true)
                            }
                        }, 3000L)
                    } else {
                        requestUserLotteryStatistics()
                    }
                }

                // Every tap that passes the checks also preloads the interstitial when it is not
                // ready.
                if (!adInsert.isAdReady()) {
                    adInsert.loadAd(this@WheelActivity)
                }


            }
        })
        timeFormat = SimpleDateFormat("mm:ss")
        // The banner list request; InitWheelUiCallback handles the result.
        DataRepository.instance.getBannerList(stringCallback {
            onResult(InitWheelUiCallback(this@WheelActivity))
        })
    }

    companion object {
        /**
         * Tolerance, in both directions, for treating two tap gaps as the same.
         */
        private const val TIME_THRESHOLD_MS = 500L // 500毫秒
        /**
         * A ban is requested once more than this many matching gaps come in a row.
         */
        private const val RAPID_CLICK_THRESHOLD = 3 // 快速点击阈值
    }

}
