/* Plain stand-in for the drama SDK's request callback (vendor SDK, not available). */
package com.bytedance.sdk.djx.net.cb;

import com.bytedance.sdk.djx.net.req.NetBuilder;
import com.bytedance.sdk.djx.net.req.NetResponse;

public abstract class NetCallback {
    public void onNetError(NetBuilder req, int code, String msg, Throwable e) {
    }

    public void onNetSuccess(NetBuilder req, NetResponse data) {
    }
}
