/*
 * Adds native-crash header fields in numbered steps, each applied after the base class's work for
 * that step. Custom data and background info are turned off. The step count comes from
 * NativeCrashCollector, and the extra-collected hook is overridden to do nothing.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash4;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.nativecrash.NativeCrashCollector;
import com.bytedance.sdk.commonsdk.biz.proguard.model.CrashInfo;
import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.ReportSender;

public class NativeCrashHandler extends BaseCrashCollector {

    public NativeCrashHandler(Context context, ActivityTracker config, BatteryInfo collector) {
        super(CrashType.NATIVE, context, config, collector);
    }

    /**
     * Works like the launch handler but has no step 5 and no launch device ID. Step 0 creates,
     * stores and reports the header, step 1 adds the session and user IDs, and step 2 adds the
     * common parameters.
     */
    @Override
    public CrashInfo collectByStep(int step, CrashInfo info) {
        CrashInfo crash = super.collectByStep(step, info);
        switch (step) {
            case 2:
                Header.addCommonParams(crash.getHeader());
                break;
            case 1:
                Header header = crash.getHeader();
                header.addSessionId();
                header.addUserId();
                break;
            case 0:
                // Assigns the header variable declared in case 1, whose scope spans the whole
                // switch.
                header = Header.create(context);
                header.addNetworkInfo();
                crash.setHeader(header);
                ReportSender.send(crash, header, crashType);
                break;
            default:
                break;
        }
        return crash;
    }

    @Override
    public boolean shouldCollectCustom() {
        return false;
    }

    @Override
    public boolean shouldAddBackgroundInfo() {
        return false;
    }

    @Override
    public int getStepCount() {
        return NativeCrashCollector.getStepCount();
    }

    /**
     * Empty body, so nothing runs here for native crashes when this hook is called.
     */
    @Override
    public void onExtraCollected(CrashInfo crash) {
    }

}
