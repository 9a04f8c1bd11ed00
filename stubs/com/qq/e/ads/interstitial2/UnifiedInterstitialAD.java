package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;

/* Plain stand-in for the GDT ad SDK (com.qq.e, a vendor SDK that can't be had here): only the members the GroMore GDT adapters call. */
public class UnifiedInterstitialAD extends LiteAbstractAD {
    public void show(Activity activity) {
    }

    public void destroy() {
    }

    public int getAdPatternType() {
        return 0;
    }
}
