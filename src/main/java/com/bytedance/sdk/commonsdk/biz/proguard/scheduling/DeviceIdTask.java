/*
 * Polls the SDK config for a device id and copies the first usable one into the config options,
 * reposting itself after each period until it finds one.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.scheduling;

import android.os.Handler;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.crash5.AppGlobals;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ExceptionLogger;

/**
 * Polls until a device id is available, then stores it.
 */
public class DeviceIdTask extends DelayedTask {
    public DeviceIdTask(Handler handler, long delayMillis, long period) {
        super(handler, delayMillis, period);
    }

    @Override
    public void run() {
        String did = AppGlobals.getSdkConfig().getDeviceId();
        // An empty id or "0" counts as missing; with TaskScheduler's 15000 ms period, a missing id
        // is checked again every 15 seconds without limit.
        if (!TextUtils.isEmpty(did) && !"0".equals(did)) {
            AppGlobals.getConfigOptions().setDeviceId(did);
            ExceptionLogger.log("[DeviceIdTask] did is " + did);
            return;
        }
        scheduleDelayed(getPeriod());
        ExceptionLogger.log("[DeviceIdTask] did is null, continue check.");
    }
}
