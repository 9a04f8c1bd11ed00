/*
 * Holds a final reference to its SdkContext, set once at construction and shared rather than
 * copied.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

/** An analytics instance's settings as the config provider sees them: the instance, by app id. */
public class AppConfig {
    public final SdkContext sdkContext;

    public AppConfig(SdkContext sdkContext) {
        this.sdkContext = sdkContext;
    }
}
