/*
 * Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): it
 * takes the app's calls and has no ads, so every load answers "no fill" at once.
 */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot slot) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
    public String getAdId() {
        return null;
    }
    public String getCreativeId() {
        return null;
    }
    public String getExt() {
        return null;
    }
    public String getCodeId() {
        return null;
    }
    public String getMediaExtra() {
        return null;
    }
    public String getUserID() {
        return null;
    }
    public String getPrimeRit() {
        return null;
    }
    public String getBidAdm() {
        return null;
    }
    public String getUserData() {
        return null;
    }
    public String getRewardName() {
        return null;
    }
    public boolean isAutoPlay() {
        return false;
    }
    public boolean isSupportDeepLink() {
        return false;
    }
    public boolean isSupportRenderConrol() {
        return false;
    }
    public boolean isSupportIconStyle() {
        return false;
    }
    public int getImgAcceptedWidth() {
        return 0;
    }
    public int getImgAcceptedHeight() {
        return 0;
    }
    public int getAdCount() {
        return 0;
    }
    public int getOrientation() {
        return 0;
    }
    public int getNativeAdType() {
        return 0;
    }
    public int getAdloadSeq() {
        return 0;
    }
    public int getAdType() {
        return 0;
    }
    public int getRewardAmount() {
        return 0;
    }
    public float getExpressViewAcceptedWidth() {
        return 0;
    }
    public float getExpressViewAcceptedHeight() {
        return 0;
    }
    public int[] getExternalABVid() {
        return null;
    }
    public TTAdLoadType getAdLoadType() {
        return null;
    }
    public IMediationAdSlot getMediationAdSlot() {
        return null;
    }
}
