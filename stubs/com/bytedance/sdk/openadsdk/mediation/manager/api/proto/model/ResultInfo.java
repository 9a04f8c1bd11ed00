/* Plain stand-in for an internal type of the ad platform SDK (vendor, not in the tree): the splash ad base's manager, as the app reads it. */
package com.bytedance.sdk.openadsdk.mediation.manager.api.proto.model;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public interface ResultInfo extends MediationSplashManager {
}
