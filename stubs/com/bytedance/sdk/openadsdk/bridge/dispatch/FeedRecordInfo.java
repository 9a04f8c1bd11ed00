/* Plain stand-in for an internal ad base of the ad platform SDK (vendor, not in the tree): a feed ad, which this SDK's mediation renders as an express ad (the DislikeBridge base, 150xxx). */
package com.bytedance.sdk.openadsdk.bridge.dispatch;

public abstract class FeedRecordInfo extends DislikeBridge {
}
