/*
 * Plain stand-in for the ad platform SDK's mediation API (a vendor SDK that can't be had here): a
 * mediation request keeps the values the app sets, read back through IMediationAdSlot.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot implements IMediationAdSlot {
    private boolean muted;
    private boolean splashPreLoad;
    private boolean splashShakeButton;
    private MediationSplashRequestInfo splashRequestInfo;
    private String rewardName;
    private int rewardAmount;
    private final Map<String, Object> extraObject = new HashMap<>();

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public Builder setSplashPreLoad(boolean preLoad) {
            slot.splashPreLoad = preLoad;
            return this;
        }

        public Builder setSplashShakeButton(boolean shakeButton) {
            slot.splashShakeButton = shakeButton;
            return this;
        }

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            slot.splashRequestInfo = info;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setExtraObject(String key, Object value) {
            slot.extraObject.put(key, value);
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }

    public boolean isSplashShakeButton() {
        return splashShakeButton;
    }

    public boolean isSplashPreLoad() {
        return splashPreLoad;
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * Fixed here, with no builder setter: the SDK's builder sets surface view, bid notify, close
     * button, shake size, scenario id, app id and banner listener, and these getters return those
     * values.
     */
    public boolean isUseSurfaceView() {
        return false;
    }

    public boolean isBidNotify() {
        return false;
    }

    public boolean isAllowShowCloseBtn() {
        return true;
    }

    /**
     * Derived from muted here (0 or 1); the SDK's slot returns what its builder's setVolume set.
     */
    public float getVolume() {
        return muted ? 0f : 1f;
    }

    public float getShakeViewWidth() {
        return 0;
    }

    public float getShakeViewHeight() {
        return 0;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public Map<String, Object> getExtraObject() {
        return extraObject;
    }

    public Object getScenarioId() {
        return null;
    }

    public Object getWxAppId() {
        return null;
    }

    public Object getMediationNativeToBannerListener() {
        return null;
    }

    public MediationSplashRequestInfo getMediationSplashRequestInfo() {
        return splashRequestInfo;
    }

    public String getRewardName() {
        return rewardName;
    }
}
