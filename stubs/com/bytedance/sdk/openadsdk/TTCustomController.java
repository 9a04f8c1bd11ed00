/*
 * Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): it
 * takes the app's calls and has no ads, so every load answers "no fill" at once.
 */
package com.bytedance.sdk.openadsdk;

import java.util.Map;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

public abstract class TTCustomController {
    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public String getAndroidId() {
        return null;
    }

    public boolean isCanUsePermissionRecordAudio() {
        return true;
    }

    public String getMacAddress() {
        return null;
    }

    public MediationPrivacyConfig getMediationPrivacyConfig() {
        return null;
    }
    public boolean isCanUseLocation() {
        return true;
    }
    public boolean alist() {
        return true;
    }
    public boolean isCanUsePhoneState() {
        return true;
    }
    public String getDevImei() {
        return null;
    }
    public LocationProvider getTTLocation() {
        return null;
    }
    public Map<String, Object> userPrivacyConfig() {
        return null;
    }
}
