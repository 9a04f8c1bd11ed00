/*
 * Groups device-environment checks with a back-click signal: root indicators, an HTTP proxy, the
 * Wi-Fi switch, a connected VPN and one specific accessibility service. Each check is a standalone
 * call that reads build tags, files, system properties, system services or secure settings, and
 * the checks share no state. Only back is stored, and onBackClick sets it to true for the page to
 * observe.
 */
package com.game.mqmxjone.ui.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.Proxy
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tornebex.common.base.CommonViewModel
import java.io.File

class DevelopViewModel : CommonViewModel() {
    /**
     * Created on first access and holds no value until the first click, so observers get nothing
     * before then.
     */
    val back: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }


    /**
     * This only ever writes true, so every update of back means a back click.
     */
    fun onBackClick(view: View) {
        back.value = true
    }


    /**
     * 是否root
     */
    fun isDeviceRooted(): Boolean {
        // Starts false and only ever flips to true, so any single indicator is enough and nothing
        // resets it.
        var root = false
        val buildTags = android.os.Build.TAGS
        // A build signed with test keys counts as rooted, while TAGS of "release-keys" leaves root
        // false here.
        if (buildTags != null && buildTags.contains("test-keys")) {
            root = true
        }
        val files = listOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/data/local/su"
        )

        // The loop never breaks, so every path is checked even after a hit; the result is true if
        // at least one exists.
        for (file in files) {
            val fi = File(file)
            if (fi.exists()) {
                root = true
            }
        }
        return root
    }


    /**
     * 是否打开代理
     */
    fun isProxyEnabled(context: Context): Boolean {
        val host: String?
        val port: Int
        // From ICE_CREAM_SANDWICH on, the JVM properties are read; older levels use the deprecated
        // Proxy helpers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            host = System.getProperty("http.proxyHost")
            // A missing port property becomes "-1", which the return treats as no proxy.
            port = Integer.parseInt(System.getProperty("http.proxyPort") ?: "-1")
        } else {
            host = Proxy.getHost(context)
            port = Proxy.getPort(context)
        }
        return !host.isNullOrEmpty() && port != -1
    }

    /**
     * 是否打开wifi
     */
    @Suppress("DEPRECATION")
    fun isWifiEnabled2(context: Context): Boolean {
        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // This reports whether the Wi-Fi radio is switched on, not whether a network is joined.
        return wifiManager.isWifiEnabled
    }

    /**
     * 是否连接VPN
     */
    @Suppress("DEPRECATION")
    fun isNetworkConnected(conn: ConnectivityManager): Boolean {
        val nwInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_VPN)
        // Only the VPN network type is checked, and a null NetworkInfo yields false.
        return nwInfo?.isConnected ?: false
    }

    /**
     * 判断是否有辅助功能
     */
    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        // The expected entry is the app's package name, a separator, then this class's canonical
        // name.
        val service =
            context.packageName + File.separator + DevelopViewModel::class.java.canonicalName
        var accessibilityEnabled = 0
        try {
            // A missing setting throws and is caught, which leaves 0 and counts as disabled.
            accessibilityEnabled = Settings.Secure.getInt(
                context.applicationContext.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED
            )
        } catch (e: Settings.SettingNotFoundException) {
        }

        val mStringColonSplitter = TextUtils.SimpleStringSplitter(':')

        // The service list is read only when the master accessibility switch is 1.
        if (accessibilityEnabled == 1) {
            val settingValue = Settings.Secure.getString(
                context.applicationContext.contentResolver,
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
            )
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue)
                // Entries are colon-separated, each is compared ignoring case, and the first match
                // returns true.
                while (mStringColonSplitter.hasNext()) {
                    val accessibilityService = mStringColonSplitter.next()
                    if (accessibilityService.equals(service, ignoreCase = true)) {
                        return true
                    }
                }
            }
        }
        return false
    }


}
