/*
 * Describes a page by its path, its title and extra JSON data.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.analytics;

import org.json.JSONObject;

public interface PageInfo {
    JSONObject getExtra();

    String path();

    String title();
}
