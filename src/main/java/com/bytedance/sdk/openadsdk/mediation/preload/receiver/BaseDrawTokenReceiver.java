/*
 * Base class for receiving a loaded draw-ad token over the Bridge protocol. call with code 270031
 * reads a token string at slot 0 and a Bridge at slot 1, wraps the Bridge in FeedCardSender, and
 * passes both to the subclass's onAdTokenLoaded. Other codes are ignored, and call returns null.
 */
package com.bytedance.sdk.openadsdk.mediation.preload.receiver;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.feed.sender.FeedCardSender;

public abstract class BaseDrawTokenReceiver implements Bridge {

    /**
     * Built lazily on the first values() call and reused afterwards.
     */
    private ValueSet cachedValues;

    private ValueSet defaultValues() {
        //默认
        return ValueSetBuilder.newBuilder().build();
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        switch (i) {
            case 270031:
                this.onAdTokenLoaded(valueSet.objectValue(0, String.class), new FeedCardSender(valueSet.objectValue(1, Bridge.class)));
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        // The first call builds an empty set through defaultValues, and later calls return that
        // same instance.
        return cachedValues != null ? cachedValues : (cachedValues = defaultValues());
    }

    public abstract void onAdTokenLoaded(String s, FeedCardSender drawTokenSender);


}
