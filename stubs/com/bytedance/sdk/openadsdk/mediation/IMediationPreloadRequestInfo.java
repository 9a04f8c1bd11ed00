/*
 * Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): it
 * takes the app's calls and has no ads, so every load answers "no fill" at once.
 */
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.List;

public interface IMediationPreloadRequestInfo {
    AdSlot getAdSlot();
    int getAdType();
    List<String> getPrimeRitList();
}
