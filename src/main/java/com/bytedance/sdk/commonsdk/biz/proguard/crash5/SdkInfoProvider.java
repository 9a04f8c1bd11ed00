/*
 * Identity and metadata source that AppGlobals.init passes into SdkConfig: device and user ids,
 * platform, headers, extras, tags and counters.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash5;

import java.util.List;
import java.util.Map;

public interface SdkInfoProvider {

  String getDeviceId();

  String getUserId();

  String getPlatform();

  Map<String, Object> getHeaders();

  Map<String, Object> getExtras();

  List<String> getTags();

  Map<String, Integer> getCounters();
}
