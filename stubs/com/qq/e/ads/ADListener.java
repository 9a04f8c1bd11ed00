package com.qq.e.ads;

import com.qq.e.comm.util.AdError;

/* Plain stand-in for the GDT ad SDK (com.qq.e, a vendor SDK that can't be had here): the events of an interstitial, banner or splash ad, as the GroMore GDT loaders hear them. */
public interface ADListener {
    void onADReceive();

    void onNoAD(AdError error);

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
