package com.kwad.components.core.internal.api;

/* Plain stand-in for the Kuaishou ad SDK (com.kwad, a vendor SDK that can't be had here): only the members the GroMore Kuaishou adapter calls. */
public class KSAdVideoPlayConfigImpl {
    /**
     * The sound choice is ignored by this stub.
     */
    public void setVideoSoundEnable(boolean enable) {
    }
}
