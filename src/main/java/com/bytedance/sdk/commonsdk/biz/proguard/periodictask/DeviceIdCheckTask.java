/*
 * Polls the common-info device id until it holds a usable value, then saves it to SDK storage
 * once.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.periodictask;

import android.os.Handler;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.crash.SdkRuntime;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.DebugLog;

public class DeviceIdCheckTask extends RepeatingTask {
    public DeviceIdCheckTask(Handler handler, long initialDelay, long period) {
        super(handler, initialDelay, period);
    }

    @Override
    public void run() {
        // Storage records completion, so after a did is saved, later runs stop without
        // rescheduling.
        if (SdkRuntime.getStorage().isDidDone()) {
            DebugLog.logInfo("[DeviceIdTask] did is done, stop check.");
            return;
        }
        String did = SdkRuntime.getCommonInfo().getDeviceId();
        // Empty or "0" means not yet available; the task re-posts itself one period later and
        // repeats until a real value appears.
        if (TextUtils.isEmpty(did) || "0".equals(did)) {
            startDelayed(getPeriod());
            DebugLog.logInfo("[DeviceIdTask] did is null, continue check.");
            return;
        }
        SdkRuntime.getStorage().saveDid(did);
        DebugLog.logInfo("[DeviceIdTask] did is " + did);
    }
}
