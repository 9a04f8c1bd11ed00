/*
 * Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): the
 * init config keeps the values the app sets and reads them back as the bridge layer's AdConfig.
 */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

import java.util.Map;

public class TTAdConfig implements AdConfig {
    private String appId;
    private String appName;
    private boolean debug;
    private boolean useMediation;
    private TTCustomController customController;
    private MediationConfig mediationConfig;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            config.useMediation = useMediation;
            return this;
        }

        public Builder customController(TTCustomController controller) {
            config.customController = controller;
            return this;
        }

        public Builder setMediationConfig(MediationConfig config) {
            this.config.mediationConfig = config;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * This stub's builder has no setter for keywords, data, paid, notification, multi-process,
     * title-bar theme or download network types, unlike the SDK's builder, so these getters always
     * give fixed values.
     */
    public String getKeywords() {
        return null;
    }

    public String getData() {
        return null;
    }

    public boolean isPaid() {
        return false;
    }

    public boolean isAllowShowNotify() {
        return true;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isSupportMultiProcess() {
        return false;
    }

    public boolean isUseMediation() {
        return useMediation;
    }

    public int getTitleBarTheme() {
        return 0;
    }

    public int getPluginUpdateConfig() {
        return 0;
    }

    public int getAgeGroup() {
        return 0;
    }

    public int getThemeStatus() {
        return 0;
    }

    public int[] getDirectDownloadNetworkType() {
        return null;
    }

    public TTCustomController getCustomController() {
        return customController;
    }

    public IMediationConfig getMediationConfig() {
        return mediationConfig;
    }

    public Map<String, Object> getInitExtra() {
        return null;
    }
}
