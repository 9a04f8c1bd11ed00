/*
 * Plain stand-in for the ad platform SDK's mediation API (a vendor SDK that can't be had here): the
 * mediation part of the init config, read back as the bridge layer's IMediationConfig.
 */
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

import java.util.Map;

public class MediationConfig implements IMediationConfig {
    private MediationConfigUserInfoForSegment userInfo;
    private JSONObject customLocalConfig;

    public static class Builder {
        private final MediationConfig config = new MediationConfig();

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) {
            config.userInfo = userInfo;
            return this;
        }

        public Builder setCustomLocalConfig(JSONObject customLocalConfig) {
            config.customLocalConfig = customLocalConfig;
            return this;
        }

        public MediationConfig build() {
            return config;
        }
    }

    public String getPublisherDid() {
        return null;
    }

    public String getOpensdkVer() {
        return null;
    }

    public String wxAppId() {
        return null;
    }

    public boolean isOpenAdnTest() {
        return false;
    }

    public boolean getHttps() {
        return false;
    }

    public boolean isWxInstalled() {
        return false;
    }

    public boolean isSupportH265() {
        return false;
    }

    public boolean isSupportSplashZoomout() {
        return false;
    }

    public MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment() {
        return userInfo;
    }

    public Map<String, Object> getLocalExtra() {
        return null;
    }

    public JSONObject getCustomLocalConfig() {
        return customLocalConfig;
    }
}
