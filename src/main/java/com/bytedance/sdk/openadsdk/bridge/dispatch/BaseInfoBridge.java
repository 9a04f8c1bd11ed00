/*
 * Exposes a count and a title through values() under keys 263001 and 263002, reading both from the
 * subclass. Its call() handles no command and always returns null.
 */
package com.bytedance.sdk.openadsdk.bridge.dispatch;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public abstract class BaseInfoBridge implements Bridge {

    /**
     * Holds the set from buildValueSet after the first values() call, so the two getter entries
     * are created once.
     */
    private ValueSet valueSetCache;

    public abstract int getCount();

    public abstract String getTitle();

    private ValueSet buildValueSet() {
        // Starts from ValueSetBuilder.create() rather than a parent's values, so only these two keys are
        // present.
        ValueSetBuilder builder = ValueSetBuilder.create();
        // Each entry's get() calls getCount() or getTitle() at the moment it runs, not when the
        // set is built.
        builder.putObject(263001, new ValueSet.ValueGetter<Integer>() {
            public Integer value() {
                return BaseInfoBridge.this.getCount();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.putObject(263002, new ValueSet.ValueGetter<String>() {
            public String value() {
                return BaseInfoBridge.this.getTitle();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        return builder.build();
    }

    @Override
    public <T> T call(int methodName, ValueSet valueSet, Class<T> type) {
        return null;
    }

    @Override
    public ValueSet values() {
        if (valueSetCache != null) {
            return valueSetCache;
        } else {
            valueSetCache = buildValueSet();
            return valueSetCache;
        }
    }
}
