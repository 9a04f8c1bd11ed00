package com.qq.e.ads.banner2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.PlaceholderAds;
import com.qq.e.ads.ADListener;
import com.qq.e.ads.LiteAbstractAD;

/* Plain stand-in for the GDT ad SDK (com.qq.e, a vendor SDK that can't be had here): only the members the GroMore GDT adapters call. The banner view holds the ad stand-in's placeholder once loaded; it reports exposure once on screen and closes on its close control. */
public class UnifiedBannerView extends FrameLayout implements LiteAbstractAD {
    private final ADListener listener;

    public UnifiedBannerView(Context context, String posId, ADListener listener) {
        super(context);
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            addView(PlaceholderAds.adView(getContext(), () -> {
                removeAllViews();
                listener.onADClosed();
            }), new LayoutParams(-1, -1));
            PlaceholderAds.whenShown(this, listener::onADExposure);
            listener.onADReceive();
        });
    }

    @Override
    public boolean isValid() {
        return getChildCount() > 0;
    }

    public void destroy() {
        removeAllViews();
    }
}
