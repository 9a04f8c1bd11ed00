/*
 * Answers splash request info queries over the Bridge protocol from an
 * IMediationSplashRequestInfo, using one code per getter. These are the codes SplashInfoCaller
 * sends. Each String is returned through an unchecked cast to T, and values and tClass are
 * ignored.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationSplashRequestInfo;

public class SplashInfoBridge implements Bridge {

    private final IMediationSplashRequestInfo info;
    private ValueSet valueSet;

    public SplashInfoBridge(IMediationSplashRequestInfo info) {
        this.info = info;
        this.valueSet = ValueSetBuilder.DEFAULT_VALUE_SET;
    }

    @Override
    public <T> T call(int type, ValueSet values, Class<T> tClass) {
        // With a null info, or a code outside 267001 to 267004, the result is null, which
        // SplashInfoCaller passes straight to its own caller.
        if (info == null) {
            return null;
        }

        switch (type) {

            case 267001:
                return (T) info.getAdnName();
            case 267002:
                return (T) info.getAdnSlotId();
            case 267003:
                return (T) info.getAppId();
            case 267004:
                return (T) info.getAppkey();
        }

        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
