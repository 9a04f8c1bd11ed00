/*
 * Queries splash request info through a Bridge. Each getter sends an empty argument set with its
 * own code, from 267001 to 267004, and returns the String reply. SplashInfoBridge answers these
 * codes from an IMediationSplashRequestInfo, and the getters can be called in any order.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.caller;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

/**
 * 通过 Bridge 获取开屏广告请求信息
 * @see com.bytedance.sdk.openadsdk.mediation.ad.IMediationSplashRequestInfo
 */
public class SplashInfoCaller {

    private final Bridge bridge;

    /**
     * A null bridge becomes ValueSetBuilder.DEFAULT_BRIDGE, so the getters never check for null.
     */
    public SplashInfoCaller(Bridge bridge) {
        if (bridge == null) {
            bridge = ValueSetBuilder.DEFAULT_BRIDGE;
        }
        this.bridge = bridge;
    }

    /**
     * This getter uses code 267002, not 267001. SplashInfoBridge maps 267001 to the name and
     * 267002 to the slot id, so swapping the codes would swap the answers.
     */
    public String getAdnSlotId() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(267002, builder.build(), String.class);
    }

    public String getAdnName() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(267001, builder.build(), String.class);
    }

    public String getAppId() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(267003, builder.build(), String.class);
    }

    public String getAppkey() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(267004, builder.build(), String.class);
    }
}
