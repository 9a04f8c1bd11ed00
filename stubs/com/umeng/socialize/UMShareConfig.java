/* Plain stand-in for the Umeng share SDK's settings (a vendor SDK that can't be had here). */
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
