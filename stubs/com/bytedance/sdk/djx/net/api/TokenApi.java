/* Plain stand-in for the drama SDK's token API (vendor service, not reachable here): every register answers a failure. */
package com.bytedance.sdk.djx.net.api;

import com.bytedance.sdk.commonsdk.api.model.CommonError;
import com.bytedance.sdk.djx.net.ICommonApiCallback;

import java.util.Map;

public final class TokenApi {
    public static void register(Map<String, String> args, TokenApiConfig config, ICommonApiCallback callback) {
        callback.onApiFailure(CommonError.build(-1, "token service unavailable"), null);
    }
}
