/* Plain stand-in for the WeChat OpenSDK (a vendor SDK that can't be had here): a shared message. */
package com.tencent.mm.opensdk.modelmsg;

public final class WXMediaMessage {
    public interface IMediaObject {
    }

    public String title;
    public String description;

    /**
     * The media object is dropped here, while the SDK keeps it as the message's mediaObject.
     */
    public WXMediaMessage(IMediaObject mediaObject) {
    }
}
