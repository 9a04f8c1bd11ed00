/*
 * Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): an ad
 * request keeps the values the app sets, so the bridge layer's AdSlotParams has data to carry.
 */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    private String codeId;
    private String userId;
    private int imgWidth;
    private int imgHeight;
    private float expressWidth;
    private float expressHeight;
    private int orientation;
    private int adCount = 1;
    private MediationAdSlot mediationAdSlot;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setUserID(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imgWidth = width;
            slot.imgHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot slot) {
            this.slot.mediationAdSlot = slot;
            return this;
        }

        public AdSlot build() {
            return slot;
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
        return codeId;
    }
    public String getMediaExtra() {
        return null;
    }
    public String getUserID() {
        return userId;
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
        return mediationAdSlot == null ? null : mediationAdSlot.getRewardName();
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
        return imgWidth;
    }
    public int getImgAcceptedHeight() {
        return imgHeight;
    }
    public int getAdCount() {
        return adCount;
    }
    public int getOrientation() {
        return orientation;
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
        return mediationAdSlot == null ? 0 : mediationAdSlot.getRewardAmount();
    }
    public float getExpressViewAcceptedWidth() {
        return expressWidth;
    }
    public float getExpressViewAcceptedHeight() {
        return expressHeight;
    }
    public int[] getExternalABVid() {
        return null;
    }
    public TTAdLoadType getAdLoadType() {
        return null;
    }
    public IMediationAdSlot getMediationAdSlot() {
        return mediationAdSlot;
    }
}
