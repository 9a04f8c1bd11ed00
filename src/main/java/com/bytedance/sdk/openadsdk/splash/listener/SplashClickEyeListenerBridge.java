/*
 * Dispatches splash click-eye calls to a CSJSplashAd.SplashClickEyeListener, matching the codes
 * SplashClickEyeSender uses. Ready-to-show reads a Bridge from slot 0 and wraps it as a
 * SplashCardAd, while click and close pass no data. Unknown codes fall through the switch, and
 * every call returns null.
 */
package com.bytedance.sdk.openadsdk.splash.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.bridge.wrapper.SplashCardAd;

/**
 * 开屏点睛事件对接类
 */
public class SplashClickEyeListenerBridge implements Bridge {
    private final CSJSplashAd.SplashClickEyeListener clickEyeListener;
    private ValueSet values;

    public SplashClickEyeListenerBridge (CSJSplashAd.SplashClickEyeListener clickEyeListener) {
        this.clickEyeListener = clickEyeListener;
        this.values = ValueSetBuilder.EMPTY_VALUE_SET;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> aClass) {
        T result = null;

        // A null listener returns before valueSet is touched, so in that case a malformed payload
        // raises no error.
        if (clickEyeListener == null) {
            return null;
        }

        switch (i) {
            case 113101:
                Bridge cardBridge = valueSet.objectValue(0, Bridge.class);
                SplashCardAd cardAd = new SplashCardAd(cardBridge);
                clickEyeListener.onSplashClickEyeReadyToShow(cardAd);
                break;

            case 113102:
                clickEyeListener.onSplashClickEyeClick();
                break;

            case 113103:
                clickEyeListener.onSplashClickEyeClose();
                break;
        }

        return result;
    }

    @Override
    public ValueSet values() {
        return values;
    }
}
