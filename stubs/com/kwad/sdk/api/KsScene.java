package com.kwad.sdk.api;

/* Plain stand-in for the Kuaishou ad SDK (com.kwad, a vendor SDK that can't be had here): only the members the GroMore Kuaishou adapter calls. */
public class KsScene {
    public static class Builder {
        public Builder(long posId) {
        }

        public Builder width(int width) {
            return this;
        }

        public Builder adNum(int adNum) {
            return this;
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
