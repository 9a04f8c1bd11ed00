/*
 * Loads one feed ad through TTAdSdk and, for express ads, renders it into a FrameLayout that the
 * caller supplies. The three init methods must run before loadAd and showAd, since both hand the
 * SDK the listener fields as they stand at that time. The load listener keeps the first ad and
 * signals success. showAd then records the container, attaches the dislike callback and starts
 * rendering, after which the render listener moves the ad view into that container. Choosing
 * dislike empties the same container.
 */
package com.game.mqmxjone.merge

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.tornebex.common.ext.px2dp
import com.tornebex.common.ext.removeFromParent
import com.tornebex.common.ext.screenWidth
import com.bytedance.sdk.commonsdk.biz.proguard.adsdk.GmAdConfig
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.kongzue.dialogx.dialogs.PopTip

class TTAdFeed {


    private var feedAdListener: TTAdNative.FeedAdListener? = null
    private var expressRenderListener: MediationExpressRenderListener? = null
    private var dislikeCallback: TTAdDislike.DislikeInteractionCallback? = null
    private var feedAd: TTFeedAd? = null
    private var feedContainer: FrameLayout? = null

    fun loadAd(activity: Activity) {
        val adManager = TTAdSdk.getAdManager()
        val adNative = adManager.createAdNative(activity)
        adNative.loadFeedAd(createAdSlot(activity), feedAdListener)
    }

    /**
     * Requests a single muted ad, with its width taken from screenWidth through px2dp and a height
     * of 0.
     */
    fun createAdSlot(context: Context): AdSlot {
        return AdSlot.Builder()
            .setCodeId(GmAdConfig.nativeId)
            .setExpressViewAcceptedSize(px2dp(screenWidth).toFloat(), 0f)
            .setUserID("${if (UserStore.isLoggedIn()) UserStore.getUserInfo()!!.user_id else "user123"}")
            .setAdCount(1)
            .setMediationAdSlot(MediationAdSlot.Builder().setMuted(true).build())
            .build()
    }

    fun initLoadListener(loadSuccessCallback: () -> Unit = {}) {
        feedAdListener = object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) {
                LogUtils.iTag("wfx", "onError: $code, $message")
            }

            // A null or empty list, like an error, leaves feedAd unchanged and never calls the
            // success callback.
            override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                if (ads != null) {
                    if (ads.size > 0) {
                        LogUtils.iTag("wfx", "onFeedAdLoad: ${ads.size}")
                        feedAd = ads[0]
                        loadSuccessCallback()
                    }
                }
            }
        }
    }

    fun initDislikeCallback() {
        dislikeCallback = object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                feedContainer?.removeAllViews()
            }

            override fun onCancel() {
            }

            override fun onShow() {
            }
        }
    }

    fun initRenderListener() {
        expressRenderListener = object : MediationExpressRenderListener {
            override fun onAdClick() {
            }

            override fun onAdShow() {
            }

            override fun onRenderFail(view: View?, message: String, code: Int) {
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                // The view is detached from any previous parent first, because ViewGroup.addView
                // throws when the child already has a parent.
                feedAd?.apply {
                    // 获取广告View
                    val adView = adView
                    // 从原父布局中移除adView
                    adView.removeFromParent()
                    feedContainer?.removeAllViews()
                    feedContainer?.addView(adView)
                }
            }
        }
    }

    fun destroy() {
        // Releases the stored ad, if there is one; the field still references it afterwards.
        feedAd?.destroy()
    }

    fun showAd(activity: Activity, feedContainer: FrameLayout) {
        // Stored before rendering starts because the render and dislike callbacks read this field,
        // not the parameter.
        this.feedContainer = feedContainer

        feedAd?.setDislikeCallback(activity, dislikeCallback)

        // Only express ads are rendered here; for other ads, or when no ad has loaded, a PopTip
        // message is shown and nothing is added to the container.
        if (feedAd?.mediationManager?.isExpress == true) {
            //模板feed广告的交互回调

            feedAd?.setExpressRenderListener(expressRenderListener)
            feedAd?.render()
        } else {
            PopTip.show("自渲染信息流")
        }
    }
}
