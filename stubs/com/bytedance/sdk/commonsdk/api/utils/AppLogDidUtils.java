/* Plain stand-in for the common SDK's AppLog did watcher (vendor SDK, not available): none is registered, so getInstance gives null. */
package com.bytedance.sdk.commonsdk.api.utils;

import com.bytedance.applog.IAppLogInstance;

public final class AppLogDidUtils {
    public boolean hasCallbackResult;

    public interface Callback {
        void onDidResult(boolean success);
    }

    public static AppLogDidUtils getInstance(String appId) {
        return null;
    }

    public void setDidListener(IAppLogInstance instance, Callback callback) {
    }
}
