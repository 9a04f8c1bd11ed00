package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

import java.util.Map;

/* Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): only what the bridge layer names. */
public interface AdConfig {
    String getAppId();

    String getAppName();

    String getKeywords();

    String getData();

    boolean isPaid();

    boolean isAllowShowNotify();

    boolean isDebug();

    boolean isSupportMultiProcess();

    boolean isUseMediation();

    int getTitleBarTheme();

    int getPluginUpdateConfig();

    int getAgeGroup();

    int getThemeStatus();

    int[] getDirectDownloadNetworkType();

    TTCustomController getCustomController();

    IMediationConfig getMediationConfig();

    Map<String, Object> getInitExtra();
}
