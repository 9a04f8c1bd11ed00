package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;
import java.util.Map;

/* Plain stand-in for the GDT ad SDK (com.qq.e, a vendor SDK that can't be had here): only the members the GroMore GDT adapters call. */
public interface NativeUnifiedADData {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    String getCTAText();

    int getAdPatternType();

    int getPictureWidth();

    int getPictureHeight();

    int getVideoDuration();

    int getAppScore();

    int getAppStatus();

    boolean isAppAd();

    boolean isValid();

    int getECPM();

    String getECPMLevel();

    Map<String, Object> getExtraInfo();

    NativeUnifiedADAppMiitInfo getAppMiitInfo();

    void setBidECPM(int ecpm);

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String adnId);

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews, List<View> creativeViews);

    void bindCTAViews(List<View> views);

    void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener);

    void setNativeAdEventListener(NativeADEventListener listener);

    void negativeFeedback();

    void pauseVideo();

    void resume();

    void pauseAppDownload();

    void resumeAppDownload();

    void destroy();
}
