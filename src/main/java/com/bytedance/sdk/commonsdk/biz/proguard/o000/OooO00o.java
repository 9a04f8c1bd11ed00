package com.bytedance.sdk.commonsdk.biz.proguard.o000;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

/** Missing from the tree: the same ValueSet builder under its obfuscated names; each call goes to ValueSetBuilder. */
public class OooO00o {
    public static final ValueSet OooO0OO = ValueSetBuilder.EMPTY_VALUE_SET;
    public static final Bridge OooO0Oo = ValueSetBuilder.EMPTY_BRIDGE;

    private final ValueSetBuilder builder;

    private OooO00o(ValueSetBuilder builder) {
        this.builder = builder;
    }

    public static OooO00o OooO0O0() {
        return new OooO00o(ValueSetBuilder.create());
    }

    public static OooO00o OooO0OO(int size) {
        return new OooO00o(ValueSetBuilder.create(size));
    }

    public static OooO00o OooOO0o(ValueSet values) {
        return new OooO00o(ValueSetBuilder.from(values));
    }

    public OooO00o OooO(int key, Object value) {
        builder.putObject(key, value);
        return this;
    }

    public OooO00o OooO0o(int key, int value) {
        builder.putInt(key, value);
        return this;
    }

    public OooO00o OooOO0(int key, String value) {
        builder.putString(key, value);
        return this;
    }

    public OooO00o OooOO0O(int key, boolean value) {
        builder.putBoolean(key, value);
        return this;
    }

    public OooO00o OooO0o0(int key, float value) {
        builder.putFloat(key, value);
        return this;
    }

    public OooO00o OooO0Oo(int key, double value) {
        builder.putDouble(key, value);
        return this;
    }

    public ValueSet OooO00o() {
        return builder.build();
    }
}
