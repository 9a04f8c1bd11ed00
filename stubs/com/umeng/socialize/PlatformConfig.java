/* Plain stand-in for the Umeng share SDK's platform keys (a vendor SDK that can't be had here). */
package com.umeng.socialize;

public final class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
