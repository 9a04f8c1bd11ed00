package com.bytedance.sdk.commonsdk.biz.proguard.config;

/** Type of MonitorConfig.settingsProvider; nothing in the tree sets or calls it. */
public interface ConfigProvider {
}
