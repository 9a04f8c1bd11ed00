/*
 * Static factory that returns an endpoint config for a numeric host type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.config;

import com.bytedance.sdk.commonsdk.biz.proguard.analytics.UrlConfig;

/**
 * Endpoint set per host type. Only the base log host is known, so every type uses it.
 */
public class UrlConfigFactory {
    public static UrlConfig create(int type) {
        // Builds a new config on every call, from BASE_URL with null as the second argument.
        return UrlConfig.create(UrlConfig.BASE_URL, null);
    }
}
