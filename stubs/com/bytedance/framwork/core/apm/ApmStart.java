/*
 * Stand-in for the ad platform SDK's start of its own monitors (the vendor SDK can't be had): at
 * the SDK's init it starts the crash SDK (its runtime and ANR watchdog) and the SDK monitor
 * (monitor3 MonitorHelper) under the SDK's own monitor aid, as that SDK does. Called with one line
 * from the ad stand-in's TTAdSdk.init.
 */
package com.bytedance.framwork.core.apm;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.bytedance.sdk.commonsdk.biz.proguard.anrmonitor.PerfMonitor;
import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor3.EventDynamicParams;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor3.MonitorConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor3.MonitorHelper;

public final class ApmStart {
    /** The ad SDK's monitor aid (numeric, as the monitor's log queries need). */
    public static final String SDK_AID = "10001";
    private static boolean started;

    private ApmStart() {
    }

    public static synchronized void start(Context context) {
        if (started || context == null) return;
        started = true;
        Context app = context.getApplicationContext();
        SdkRuntime.initContext((Application) app, app);
        PerfMonitor.getInstance(app).startCollecting();
        String version = "";
        String code = "";
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            version = info.versionName;
            code = String.valueOf(info.versionCode);
        } catch (Exception ignored) {
        }
        MonitorHelper.initMonitor(MonitorConfig.builder()
                .setAid(SDK_AID)
                .setContext(app)
                .setAppName(app.getPackageName())
                .setAppVersion(version)
                .setVersionCode(code)
                .setChannel("default")
                .setDynamicParams(new EventDynamicParams() {
                    @Override
                    public String getEventId() {
                        return null;
                    }

                    @Override
                    public String getEventName() {
                        return null;
                    }
                })
                .build());
    }
}
