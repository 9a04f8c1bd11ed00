/*
 * Supplies a map of header names to their values.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.analytics;

import java.util.Map;

public interface ParamsSource {

    Map<String, String> getHeaders();
}
