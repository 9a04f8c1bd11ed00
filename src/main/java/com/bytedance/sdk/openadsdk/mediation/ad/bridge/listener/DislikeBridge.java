/*
 * Receives dislike events from the Bridge protocol and calls the matching
 * IMediationDislikeCallback method. The three codes are the ones DislikeCaller sends. Every call
 * returns null and ignores tClass, and values() returns the default ValueSet set at construction.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback;

public class DislikeBridge implements Bridge {

    private final IMediationDislikeCallback callback;
    private ValueSet valueSet;

    public DislikeBridge(IMediationDislikeCallback callback) {
        this.callback = callback;
        valueSet = ValueSetBuilder.DEFAULT_VALUE_SET;
    }

    /**
     * With a null callback or an unknown code, nothing is invoked and the call returns null.
     */
    @Override
    public <T> T call(int type, ValueSet values, Class<T> tClass) {
        if (callback == null) {
            return null;
        }
        switch (type) {
            case 268013:
                // onSelected
                int position = values.intValue(0);
                // Reads the same slots that DislikeCaller.select fills: an int at index 0 and a
                // String at index 1.
                String values1 = values.objectValue(1, String.class);
                callback.onSelected(position, values1);
                break;

            case 268014:
                // onCancel
                callback.onCancel();
                break;

            case 268015:
                // onShow
                callback.onShow();
                break;

        }
        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
