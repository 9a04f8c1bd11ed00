/*
 * Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): it
 * takes the app's calls and has no ads, so every load answers "no fill" at once.
 */
package com.bytedance.sdk.openadsdk.mediation;

import android.app.Activity;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import java.util.List;
import java.util.Map;

public interface IMediationManager {
    void preload(Activity activity, List<IMediationPreloadRequestInfo> infos, int parallelNum, int requestIntervalS);
    Map<String, Object> getMediationExtraInfo();
    Object mtool(int id, ValueSet args);
    int showOpenOrInstallAppDialog(MediationAppDialogClickListener listener);
    void loadDrawToken(Context context, AdSlot adSlot, IMediationDrawAdTokenCallback callback);
    void loadNativeToken(Context context, AdSlot adSlot, IMediationNativeAdTokenCallback callback);
    void requestPermissionIfNecessary(Context context);
    void requestPermissionIfNecessary(Context context, int[] permissions);
    void setPulisherDid(String publisherDid);
    void setThemeStatus(int themeStatus);
    void setUserInfoForSegment(MediationConfigUserInfoForSegment userInfo);
    void updateLocalExtra(Map<String, Object> extra);
    void updatePrivacyConfig(TTCustomController controller);
}
