package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.PlaceholderAds;
import com.qq.e.ads.ADListener;
import com.qq.e.ads.AbstractAD;

/* Plain stand-in for the GDT ad SDK (com.qq.e, a vendor SDK that can't be had here): only the members the GroMore GDT adapters call. A fetch fills with the ad stand-in's placeholder, shown in the given container until its close control is tapped. */
public class SplashAD extends AbstractAD {
    private final Context context;

    public SplashAD(Context context, String posId, ADListener listener) {
        super(listener);
        this.context = context;
    }

    public void fetchAdOnly() {
        fill();
    }

    public void showAd(ViewGroup container) {
        if (!isValid()) return;
        shown = true;
        container.removeAllViews();
        container.addView(PlaceholderAds.adView(context, () -> {
            container.removeAllViews();
            listener.onADClosed();
        }), new ViewGroup.LayoutParams(-1, -1));
        listener.onADExposure();
    }

    public void showFullScreenAd(ViewGroup container) {
        showAd(container);
    }
}
