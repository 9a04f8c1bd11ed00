/*
 * Provides an init method whose body is empty, so calling it has no effect.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash;

public class NoopInitializer {
    public static void init() {
        // 目前不需要做任何初始化工作
    }
}
