/*
 * Relays splash card calls to a CSJSplashAd.SplashCardListener using the codes SplashCardSender
 * emits. Click and close carry no payload and ignore valueSet, while ready-to-show wraps the
 * Bridge in slot 0 as a SplashCardAd. Calls with any other code or with a null listener return
 * null, and so do the handled ones.
 */
package com.bytedance.sdk.openadsdk.splash.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.bridge.wrapper.SplashCardAd;

/**
 * 开屏卡片事件对接类
 */
public class SplashCardListenerBridge implements Bridge {
    private final CSJSplashAd.SplashCardListener cardListener;
    private ValueSet values;

    public SplashCardListenerBridge(CSJSplashAd.SplashCardListener cardListener) {
        this.cardListener = cardListener;
        this.values = ValueSetBuilder.EMPTY_VALUE_SET;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> aClass) {
        T result = null;

        if (cardListener == null) {
            return null;
        }

        switch (i) {
            case 112102:
                // valueSet is not read for click or close, so an empty set is enough.
                cardListener.onSplashCardClick();
                break;

            case 112103:
                cardListener.onSplashCardClose();
                break;

            case 121201:
                Bridge cardBridge = valueSet.objectValue(0, Bridge.class);
                SplashCardAd cardAd = new SplashCardAd(cardBridge);
                cardListener.onSplashCardReadyToShow(cardAd);
                break;
        }

        return result;
    }

    @Override
    public ValueSet values() {
        return values;
    }
}
