package com.qq.e.ads.splash;

import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;

/* Plain stand-in for the GDT ad SDK (com.qq.e, a vendor SDK that can't be had here): only the members the GroMore GDT adapters call. */
public class SplashAD extends LiteAbstractAD {
    public void showAd(ViewGroup container) {
    }

    public void showFullScreenAd(ViewGroup container) {
    }
}
