package com.bytedance.sdk.commonsdk.biz.proguard.device;

import java.util.UUID;

public class UuidGenerator {
    /**
     * create ignores its arguments and returns a new random UUID on every call.
     */
    public static ValueProvider<String> uuidSupplier = new ValueProvider<String>() {

        @Override // com.bytedance.sdk.commonsdk.biz.proguard.device.ValueProvider
        public String create(Object... extraInfo) {
            return UUID.randomUUID().toString();
        }
    };
}
