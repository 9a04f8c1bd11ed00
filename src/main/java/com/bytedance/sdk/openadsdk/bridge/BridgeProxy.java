/*
 * Forwards every call() and values() request to the wrapped Bridge, putting an empty value set in
 * place of a null argument; with no delegate, both methods answer null.
 */
package com.bytedance.sdk.openadsdk.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

/**
 * 方法调用转发
 */
public class BridgeProxy implements Bridge {

    /**
     * May be null; each method checks it before use instead of the constructor rejecting it.
     */
    private Bridge delegate;

    public BridgeProxy(Bridge delegate) {
        this.delegate = delegate;
    }

    @Override
    public <T> T call(int methodName, ValueSet valueSet, Class<T> type) {
        if (delegate != null) {
            // A null argument set is replaced by ValueSetBuilder.EMPTY_VALUE_SET, so the delegate never receives
            // null.
            return delegate.call(methodName, valueSet == null ? ValueSetBuilder.EMPTY_VALUE_SET : valueSet, type);
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return delegate != null ? delegate.values() : null;
    }
}
