/*
 * Stand-in for the ad platform SDK's start of its own monitors (the vendor SDK can't be had): at
 * the SDK's start it starts the crash SDK (storage/NpthBootstrap: Java crash handler, ANR watchdog,
 * pending uploads, settings), registers its crash monitor (aid, packages, the install's device id)
 * and starts the SDK monitor (monitor3 MonitorHelper) under its own aid, as that SDK does. Called
 * with one line from the ad stand-in's TTAdSdk.start.
 */
package com.bytedance.framwork.core.apm;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.bytedance.sdk.commonsdk.biz.proguard.device2.DeviceIdManager;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor3.EventDynamicParams;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor3.MonitorConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor3.MonitorHelper;
import com.bytedance.sdk.commonsdk.biz.proguard.storage.NpthBootstrap;
import com.ralnevan.insight.CrashReporter;
import com.ralnevan.insight.MonitorCrash;

public final class ApmStart {
    /** The ad SDK's crash and monitor aid (numeric, as the monitor's log queries need). */
    public static final String SDK_AID = "10001";
    private static boolean started;

    private ApmStart() {
    }

    public static synchronized void start(Context context) {
        if (started || context == null) return;
        started = true;
        Context app = context.getApplicationContext();
        MonitorCrash crash = new MonitorCrash(); // the SDK's own crash monitor: its aid and packages
        crash.mConfig.mAid = SDK_AID;
        crash.mConfig.mChannel = "default";
        crash.mConfig.mPackageName = new String[]{"com.bytedance.sdk.openadsdk"};
        crash.mConfig.setDeviceId(DeviceIdManager.INSTANCE.getDeviceId(false), false); // the install's id, as the analytics header's
        NpthBootstrap.init((Application) app, app, true, true, true, true, Build.VERSION.SDK_INT); // the runtime before the reporter, whose first task reads it
        CrashReporter.init(app, crash);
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
