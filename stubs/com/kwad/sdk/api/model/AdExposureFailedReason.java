package com.kwad.sdk.api.model;

/* Plain stand-in for the Kuaishou ad SDK (com.kwad, a vendor SDK that can't be had here): only the members the GroMore Kuaishou adapter calls. */
public class AdExposureFailedReason {
    public void setWinEcpm(int ecpm) {
    }

    public void setAdnType(int type) {
    }

    public void setAdnName(String name) {
    }
}
