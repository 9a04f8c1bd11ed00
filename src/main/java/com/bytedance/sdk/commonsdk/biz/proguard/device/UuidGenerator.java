/*
 * Supplies a random type-4 UUID string in its 36-character text form through a LazyValue's create
 * method.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import com.bytedance.sdk.commonsdk.biz.proguard.deviceid.LazyValue;
import java.util.UUID;

public class UuidGenerator {
    public static LazyValue<String> uuidSupplier = new LazyValue<String>() {

        @Override
        public String create(Object... extraInfo) {
            return UUID.randomUUID().toString();
        }
    };
}
