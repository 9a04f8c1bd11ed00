/*
 * Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): it
 * takes the app's calls and has no ads, so every load answers "no fill" at once.
 */
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.List;

public class MediationPreloadRequestInfo implements IMediationPreloadRequestInfo {
    private final int adType;
    private final AdSlot adSlot;
    private final List<String> primeRitList;
    public MediationPreloadRequestInfo(int adType, AdSlot adSlot, List<String> primeRitList) {
        this.adType = adType;
        this.adSlot = adSlot;
        this.primeRitList = primeRitList;
    }
    public AdSlot getAdSlot() {
        return adSlot;
    }
    public int getAdType() {
        return adType;
    }
    public List<String> getPrimeRitList() {
        return primeRitList;
    }
}
