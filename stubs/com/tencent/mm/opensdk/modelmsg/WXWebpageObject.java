/* Plain stand-in for the WeChat OpenSDK (a vendor SDK that can't be had here): a shared web page. */
package com.tencent.mm.opensdk.modelmsg;

public final class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
