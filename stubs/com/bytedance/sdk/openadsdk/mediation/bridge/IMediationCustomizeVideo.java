package com.bytedance.sdk.openadsdk.mediation.bridge;

/* Plain stand-in for the ad platform SDK's mediation API (a vendor SDK that can't be had here): only what the custom adapters call. */
public interface IMediationCustomizeVideo {
    String getVideoUrl();

    void reportVideoStart();

    void reportVideoAutoStart();

    void reportVideoPause(long position);

    void reportVideoContinue(long position);

    void reportVideoFinish();

    void reportVideoError(long position, int errorCode, int extraCode);

    void reportVideoBreak(long position);

    void reportVideoStartError(int errorCode, int extra);
}
