/* Plain stand-in for the ad platform SDK's public API (a vendor SDK that can't be had here): a native ad's mediation facts. */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager {
    boolean isExpress();
}
