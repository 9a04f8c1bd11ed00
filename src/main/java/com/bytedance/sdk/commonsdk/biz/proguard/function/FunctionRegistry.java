package com.bytedance.sdk.commonsdk.biz.proguard.function;

/** Template functions by name; the tree registers none, so every name is unknown. */
public final class FunctionRegistry {
    public interface Function {
        Object invoke(Object target, Object[] arguments);
    }

    public static Function lookup(String name) {
        throw new IllegalArgumentException("Unknown function: " + name);
    }
}
