/*
 * Supplies default Android start-up steps as interface methods: WebView data directory, crash
 * handler, logging, MMKV storage and Patrons, while the implementer must supply initUpdates.
 * initAfterCore runs initPatrons, then initUpdates, then initCore with the current process's
 * main-process flag. initCore runs initWebView only for the main process, then initBase and
 * initLog. initStorage is not called by either chain, so the implementer has to call it before
 * anything uses MMKV.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.appconfig

import android.app.Application
import android.os.Build
import android.webkit.WebView
import androidx.annotation.CallSuper
import com.alibaba.android.patronus.Patrons
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.commonsdk.biz.proguard.core.StoragePaths
import com.bytedance.sdk.commonsdk.biz.proguard.device2.UncaughtExceptionHelper
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ProcessHelper
import com.getkeepsafe.relinker.ReLinker
import com.tencent.mmkv.MMKV

interface SdkBootstrap {

    /**
     * 初始化 WebView（仅主进程默认调用）。
     */
    fun initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName exists only from API 28, which is why this block sits
            // behind the P check.
            val processName = Application.getProcessName()
            val packageName = Utils.getApp().packageName
            // 非主进程使用独立的 WebView 数据目录
            if (packageName != processName) {
                // WebView.setDataDirectorySuffix throws if a WebView was already created in this
                // process, so any failure here is swallowed and start-up continues.
                runCatching {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        }
    }

    /**
     * 初始化基础能力。
     */
    fun initBase() {
        UncaughtExceptionHelper.installHandler()
    }

    /**
     * 初始化必要组件：主进程先初始化 WebView，随后初始化基础能力与日志。
     */
    @CallSuper
    fun initCore(isMainProcess: Boolean) {
        if (isMainProcess) {
            initWebView()
        }
        initBase()
        initLog()
    }

    /**
     * 依次调用 initPatrons、initUpdates，再按当前进程调用 initCore。
     */
    @CallSuper
    fun initAfterCore() {
        initPatrons()
        initUpdates()
        initCore(ProcessHelper.isMainProcess())
    }

    /**
     * 初始化日志，debug 默认开启。
     */
    fun initLog(enableDebug: Boolean = true) {
        LogUtils.getConfig()
            .setLogSwitch(enableDebug)
            .setConsoleSwitch(enableDebug)
    }

    /**
     * 初始化存储相关。
     */
    fun initStorage() {
        val mmkvDir = StoragePaths.getInstance().getRootDir().absolutePath + "/mmkv"
        // The loader callback makes MMKV load its native library through ReLinker instead of the
        // default system loader. The files themselves live in the mmkv folder under the storage
        // root.
        MMKV.initialize(Utils.getApp(), mmkvDir) { library ->
            ReLinker.loadLibrary(Utils.getApp(), library)
        }
    }

    /**
     * 初始化通用 Patrons。
     */
    fun initPatrons() {
        Patrons.init(Utils.getApp(), null)
    }

    /**
     * No default body, so every implementer must supply it; initAfterCore calls it after
     * initPatrons and before initCore.
     */
    fun initUpdates()
}
