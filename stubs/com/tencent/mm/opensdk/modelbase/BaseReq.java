/* Plain stand-in for the WeChat OpenSDK (a vendor SDK that can't be had here): a request to WeChat. */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
