/*
 * Turns incoming splash ad calls into CSJSplashAd.SplashAdListener callbacks. The three handled
 * codes are the ones SplashAdSender emits for show, click and close. Each reads a Bridge from slot
 * 0 and wraps it in a new SplashCardAd before the callback, and close also reads an int state.
 * Every path returns null, since result is never assigned.
 */
package com.bytedance.sdk.openadsdk.splash.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.bridge.wrapper.SplashCardAd;

public class SplashAdListenerBridge implements Bridge {
    private final CSJSplashAd.SplashAdListener adListener;
    private ValueSet values;

    public SplashAdListenerBridge(CSJSplashAd.SplashAdListener adListener) {
        this.adListener = adListener;
        this.values = ValueSetBuilder.EMPTY_VALUE_SET;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> aClass) {
        T result = null;

        // Checked once before the switch, so a null listener turns every code into a no-op.
        if (adListener == null) {
            return null;
        }

        switch (i) {
            case 111101:
                Bridge showBridge = valueSet.objectValue(0, Bridge.class);
                SplashCardAd showAd = new SplashCardAd(showBridge);
                adListener.onSplashAdShow(showAd);
                break;
            case 111102:
                Bridge clickBridge = valueSet.objectValue(0, Bridge.class);
                SplashCardAd clickAd = new SplashCardAd(clickBridge);
                adListener.onSplashAdClick(clickAd);
                break;
            case 111103:
                Bridge closeBridge = valueSet.objectValue(0, Bridge.class);
                SplashCardAd closeAd = new SplashCardAd(closeBridge);
                // State sits in slot 1, matching SplashAdSender.sendAdClose, which writes it with
                // putInt.
                int state = valueSet.intValue(1);
                adListener.onSplashAdClose(closeAd, state);
                break;
        }

        return result;
    }

    @Override
    public ValueSet values() {
        return values;
    }
}
