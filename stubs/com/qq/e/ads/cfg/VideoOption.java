package com.qq.e.ads.cfg;

/* Plain stand-in for the GDT ad SDK (com.qq.e, a vendor SDK that can't be had here): only the members the GroMore GDT adapters call. */
public class VideoOption {
    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
