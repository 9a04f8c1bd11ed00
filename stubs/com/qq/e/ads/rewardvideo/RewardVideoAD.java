package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.PlaceholderAds;
import com.qq.e.ads.LiteAbstractAD;

import java.util.HashMap;

/* Plain stand-in for the GDT ad SDK (com.qq.e, a vendor SDK that can't be had here): only the members the GroMore GDT adapters call. A load fills with the ad stand-in's placeholder, shown over the activity; closing it after it was shown grants the reward. */
public class RewardVideoAD implements LiteAbstractAD {
    private final RewardVideoADListener listener;
    private final PlaceholderAds.Overlay overlay = new PlaceholderAds.Overlay();
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this(context, posId, listener, volumeOn);
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    @Override
    public boolean isValid() {
        return loaded && !shown;
    }

    public void showAD(Activity activity) {
        if (!isValid() || !overlay.show(activity, this::close)) return;
        shown = true;
        listener.onADShow();
        listener.onADExpose();
    }

    private void close() {
        if (!overlay.hide()) return;
        listener.onReward(new HashMap<>());
        listener.onADClose();
    }
}
