/*
 * Loads and shows one full-screen video ad through the ad SDK. The load callback stores the ad in
 * fullScreenAd, and showAd and isAdReady read it from there. Call initFullScreenListener and
 * initShowListener before loadAd and showAd, because each of those calls hands the SDK whatever
 * listener is stored at that moment. release destroys the held ad's mediation manager and drops
 * both listeners.
 */
package com.game.mqmxjone.merge

import android.app.Activity
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.adsdk.GmAdConfig
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

class TTAdInsert {
    // 广告实例和监听器
    private var fullScreenAd: TTFullScreenVideoAd? = null
    private var fullScreenListener: TTAdNative.FullScreenVideoAdListener? = null
    private var interactionListener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener? = null

    // 初始化加载监听器
    fun initFullScreenListener() {
        // Both the load and the cached callbacks overwrite fullScreenAd, so the most recent
        // callback's ad is the one that gets shown. An error leaves any earlier ad in place.
        fullScreenListener = object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(errorCode: Int, errorMsg: String?) {
            }

            override fun onFullScreenVideoAdLoad(ttFullScreenVideoAd: TTFullScreenVideoAd?) {
                fullScreenAd = ttFullScreenVideoAd
            }

            override fun onFullScreenVideoCached() {}

            override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd?) {
                fullScreenAd = ttFullScreenVideoAd
            }
        }
    }

    // 设置关闭监听器
    fun initShowListener(closeListener: () -> Unit = {}) {
        interactionListener = FullScreenCloseListener(closeListener)
    }

    // 创建广告配置
    fun createAdSlot(): AdSlot {
        // When no user is logged in, a fixed id is sent instead.
        val userId = if (UserStore.isLoggedIn()) {
            "${UserStore.getUserInfo()!!.user_id}"
        } else {
            "user123"
        }
        return AdSlot.Builder()
            .setCodeId(GmAdConfig.insertId) // 填写广告位
            .setOrientation(1)
            .setAdCount(2)
            .setUserID(userId)//用户id
            .build()
    }

    // 加载广告
    fun loadAd(activity: Activity) {
        val ad = TTAdSdk.getAdManager().createAdNative(activity)
        // The call returns at once and the ad arrives later through fullScreenListener, so showAd
        // does nothing until that callback has run.
        ad.loadFullScreenVideoAd(createAdSlot(), fullScreenListener)
    }

    // 显示广告
    fun showAd(activity: Activity) {
        fullScreenAd?.let {
            // Nothing happens when no ad has loaded or when its mediation manager reports it is
            // not ready. The interaction listener is attached just before showing, so the latest
            // close callback is the one used.
            if (it.mediationManager.isReady) {
                it.setFullScreenVideoAdInteractionListener(interactionListener)
                it.showFullScreenVideoAd(activity)
            }
        }
    }

    // 检查广告是否就绪
    fun isAdReady(): Boolean {
        // Returns false until a load or cached callback has stored an ad.
        return fullScreenAd?.mediationManager?.isReady ?: false
    }

    // 释放资源
    fun release() {
        fullScreenAd?.mediationManager?.destroy()
        fullScreenListener = null
        interactionListener = null
    }

    // 插屏广告交互监听器
    class FullScreenCloseListener(
        private val closeListener: () -> Unit
    ) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        /**
         * Only the close event reaches the caller; the other events are ignored.
         */
        override fun onAdClose() {
            closeListener()
        }

        override fun onAdShow() {}
        override fun onAdVideoBarClick() {}
        override fun onSkippedVideo() {}
        override fun onVideoComplete() {}
    }
}
