package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.PlaceholderAds;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/* Plain stand-in for the GDT ad SDK (com.qq.e, a vendor SDK that can't be had here): a self-render ad load fills with one placeholder ad, an image ad titled "AD" whose bound view is the ad stand-in's placeholder, reporting exposure once on screen. */
public class NativeUnifiedAD {
    public interface Listener {
        void onADLoaded(List<NativeUnifiedADData> ads);

        void onNoAD(AdError error);
    }

    private final Listener listener;

    public NativeUnifiedAD(Context context, String posId, Listener listener) {
        this.listener = listener;
    }

    public void loadData(int count) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onADLoaded(Collections.singletonList(new Data())));
    }

    private static final class Data implements NativeUnifiedADData {
        private NativeADEventListener events;
        private boolean valid = true;

        public String getTitle() {
            return "AD";
        }

        public String getDesc() {
            return "";
        }

        public String getIconUrl() {
            return null;
        }

        public String getImgUrl() {
            return null;
        }

        public List<String> getImgList() {
            return new ArrayList<>();
        }

        public String getCTAText() {
            return null;
        }

        public int getAdPatternType() {
            return 1;
        }

        public int getPictureWidth() {
            return 0;
        }

        public int getPictureHeight() {
            return 0;
        }

        public int getVideoDuration() {
            return 0;
        }

        public int getAppScore() {
            return 0;
        }

        public int getAppStatus() {
            return 0;
        }

        public boolean isAppAd() {
            return false;
        }

        public boolean isValid() {
            return valid;
        }

        public int getECPM() {
            return -1;
        }

        public String getECPMLevel() {
            return null;
        }

        public Map<String, Object> getExtraInfo() {
            return null;
        }

        public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
            return null;
        }

        public void setBidECPM(int ecpm) {
        }

        public void sendWinNotification(int price) {
        }

        public void sendLossNotification(int price, int reason, String adnId) {
        }

        public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews, List<View> creativeViews) {
            View ad = PlaceholderAds.adView(context, () -> container.removeAllViews());
            container.addView(ad, params != null ? params : new FrameLayout.LayoutParams(-1, -1));
            PlaceholderAds.whenShown(ad, () -> events.onADExposed());
        }

        public void bindCTAViews(List<View> views) {
        }

        public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) {
        }

        public void setNativeAdEventListener(NativeADEventListener listener) {
            events = listener;
        }

        public void negativeFeedback() {
        }

        public void pauseVideo() {
        }

        public void resume() {
        }

        public void pauseAppDownload() {
        }

        public void resumeAppDownload() {
        }

        public void destroy() {
            valid = false;
        }
    }
}
