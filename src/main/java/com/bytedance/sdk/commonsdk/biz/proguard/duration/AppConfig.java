package com.bytedance.sdk.commonsdk.biz.proguard.duration;

/** An analytics instance's settings as the config provider sees them: the instance, by app id. */
public class AppConfig {
    public final SdkContext oaidModel;

    public AppConfig(SdkContext oaidModel) {
        this.oaidModel = oaidModel;
    }
}
