/*
 * Adapts a native ad to the mediation layer's video-reporting callbacks and forwards only play
 * start and play end to the ad. The mediation side may use the typed methods or the generic call
 * entry point, which maps two numeric codes onto them. The other callbacks, and any other code, do
 * nothing.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ksads;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo;
import com.kwad.sdk.api.KsNativeAd;

public class KsNativeVideoBridge implements Bridge, IMediationCustomizeVideo {
    /**
     * Can be null; each forwarding method checks it before use, so a missing ad makes the reports
     * no-ops.
     */
    public KsNativeAd nativeAd;

    public KsNativeVideoBridge(KsNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void reportVideoStart() {
        if (null != this.nativeAd) {
            this.nativeAd.reportAdVideoPlayStart();
        }
    }

    @Override
    public void reportVideoAutoStart() {

    }

    @Override
    public void reportVideoPause(long position) {

    }

    @Override
    public void reportVideoContinue(long position) {

    }

    @Override
    public void reportVideoFinish() {
        if (null != this.nativeAd) {
            this.nativeAd.reportAdVideoPlayEnd();
        }
    }

    @Override
    public void reportVideoError(long position, int errorCode, int extraCode) {

    }

    @Override
    public void reportVideoBreak(long position) {

    }

    @Override
    public void reportVideoStartError(int errorCode, int extra) {

    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public <T> T call(int type, ValueSet input, Class<T> retType) {
        // Code 8165 routes to the start report and 8168 to the finish report; every path returns
        // null whatever retType is asked for.
        switch (type) {
            case 8165:
                reportVideoStart();
                break;
            case 8168:
                reportVideoFinish();
                break;
        }
        return null;
    }
}
