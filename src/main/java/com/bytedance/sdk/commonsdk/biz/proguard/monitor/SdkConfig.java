/*
 * Asks the provider for the device id on every call and gives null when no provider was passed;
 * the context argument is not kept.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.crash5.SdkInfoProvider;

/** The monitor's view of its host's info provider. */
public class SdkConfig {
    private final SdkInfoProvider provider;

    public SdkConfig(Context context, SdkInfoProvider provider) {
        this.provider = provider;
    }

    public String getDeviceId() {
        return provider == null ? null : provider.getDeviceId();
    }
}
