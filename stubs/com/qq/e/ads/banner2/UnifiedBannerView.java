package com.qq.e.ads.banner2;

import com.qq.e.ads.LiteAbstractAD;

/* Plain stand-in for the GDT ad SDK (com.qq.e, a vendor SDK that can't be had here): only the members the GroMore GDT adapters call. */
public class UnifiedBannerView extends LiteAbstractAD {
    public void destroy() {
    }
}
