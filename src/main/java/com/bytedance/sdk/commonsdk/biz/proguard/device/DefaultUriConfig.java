/*
 * Builds one shared UrlConfig from UrlConfig.BASE_URL with null as its second argument, made once
 * when the class loads.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.device;

import com.bytedance.sdk.commonsdk.biz.proguard.analytics.UrlConfig;

/** The log server's addresses used when the init config names none. */
public class DefaultUriConfig {
    public static final UrlConfig DEFAULT = UrlConfig.create(UrlConfig.BASE_URL, null);
}
