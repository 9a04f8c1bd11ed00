package com.tornebex.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import com.tornebex.common.R
import com.tornebex.common.app.CommonConfig
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.commonsdk.biz.proguard.device2.ToastHelper
import com.bytedance.sdk.commonsdk.biz.proguard.ext2.getString

private val LOG_TAG = "AppStoreUtils"

/**
 * GOOGLE_PLAY_PKG is not in marketPkgNameMap, so createMarketIntent can pick it only through
 * isIncludeGoogle or an explicit marketPkgName.
 */
private val GOOGLE_PLAY_PKG = "com.android.vending"
private val HUAWEI_APP_MARKET_PKG = "com.huawei.appmarket"
private val VIVO_APP_STORE_PKG = "com.bbk.appstore"
private val XIAOMI_MARKET_PKG = "com.xiaomi.market"
private val OPPO_MARKET_PKG = "com.oppo.market"
private val TENCENT_YINGYONGBAO_PKG = "com.tencent.android.qqdownloader"
private val QIHOO_360_APP_STORE_PKG = "com.qihoo.appstore"
private val BAIDU_APP_STORE_PKG = "com.baidu.appsearch"
private val WANDOUJIA_PHOENIX_PKG = "com.wandoujia.phoenix2"

/**
 * 跳转华为应用商店是否可用
 */
fun isHuaweiMarketAvailable(
    pkgName: String = CommonConfig.packageName
): Boolean {
    // Returns true only if an activity from the "huawei" map entry resolves the market URI for
    // pkgName.
    return isMarketAvailable(channel = "huawei", pkgName = pkgName)
}


/**
 * 获取跳转至应用商店的 Intent
 * [pkgName] 跳转的应用管理商店对应的包名
 * [marketPkgName] 指定应用商店的 app 包名
 * [isIncludeGoogle] 是否包含 google play store
 */
fun createMarketIntent(
    pkgName: String = CommonConfig.packageName,
    marketPkgName: String = "",
    isIncludeGoogle: Boolean = false
): Intent? {
    // A blank pkgName, including the "" that jumpToAppStore passes by default, falls back to the
    // app's own configured package.
    val pkg = pkgName.ifBlank { CommonConfig.packageName }
    // When one of these ROM-specific intents resolves it is returned at once, and marketPkgName
    // and isIncludeGoogle are ignored.
    if (RomUtils.isSamsung()) {
        val samsungIntent = createSamsungDetailIntent(pkg)
        if (samsungIntent != null) {
            return samsungIntent
        }
    }

    if (RomUtils.isLeeco()) {
        val letvIntent = createLetvDetailIntent(pkg)
        if (letvIntent != null) {
            return letvIntent
        }
    }

    val uri = Uri.parse("market://details?id=$pkg")
    val intent = Intent(Intent.ACTION_VIEW, uri)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    val activities = queryMarketActivities(intent)
    // A null result sends jumpToAppStore straight to onFailed.
    if (activities.isEmpty()) {
        LogUtils.wTag(LOG_TAG, "No app store!")
        return null
    }

    var systemAppPkg: String? = null
    var globalPkg: String? = null
    val pkgList = mutableListOf<String>()

    // 查找系统应用、全球应用、跳转到指定商店的包名
    activities.forEach { activity ->
        val pkgNameTmp = activity.activityInfo.packageName
        pkgList.add(pkgNameTmp)
        // 系统应用优先
        if (isSystemApp(pkgNameTmp)) {
            // Only stores that are system apps are considered, and Google Play is left out unless
            // isIncludeGoogle is true.
            if (isIncludeGoogle || pkgNameTmp != GOOGLE_PLAY_PKG) {
                // A system store listed in the map goes to systemAppPkg, and any other system
                // store goes to globalPkg. return@forEach only moves on to the next activity, so a
                // later match overwrites an earlier one.
                if (marketPkgNameMap.containsValue(pkgNameTmp)) {
                    systemAppPkg = pkgNameTmp
                    return@forEach
                } else {
                    globalPkg = pkgNameTmp
                }
            }
        }
    }

    if (systemAppPkg == null) {
        // A system store that is not in the map is used only when no mapped system store was
        // found.
        systemAppPkg = globalPkg
    }

    // 跳转到指定的应用商店
    when {
        // 跳转到指定 app 商店
        marketPkgName.isNotBlank() && pkgList.contains(marketPkgName) -> {
            // The branches are tried in order and marketPkgName wins only if it resolves. For
            // example, an uninstalled requested store falls through to the next branch. If no
            // branch matches, the intent stays implicit and the platform resolves it.
            intent.setPackage(marketPkgName)
        }

        // 跳转到谷歌商店
        isIncludeGoogle && pkgList.contains(GOOGLE_PLAY_PKG) -> {
            intent.setPackage(GOOGLE_PLAY_PKG)
        }

        // systemAppPkg is still null here when no store that is a system app resolved the URI.
        !systemAppPkg.isNullOrBlank() -> {
            // 设置应用商店包名，跳转到该商店
            intent.setPackage(systemAppPkg)
        }
    }

    return intent
}

/**
 * 创建乐视应用市场指定应用详情
 * [packageName] 包名
 */
private fun createLetvDetailIntent(packageName: String): Intent? {
    val intent = Intent()
    // This is an explicit component, so the query below checks whether that exact activity exists,
    // and null is returned when it does not.
    intent.setClassName("com.letv.app.appstore", "com.letv.app.appstore.appmodule.details.DetailsActivity")
    intent.action = "com.letv.app.appstore.appdetailactivity"
    intent.putExtra("packageName", packageName)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    val activities = queryMarketActivities(intent)
    if (activities.isEmpty()) {
        return null
    }

    return intent
}

/**
 * 获取应用市场包名
 * [channel] 市场（huawei、vivo、oppo、xiaomi、yingyongbao、360zhushou、baiduzhushou、ali）
 */
fun getMarketPkgName(channel: String): String {
    // An unknown channel gives "", and isMarketAvailable then finds no match and returns false.
    return marketPkgNameMap[channel] ?: ""
}

/**
 * 查询应用商店
 * [intent] 用于查询的意图
 */
fun queryMarketActivities(intent: Intent): List<ResolveInfo> {
    val packageManager = Utils.getApp().packageManager
    // MATCH_DEFAULT_ONLY keeps only activities with CATEGORY_DEFAULT, which are the ones an
    // implicit startActivity can reach.
    return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
}

/**
 * 创建三星应用商店指定应用详情
 * [packageName] 包名
 */
private fun createSamsungDetailIntent(packageName: String): Intent? {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main")
    // The app's package travels in the query string of this URI.
    val uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=${packageName}")
    intent.data = uri
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    val activities = queryMarketActivities(intent)
    if (activities.isEmpty()) {
        return null
    }

    return intent
}

/**
 * Keys are the channel names that callers pass to getMarketPkgName, and the values also decide
 * which system stores count as known in createMarketIntent.
 */
private val marketPkgNameMap: Map<String, String> by lazy {
    mapOf(
        "huawei" to HUAWEI_APP_MARKET_PKG,
        "vivo" to VIVO_APP_STORE_PKG,
        "oppo" to OPPO_MARKET_PKG,
        "xiaomi" to XIAOMI_MARKET_PKG,
        "yingyongbao" to TENCENT_YINGYONGBAO_PKG,
        "360zhushou" to QIHOO_360_APP_STORE_PKG,
        "baiduzhushou" to BAIDU_APP_STORE_PKG,
        "ali" to WANDOUJIA_PHOENIX_PKG
    )
}

/**
 * 判断是否系统应用
 */
fun isSystemApp(marketPkgName: String): Boolean {
    if (marketPkgName.isNotBlank()) {
        try {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // and this function then returns false.
            val appInfo = Utils.getApp().packageManager.getApplicationInfo(marketPkgName, 0)
            // Only the FLAG_SYSTEM bit is tested, and other flags are ignored.
            return appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
    return false
}

/**
 * 应用商店是否可用
 * [channel] 市场 huawei、oppo...
 * [pkgName] 跳转的应用管理商店对应的包名
 */
fun isMarketAvailable(channel: String, pkgName: String = CommonConfig.packageName): Boolean {
    // Unlike createMarketIntent, this function does not replace a blank pkgName.
    val uri = Uri.parse("market://details?id=${pkgName}")
    val intent = Intent(Intent.ACTION_VIEW, uri)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    val activities = queryMarketActivities(intent)
    if (activities.isEmpty()) {
        return false
    }

    // A blank channel means any store that resolves the URI is enough.
    if (channel.isBlank()) {
        return true
    }

    activities.forEach {
        val pkgNameTmp = it.activityInfo.packageName
        if (pkgNameTmp == getMarketPkgName(channel)) {
            return true
        }
    }

    return false
}

/**
 * 跳转应用商店
 * [pkgName] 跳转的应用管理商店对应的包名
 * [marketPkgName] 指定应用商店的 app 包名
 * [isIncludeGoogle] 是否包含 google play store
 */
@SuppressLint("ResourceType")
fun jumpToAppStore(
    context: Context,
    pkgName: String = "",
    marketPkgName: String = "",
    isIncludeGoogle: Boolean = false,
    onFailed: () -> Boolean = { true }
) {
    val intent = createMarketIntent(pkgName, marketPkgName, isIncludeGoogle)
    // ActivityUtils.startActivity reports success as a Boolean, and false falls through to the
    // failure path.
    if (intent != null && ActivityUtils.startActivity(intent)) {
        return
    }

    // The toast is shown when onFailed returns true, which is the default. A caller can return
    // false to handle the failure itself.
    if (onFailed()) {
        ToastHelper.showLongToast(R.string.common_unable_open_app_market.getString(context))
    }
}

fun jumpToHwAppStore(
    context: Context,
    pkgName: String = "",
    isIncludeGoogle: Boolean = false,
    onFailed: () -> Boolean = { true }
) {
    // The huawei store is only preferred. If it does not resolve the intent, createMarketIntent
    // falls back to Google Play or a system store.
    jumpToAppStore(context, pkgName, getMarketPkgName("huawei"), isIncludeGoogle, onFailed)
}
