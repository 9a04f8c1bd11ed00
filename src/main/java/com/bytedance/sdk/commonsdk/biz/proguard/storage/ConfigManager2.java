/*
 * Eagerly built singleton; isEnabled reads a plain field that starts at Java's default of false,
 * without any lock.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.storage;

/** The looper monitor's switch; nothing turns it on. */
public class ConfigManager2 {
    private static final ConfigManager2 INSTANCE = new ConfigManager2();
    private boolean enabled;

    public static ConfigManager2 getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
