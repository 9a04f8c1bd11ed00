/*
 * Looks up an app on a remote app-market search endpoint and maps the device's network type to a
 * label. getAppInfoByHwMarket searches by app name and parses the string body into
 * HwMarketResponse. It then flattens every layout item's dataList and passes the first entry
 * matching the package name to the callback, or null. getNetworkTypeName turns NetworkUtils'
 * network type into a short text label.
 */
package com.tornebex.common.utils

import com.tornebex.common.app.CommonConfig
import com.tornebex.common.data.bean.HwMarketData
import com.tornebex.common.data.bean.HwMarketResponse
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.reflect.TypeToken
import com.tiamosu.fly.http.FlyHttp
import com.tiamosu.fly.http.request.GetRequest
import com.tiamosu.fly.http.request.base.BaseRequest
import com.tiamosu.fly.integration.gson.GsonFactory
import java.net.URLEncoder

object NetUtils {

    /**
     * 查询华为应用市场数据, 用于应用包名匹配
     */
    fun getAppInfoByHwMarket(
        appName: String = CommonConfig.appName,
        packageName: String = CommonConfig.packageName,
        baseRequest: BaseRequest<*>.() -> Unit = {},
        isShowLoading: Boolean = false,
        callback: (HwMarketData?) -> Unit,
    ) {
        // The app name is URL-encoded as UTF-8 after "searchApp|", so "My App" becomes
        // "searchApp|My+App". Retries are disabled and the timeout is 60,000 ms. baseRequest is
        // applied after all these defaults, so the caller can override any of them before build.
        FlyHttp.get("https://web-drcn.hispace.dbankcloud.cn/uowap/index")
            .params("uri", "searchApp|${URLEncoder.encode(appName, "UTF-8")}")
            .params("method", "internal.getTabDetail")
            .params("serviceType", "20")
            .params("reqPageNum", "1")
            .params("maxResults", "25")
            .params("version", "10.0.0")
            .params("zone", "")
            .params("locale", "zh")
            .retryCount(0)
            .timeOut(60 * 1000L)
            .apply(baseRequest)
            .build()
            .execute(
                stringCallback(isShowLoading) {
                    // The callback receives null when the body is missing or fails to parse, when
                    // layoutData is null, or when no entry matches packageName; a parse error is
                    // only printed.
                    onResult { result ->
                        val body = result.response?.body
                        val response: HwMarketResponse? = if (body != null) {
                            try {
                                // The anonymous TypeToken subclass keeps the full generic type so
                                // Gson can build HwMarketResponse from the raw string.
                                val type = object : TypeToken<HwMarketResponse>() {}.type
                                GsonFactory.getGson().fromJson<HwMarketResponse>(body, type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        } else {
                            null
                        }

                        // The dataList of each layout item is concatenated in order and the first
                        // entry with an equal packageName wins, so lists [a, b] and [c] are
                        // searched as [a, b, c].
                        val data = response?.layoutData?.run {
                            flatMap { item ->
                                item.dataList
                            }
                        }?.find { data ->
                            packageName == data.packageName
                        }

                        callback.invoke(data)
                    }
                }
            )
    }

    /**
     * 获取网络类型
     */
    fun getNetworkTypeName(): String {
        // Any network type without its own branch, including NETWORK_NO, yields "NETWORK_NO".
        return when (NetworkUtils.getNetworkType()) {
            NetworkUtils.NetworkType.NETWORK_ETHERNET -> "ETHERNET"
            NetworkUtils.NetworkType.NETWORK_WIFI -> "WIFI"
            NetworkUtils.NetworkType.NETWORK_5G -> "5G"
            NetworkUtils.NetworkType.NETWORK_4G -> "4G"
            NetworkUtils.NetworkType.NETWORK_3G -> "3G"
            NetworkUtils.NetworkType.NETWORK_2G -> "2G"
            NetworkUtils.NetworkType.NETWORK_UNKNOWN -> "UNKNOWN"
            else -> "NETWORK_NO"
        }
    }
}
