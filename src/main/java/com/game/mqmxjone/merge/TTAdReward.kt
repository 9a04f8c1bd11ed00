/*
 * Wraps the ad SDK's rewarded video. It loads an ad into rewardAd, shows an ad with two
 * interaction listeners attached, and passes verified reward details to a caller callback. Call
 * initRewardVideoListener, initListener and initAgainListener before loadAd and showAd, because
 * the stored listeners are handed to the SDK when those calls run. Each RewardCallback keeps a
 * reference back to this object so it can read rewardAd's eCPM when a reward arrives. release
 * destroys the held ad's mediation manager and clears all three listeners.
 */
package com.game.mqmxjone.merge

import android.app.Activity
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.adsdk.GmAdConfig
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

/**
 * 穿山甲激励视频封装管理类
 */
class TTAdReward {

    // 广告配置相关属性
    private var rewardVideoListener: TTAdNative.RewardVideoAdListener? = null
    private var rewardInteractionListener: TTRewardVideoAd.RewardAdInteractionListener? = null
    /**
     * Attached as the play-again listener in showAd. It stays null if initAgainListener was never
     * called.
     */
    private var rewardPlayAgainListener: TTRewardVideoAd.RewardAdInteractionListener? = null
    /**
     * Written by the load callbacks and read by RewardCallback when a reward arrives.
     */
    var rewardAd: TTRewardVideoAd? = null

    // 初始化加载监听器
    fun initRewardVideoListener() {
        // A later load or cached callback replaces the earlier ad. Errors are only logged and
        // leave rewardAd unchanged.
        rewardVideoListener = object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                LogUtils.iTag("wfx", "onError: $code, $message")
            }

            override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd?) {
                rewardAd = ttRewardVideoAd
                LogUtils.iTag("wfx", "onRewardVideoAdLoad")
            }

            override fun onRewardVideoCached() {
            }

            override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd?) {
                rewardAd = ttRewardVideoAd
                LogUtils.iTag("wfx", "onRewardVideoCached")
            }
        }
    }

    // 设置广告交互监听器
    fun initListener(
        verifyListener: (MediationAdEcpmInfo, String) -> Unit,
        closeListener: () -> Unit = {},
        showListener: () -> Unit = {}
    ) {
        // The normal flow and the play-again flow use the same RewardCallback type; only the
        // caller's lambdas differ.
        rewardInteractionListener = RewardCallback(
            showListener = showListener,
            closeListener = closeListener,
            reward = this,
            verifyListener = verifyListener
        )
    }

    // 设置再玩一次监听器
    fun initAgainListener(
        verifyListener: (MediationAdEcpmInfo, String) -> Unit,
        closeListener: () -> Unit = {},
        showListener: () -> Unit = {}
    ) {
        rewardPlayAgainListener = RewardCallback(
            showListener = showListener,
            closeListener = closeListener,
            reward = this,
            verifyListener = verifyListener
        )
    }

    // 创建广告配置
    fun createAdSlot(): AdSlot {
        val userId = if (UserStore.isLoggedIn()) {
            "${UserStore.getUserInfo()!!.user_id}"
        } else {
            "user123"
        }

        // Names the reward, sets its amount to 1, and attaches one extra string under each network
        // key.
        val mediationAdSlot = MediationAdSlot.Builder()
            .setRewardName("奖励")
            .setRewardAmount(1)
            .setExtraObject("pangle", "pangleRewardCustomData")
            .setExtraObject("gdt", "gdtRewardCustomData")
            .setExtraObject("baidu", "baiduRewardCustomData")
            .build()

        return AdSlot.Builder()
            .setCodeId(GmAdConfig.rewardId)//广告位id
            .setOrientation(1)
            .setUserID(userId)//用户id
            .setMediationAdSlot(mediationAdSlot) //聚合广告参数
            .build()
    }

    // 加载广告
    fun loadAd(activity: Activity) {
        // A new request is made only when no ad is held or the held ad is not ready, so repeated
        // calls while a ready ad is waiting load nothing. A request made before an earlier one
        // calls back is not blocked.
        if (rewardAd == null || rewardAd?.mediationManager?.isReady != true) {
            TTAdSdk.getAdManager()
                .createAdNative(activity)
                .loadRewardVideoAd(createAdSlot(), rewardVideoListener)
        }
    }

    // 显示广告
    fun showAd(activity: Activity, ttRewardVideoAd: TTRewardVideoAd) {
        // The ad to show comes in as a parameter rather than from rewardAd. Nothing happens if it
        // is not ready.
        if (ttRewardVideoAd.mediationManager.isReady) {
            ttRewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener)
            ttRewardVideoAd.setRewardPlayAgainInteractionListener(rewardPlayAgainListener)
            ttRewardVideoAd.showRewardVideoAd(activity)
        }
    }

    // 检查广告是否就绪
    fun isAdReady(): Boolean {
        return rewardAd?.mediationManager?.isReady ?: false
    }

    // 释放资源
    fun release() {
        rewardAd?.mediationManager?.destroy()
        rewardInteractionListener = null
        rewardPlayAgainListener = null
        rewardVideoListener = null
    }

    // 内部回调类
    class RewardCallback(
        private val showListener: () -> Unit,
        private val closeListener: () -> Unit,
        private val reward: TTAdReward,
        private val verifyListener: (MediationAdEcpmInfo, String) -> Unit
    ) : TTRewardVideoAd.RewardAdInteractionListener {

        override fun onAdShow() {
            showListener()
        }

        override fun onRewardArrived(
            isRewardValid: Boolean,
            rewardType: Int,
            extraInfo: Bundle?
        ) {
            extraInfo?.let {
                val isGroMoreVerify = it.getBoolean("isGroMoreServerSideVerify")
                val reason = it.getInt("reason")
                // verifyListener runs only when the extras exist, the server-side verify flag is
                // true, the reason is 0 or 20000, and rewardAd has eCPM info. For example, flag
                // true with reason 20000 calls verifyListener, while flag false calls nothing.
                if (isGroMoreVerify &&
                    (reason == 0 || reason == 20000) &&
                    reward.rewardAd?.mediationManager != null
                ) {
                    // The eCPM is read from whatever ad rewardAd holds when this fires. The
                    // transId extra is cast to String, which throws if it is missing or of another
                    // type.
                    reward.rewardAd?.mediationManager?.showEcpm?.let { ecpm ->
                        verifyListener.invoke(ecpm, it.get("transId") as String)
                    }
                }
            }
        }

        // 必须实现的方法
        override fun onAdVideoBarClick() {} // 广告中视频条被点击时调用
        /**
         * Besides show and the verified reward, close is the only event passed to the caller.
         */
        override fun onAdClose() { closeListener() } //广告关闭时调用
        override fun onVideoComplete() {} //视频播放完毕时
        override fun onVideoError() {} //播放视频错误时调用
        /**
         * Server-verified rewards are handled in onRewardArrived, so this callback does nothing.
         */
        override fun onRewardVerify(// 向服务器进行校验或者获取奖励时调用
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String?,
            errorCode: Int,
            errorMsg: String?
        ) {}
        override fun onSkippedVideo() {} //播放视频跳过时
    }

}
