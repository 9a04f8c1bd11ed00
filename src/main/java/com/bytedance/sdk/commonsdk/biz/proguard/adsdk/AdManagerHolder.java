/*
 * Builds the ad library's configuration with mediation turned on, then starts the library once per
 * process while a static flag stays set. init passes the result of buildConfig to the library and
 * then starts it, and the start callback only logs the outcome. buildConfig reads the app id and
 * key from GmAdConfig and adds a controller from createCustomController and segment data from
 * buildUserInfo. buildUserInfo reads login state from UserStore, so the user id sent is the one in
 * effect when init first runs.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.adsdk;

import android.app.Application;
import android.util.Log;

import com.bytedance.sdk.commonsdk.biz.proguard.text.StringUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.game.mqmxjone.config.Config;
import com.game.mqmxjone.R;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK初始化
 */
public class AdManagerHolder {
    public static final String TAG = "TTAdManagerHolder";
    /**
     * Set by init right after the start call, before any callback reports; once it is true, init
     * and initialize return without doing anything.
     */
    public static boolean initialized;

    public static TTAdConfig buildConfig(Application context) {
        String appId = GmAdConfig.INSTANCE.getAppId();
        // A null or empty app id is replaced by a fixed literal, so the builder always receives a
        // value.
        if (appId == null || StringUtils.isEmpty(appId)) {
            appId = "123";
        }
        String appKey = GmAdConfig.INSTANCE.getAppKey();
        if (appKey == null || StringUtils.isEmpty(appKey)) {
            // A missing app key falls back to the app_name string resource, and the result is
            // passed to the builder as the app name.
            appKey = StringUtils.getString(R.string.app_name);
        }
        return new TTAdConfig.Builder()
                .appId(appId)
                .appName(appKey)
                .debug(false)
                .useMediation(true)
                .customController(createCustomController())
                .setMediationConfig(new MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(buildUserInfo()) //设置用户信息
                        .build())
                .build();
    }

    public static void init(Application context) {
        if (!initialized) {
            // The library is given its config before start runs; a fail callback only logs, so
            // initialized still becomes true and nothing here retries.
            TTAdSdk.init(context, buildConfig(context));
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.i(TAG, "success: " + TTAdSdk.isInitSuccess());
                }

                @Override
                public void fail(int i, String s) {
                    Log.i(TAG, "fail:  code = " + i + " msg = " + s);
                }
            });
            initialized = true;
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static TTCustomController createCustomController() {
        // Every override returns the superclass result, so the controller keeps the library's
        // default answers; change a method here to restrict a permission or supply a device value.
        return new TTCustomController() {
            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }


            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }


            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                // Both privacy flags also return the superclass defaults.
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return super.isProgrammaticRecommend();
                    }
                };
            }
        };
    }

    /**
     * Delegates to init, so the same once-only flag applies.
     */
    public static void initialize(Application application) {
        AdManagerHolder.init(application);
    }


    public static MediationConfigUserInfoForSegment buildUserInfo() {
        //渠道
        String channel = Config.INSTANCE.getChannel();
        // Example: an empty channel gives "msdk-channel", and a channel of "abc" gives "msdk-abc".
        String msdkChannel = "msdk-" + (StringUtils.isEmpty(channel) ? "channel" : channel);
        String userId = msdkChannel;
        if (UserStore.INSTANCE.isLoggedIn()) { //用户已登录+分配后台用户ID
            // A logged-in user's id is turned into a string by concatenation; otherwise the user
            // id stays the msdk channel string.
            userId = "" + UserStore.INSTANCE.getUserInfo().getUser_id();
        } else {
            userId = msdkChannel;
        }
        MediationConfigUserInfoForSegment mediationPrivacyConfig = new MediationConfigUserInfoForSegment();
        mediationPrivacyConfig.setUserId(userId); //用户id
        mediationPrivacyConfig.setGender("male"); //性别
        // The channel sent here is a fixed string, not the msdkChannel computed above.
        mediationPrivacyConfig.setChannel("msdk-channel"); //                          用户渠道
        mediationPrivacyConfig.setSubChannel("msdk-sub-channel"); //                子渠道
        mediationPrivacyConfig.setAge(999); //                                                  用户年龄
        mediationPrivacyConfig.setUserValueGroup("msdk-demo-user-value-group"); //  用户价值分组
        Map<String, String> customInfos = new HashMap<>();
        customInfos.put("aaaa", "test111"); //    自定义数据1
        customInfos.put("bbbb", "test222"); //    自定义数据2
        mediationPrivacyConfig.setCustomInfos(customInfos);
        return mediationPrivacyConfig;
    }
}
