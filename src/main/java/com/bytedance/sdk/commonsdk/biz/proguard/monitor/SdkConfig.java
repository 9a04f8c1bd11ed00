package com.bytedance.sdk.commonsdk.biz.proguard.monitor;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.crash5.SdkInfoProvider;

/** The monitor's context and its host's info provider. */
public class SdkConfig {
    private final Context context;
    private final SdkInfoProvider provider;

    public SdkConfig(Context context, SdkInfoProvider provider) {
        this.context = context;
        this.provider = provider;
    }

    public String getDeviceId() {
        return provider == null ? null : provider.getDeviceId();
    }

    public String getProcessName() {
        return Application.getProcessName();
    }
}
