/*
 * Wraps the InitConfig in a final field set at construction and shared rather than copied.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

import com.bytedance.applog.InitConfig;

/** The settings one analytics instance was started with. */
public class SdkConfig {
    public final InitConfig initConfig;

    public SdkConfig(InitConfig initConfig) {
        this.initConfig = initConfig;
    }
}
