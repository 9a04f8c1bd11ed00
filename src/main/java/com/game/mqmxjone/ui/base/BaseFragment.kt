/*
 * Provides shared helpers for game fragments built on CommonFragment: status-bar spacing for
 * views, a lazily created banner ad, a Wi-Fi check and a public IP lookup. The shared view model
 * comes from the application-scoped provider, so every fragment gets the same instance. The banner
 * path runs from showAdBanner to initAdBanner to the load listener, which reveals the container
 * and shows the ad once bannerAd is set.
 */
package com.game.mqmxjone.ui.base

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tornebex.common.ui.fragments.CommonFragment
import com.game.mqmxjone.domain.event.SharedViewModel
import com.game.mqmxjone.merge.TTAdBanner
import com.gyf.immersionbar.ktx.statusBarHeight
import com.tiamosu.navigation.scope.ApplicationInstance
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

abstract class BaseFragment : CommonFragment() {
    companion object {
        @JvmField
        val GAME_INFO_KEY = "GAME_INFO"
    }
    val sharedViewModel: SharedViewModel by lazy {
        ApplicationInstance.getAppViewModelProvider().get(SharedViewModel::class.java)
    }

    var retryCount = 0
    var minAdSeconds = 8
    var maxAdSeconds = 15
    var minBannerSeconds = 8
    var maxBannerSeconds = 15
    var startTime = 0L
    var lastTime = 0L
    var bannerShown = false



    fun applyStatusBarTopMargin(view: View) {
        // The cast throws ClassCastException if the parent's layout params carry no margins.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = statusBarHeight
        // Reassigning the params makes the view request a new layout, so the changed margin is
        // applied.
        view.layoutParams = params
    }

    fun applyStatusBarHeight(view: View) {
        val params = view.layoutParams
        params.height = statusBarHeight
        view.layoutParams = params
    }
    fun showAdBanner(bannerLayout: FrameLayout) {
        if (!com.bytedance.sdk.commonsdk.biz.proguard.adsdk.GmAdConfig.isAdEnabled) return
        initAdBanner(bannerLayout)
    }
    val adBanner: TTAdBanner by lazy { TTAdBanner() }
    private fun initAdBanner(bannerAdFragment: FrameLayout) {
        // A banner loads only when both the global ad switch and the banner switch are on.
        if (!com.bytedance.sdk.commonsdk.biz.proguard.adsdk.GmAdConfig.isBannerEnabled) {
            return
        }
        adBanner.run {
            initListener {}

            // The second callback makes the container visible and shows the ad only if bannerAd is
            // non-null.
            initLoadListener({

            }, {
                bannerAdFragment.visibility = View.VISIBLE
                val ad = adBanner.bannerAd
                if (ad != null) {
                    adBanner.showAd(activity, ad, bannerAdFragment)
                }
            })

            // Loading starts only after both listeners are attached, so no callback is missed.
            loadAd(activity)
        }
    }

    // Wi-Fi 已连接返回 "0"，否则返回 "1"
    fun getNetworkStatus(): String {
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A device without Wi-Fi gives null here, which counts as not connected.
        val netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        return if (netInfo == null || !netInfo.isConnected) "1" else "0"
    }

    /**
     * This is a blocking call that can wait up to 5 s to connect and up to 5 s per read.
     */
    @Throws(IOException::class)
    fun fetchPublicIp(): String? {
        val url = URL("https://api.ipify.org/")
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        connection.connectTimeout = 5000
        connection.readTimeout = 5000

        val responseCode = connection.responseCode
        // Any status other than 200, including a redirect, returns null rather than throwing.
        return if (responseCode == 200) {
            val `in` = BufferedReader(InputStreamReader(connection.inputStream))
            val response = StringBuilder()
            var inputLine: String? = null
            // readLine strips line breaks, so a body of several lines is joined into one string.
            while ((`in`.readLine().also { inputLine = it }) != null) {
                response.append(inputLine)
            }
            `in`.close()
            response.toString()
        } else {
            null
        }
    }
}
