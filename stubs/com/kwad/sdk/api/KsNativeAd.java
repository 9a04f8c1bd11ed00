package com.kwad.sdk.api;

/* Plain stand-in for the Kuaishou ad SDK (com.kwad, a vendor SDK that can't be had here): only the members the GroMore Kuaishou adapter calls. */
public interface KsNativeAd {
    void reportAdVideoPlayStart();

    void reportAdVideoPlayEnd();
}
