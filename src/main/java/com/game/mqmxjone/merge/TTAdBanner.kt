/*
 * Loads and displays one express banner ad through TTAdSdk. Callers first build the callbacks with
 * initListener and initLoadListener, because loadAd and showAd pass on whatever the listener
 * fields hold at that moment. loadAd sends a slot from createAdSlot, and the load callback stores
 * the first returned ad in bannerAd. The caller then passes that ad to showAd along with a
 * container, and destroy releases the stored ad.
 */
package com.game.mqmxjone.merge

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.display.DisplayUtils
import com.bytedance.sdk.commonsdk.biz.proguard.adsdk.GmAdConfig
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class TTAdBanner {
    companion object {
        val TAG = "TTAdBanner"
    }

    private var nativeExpressAdListener: TTAdNative.NativeExpressAdListener? = null
    private var expressAdInteractionListener: TTNativeExpressAd.ExpressAdInteractionListener? = null
    /**
     * Set from the load callback; it stays null until a load returns at least one ad, and it keeps
     * an older ad if a later load returns none.
     */
    var bannerAd: TTNativeExpressAd? = null

    fun destroy() {
        bannerAd?.destroy()
    }

    /**
     * Uses the configured banner id and the logged-in user's id, or the fixed "user123" when
     * nobody is logged in, with an accepted image size of 320 by 75 dp converted to pixels.
     */
    fun createAdSlot(activity: Activity): AdSlot {
        val adSlot = AdSlot.Builder()
            .setCodeId(GmAdConfig.bannerId)
            .setUserID("${if (UserStore.isLoggedIn()) UserStore.getUserInfo()!!.user_id else "user123"}")
            .setImageAcceptedSize(DisplayUtils.dpToPx(activity.resources, 320f), DisplayUtils.dpToPx(activity.resources, 75f))
            .build()
        return adSlot
    }

    fun initListener(onAdShow: () -> Unit = {}) {
        expressAdInteractionListener = object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
            }

            override fun onAdShow(view: View?, type: Int) {
                onAdShow()
                Log.i(TAG, "onAdShow: ")
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                Log.i(TAG, "onRenderSuccess: ")
            }
        }
    }

    fun initLoadListener(
        loadFailCallback: () -> Unit = {},
        loadSuccessCallback: () -> Unit = {}
    ) {
        nativeExpressAdListener = object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                loadFailCallback()
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd?>?) {
                // A null or empty list leaves bannerAd unchanged, yet the success callback below
                // still runs, so the callback may find null or an older ad.
                ads?.apply { if (size > 0) bannerAd = get(0) }
                loadSuccessCallback()
                Log.i(TAG, "onNativeExpressAdLoad: ")
            }
        }
    }

    fun loadAd(activity: Activity) {
        val adManager = TTAdSdk.getAdManager()
        val adNative = adManager.createAdNative(activity)
        adNative.loadBannerExpressAd(createAdSlot(activity), nativeExpressAdListener)
    }

    fun showAd(activity: Activity,bannerAd: TTNativeExpressAd, container: ViewGroup){
        // Attaches the listener built by initListener; if initListener was never called, null is
        // passed here.
        bannerAd.setExpressInteractionListener(expressAdInteractionListener)
        bannerAd.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                container?.apply {
                    removeAllViews() //条幅广告展现后，点击不喜欢，移除广告view
                }
            }

            override fun onCancel() {
            }

            override fun onShow() {
            }
        })
        // 获取广告View
        val adView = bannerAd.expressAdView
        // When the ad has no view, the container keeps its current children; otherwise its old
        // children are replaced by the ad view.
        adView?.apply {
            //把广告条幅view添加到对应的ViewGroup中
            container.removeAllViews()
            container.addView(this)

        }
    }
}
