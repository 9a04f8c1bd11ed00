package com.bytedance.sdk.commonsdk.biz.proguard.crash4;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.bytedance.sdk.commonsdk.biz.proguard.model.CrashInfo;

/**
 * Custom Java reports. After the default processing, postProcess attaches a header built from the
 * context.
 */
@Deprecated
public class JavaCrashCollector extends BaseCrashCollector {
    public JavaCrashCollector(Context context, ActivityTracker config, BatteryInfo battery) {
        super(CrashType.CUSTOM_JAVA, context, config, battery);
    }

    @Override
    public CrashInfo postProcess(CrashInfo message) {
        message = super.postProcess(message);
        Header header = Header.OooO00o(context);
        Header.OooO0OO(header);
        Header.OooO0oo(header);
        header.OooOO0O();
        header.OooOOO0();
        header.OooOOOO();
        message.setHeader(header);
        return message;
    }
}
