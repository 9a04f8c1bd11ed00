/*
 * Plain stand-in for the short-drama SDK (com.bytedance.sdk.djx, a vendor SDK that can't be had
 * here): it takes the app's calls; the SDK never starts, so no drama content is served.
 */
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {
    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean cancelUnlock) {
    }
}
