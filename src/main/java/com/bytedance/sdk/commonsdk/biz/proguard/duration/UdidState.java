/*
 * All fields are volatile: ids written before done is set are visible to any reader that sees done
 * as true.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.duration;

/** What the background id look-up found, and whether it has finished. */
public class UdidState {
    public volatile String openUdid;
    public volatile String clientUdid;
    public volatile boolean done;
}
