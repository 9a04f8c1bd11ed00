/*
 * Base class for receiving a loaded native-ad token over the Bridge protocol. call with code
 * 270028 reads a token string at slot 0 and a Bridge at slot 1, wraps the Bridge in
 * FeedRecordSender, and passes both to the subclass's onAdTokenLoaded. Other codes are ignored,
 * and call returns null.
 */
package com.bytedance.sdk.openadsdk.mediation.preload.receiver;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.feed.sender.FeedRecordSender;

public abstract class BaseNativeTokenReceiver implements Bridge {

    /**
     * Built lazily on the first values() call and reused afterwards.
     */
    private ValueSet cachedValues;

    private ValueSet defaultValues(){
        return ValueSetBuilder.newBuilder().build();
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        switch (i){
            case 270028:
                this.onAdTokenLoaded(valueSet.objectValue(0, String.class), new FeedRecordSender(valueSet.objectValue(1, Bridge.class)));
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

    public abstract void onAdTokenLoaded(String token, FeedRecordSender nativeTokenReport);
}
