/* Plain stand-in for the drama SDK's POST builder (vendor service, not reachable here): go() answers a network error. */
package com.bytedance.sdk.djx.net.req.k;

import com.bytedance.sdk.djx.net.cb.NetCallback;
import com.bytedance.sdk.djx.net.req.NetBuilder;

import java.util.Map;

public class OkPostBuilder extends NetBuilder {
    public OkPostBuilder url(String url) {
        return this;
    }

    public OkPostBuilder addHeader(String key, String value) {
        return this;
    }

    public OkPostBuilder params(Map<String, String> params) {
        return this;
    }

    public void go(NetCallback callback) {
        callback.onNetError(this, -1, "network unavailable", null);
    }
}
