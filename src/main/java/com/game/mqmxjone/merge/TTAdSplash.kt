/*
 * Requests a splash ad from the TTAdSdk ad manager and later shows it in a view container.
 * loadSplashAd stores the status bar height first, because buildAdSlot reads it when sizing the ad
 * image. The caller's callback runs only when the ad has rendered; load and render failures call
 * nothing, so the caller is never told. showSplashAd takes the ad from that callback. It attaches
 * a listener that logs eCPM data on show and destroys the mediation manager on close, then places
 * the ad view in the container.
 */
package com.game.mqmxjone.merge

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import com.bytedance.sdk.commonsdk.biz.proguard.util.DeviceType
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore
import com.bytedance.sdk.commonsdk.biz.proguard.adsdk.GmAdConfig
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo

class TTAdSplash {
    companion object {
        private val TAG = "TTAdSplash"

        /**
         * Read-only access to TAG, which the show listener uses for its eCPM log line.
         */
        val tag: String
            get() {
                return TAG
            }
    }

    /**
     * Set by loadSplashAd before buildAdSlot runs and added to the screen height, so a 2400-pixel
     * screen with an 80-pixel bar requests an image 2480 pixels high; with the default 0 only the
     * screen height is requested.
     */
    private var statusBarHeight = 0

    /**
     * The user id is taken from UserStore.getUserInfo() only when UserStore.isLoggedIn() is true, and the !!
     * throws if that user is null. Otherwise the fixed "user123" is sent.
     */
    private fun buildAdSlot(): AdSlot {
        val userId = if (UserStore.isLoggedIn()) {
            val user = UserStore.getUserInfo()!!
            "${user.user_id}"
        } else {
            "user123"
        }
        return AdSlot.Builder() //广告位id
            .setCodeId(GmAdConfig.splashId)
            .setUserID(userId)
            .setImageAcceptedSize(DeviceType.screenWidth(), DeviceType.screenHeight() + statusBarHeight)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(true)
                    .setSplashPreLoad(true)
                    .setSplashShakeButton(true)
                    .setMediationSplashRequestInfo(PangleSplashRequestInfo(GmAdConfig.appId))
                    .build()
            )
            .build()
    }

    /**
     * The app id from GmAdConfig goes in as the third constructor argument; the other three
     * arguments are fixed strings.
     */
    private class PangleSplashRequestInfo(s: String?) : MediationSplashRequestInfo(
        "pangle", "YOUR_PANGLE_SLOT_ID", s, ""
    )

    fun loadSplashAd(activity: Activity, statusBarHeight: Int, successCallback: (CSJSplashAd?) -> Unit = {}) {
        this.statusBarHeight = statusBarHeight

        // Each load creates a fresh TTAdNative bound to the given activity.
        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity)
        // The trailing 2500 is the load timeout passed to the SDK along with the slot and
        // listener.
        adNativeLoader.loadSplashAd(
            buildAdSlot(),
            object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
                    // 不要在这个时候去显示广告，应当在下面的onSplashRenderSuccess里面。
                }

                // Load failures and render failures are ignored, so successCallback simply never
                // fires for this request.
                override fun onSplashLoadFail(csjAdError: CSJAdError?) {
                }

                override fun onSplashRenderFail(csjSplashAd: CSJSplashAd?, csjAdError: CSJAdError?) {
                }

                override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {
                    // This is the only path that hands the ad to the caller, and the ad may still
                    // be null because the parameter type allows it.
                    successCallback(csjSplashAd)
                }
            }, 2500
        )
    }

    fun showSplashAd(
        ad: CSJSplashAd?, container: ViewGroup?, onSplashAdShow: () -> Unit = {}, onSplashAdClose: () -> Unit = {},
    ) {
        // If ad is null nothing is set up or shown; if only the container is null, the listener is
        // attached but the view is never shown.
        ad?.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {}

            override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {
                onSplashAdShow()
                // Reads the captured ad rather than the callback argument; the log line runs only
                // when showEcpm is present.
                val mediationManager = ad.mediationManager
                if (mediationManager?.showEcpm != null) {
                    val ecpm = mediationManager.showEcpm.ecpm
                    val sdkName = mediationManager.showEcpm.sdkName
                    val slotId = mediationManager.showEcpm.slotId
                    Log.d(tag, "onSplashAdShow: $ecpm, sdkName: $sdkName, slotId: $slotId")
                }
            }

            override fun onSplashAdClose(csjSplashAd: CSJSplashAd?, closeType: Int) {
                // The caller's close handler runs before the mediation manager is destroyed.
                onSplashAdClose()

                ad?.let { mCsjSplashAd ->
                    mCsjSplashAd.mediationManager?.destroy()
                }
            }
        })
        // The listener is set before showSplashView, so the show and close callbacks reach it.
        container?.let { mAdContainer ->
            ad?.showSplashView(mAdContainer)
        }
    }
}
