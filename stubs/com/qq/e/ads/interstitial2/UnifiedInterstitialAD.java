package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.PlaceholderAds;
import com.qq.e.ads.ADListener;
import com.qq.e.ads.AbstractAD;

/* Plain stand-in for the GDT ad SDK (com.qq.e, a vendor SDK that can't be had here): only the members the GroMore GDT adapters call. A load fills with the ad stand-in's placeholder, shown over the activity until its close control is tapped. */
public class UnifiedInterstitialAD extends AbstractAD {
    private final PlaceholderAds.Overlay overlay = new PlaceholderAds.Overlay();

    public UnifiedInterstitialAD(Context context, String posId, ADListener listener) {
        super(listener);
    }

    public void loadFullScreenAD() {
        fill();
    }

    public void show(Activity activity) {
        if (!isValid() || !overlay.show(activity, () -> {
            if (overlay.hide()) listener.onADClosed();
        })) return;
        shown = true;
        listener.onADExposure();
    }

    public void destroy() {
        overlay.hide();
    }

    public int getAdPatternType() {
        return 0;
    }
}
