/*
 * Adapts a Bridge into a single-callback hook: call forwards the Bundle carried at index 0 of a
 * 123101 call to the subclass's handleBundle and returns null for every type, while values lazily
 * builds one empty ValueSet and reuses it.
 */
package com.bytedance.sdk.openadsdk.bundlebridge;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public abstract class BundleBridge implements Bridge {
    private ValueSet cachedValues;

    private ValueSet createValues() {
        return ValueSetBuilder.create().build();
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> ret) {
        switch (type) {
            case 123101:
                // the bundle is passed as the first argument
                handleBundle(args.objectValue(0, Bundle.class));
                break;
            default:
                break;

        }
        return null;
    }

    @Override
    public ValueSet values() {
        if (cachedValues != null) {
            return cachedValues;
        }
        cachedValues = createValues();
        return cachedValues;
    }

    public abstract void handleBundle(Bundle bundle);
}
