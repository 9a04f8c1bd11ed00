/*
 * Wraps one native ad for the mediation layer. The constructor turns the video sound off for a
 * muted slot and leaves it on for a null slot, marks the ad as self-render, and hooks the ad's
 * show, click and dislike callbacks to the mediation notifiers. After that the mediation layer
 * asks for values through call: id 6081 builds the video view on first use from a weakly held
 * context, and ids 8165 and 8168 go to the video bridge. Every other id gets MediationValueUtil's
 * default for the requested class.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ksads;

import android.content.Context;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsNativeAd;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * The self-render twin of KsFeedNativeAd: the ad's view is its video view, its show, click and
 * dislike go to the mediation bridge, and the video start and end the mediation reports reach the
 * ad through KsNativeVideoBridge.
 */
public class KsNativeAdBridge extends MediationNativeAd {
    public static final String DISLIKE_REASON = "ks自渲染dislike接口无关闭原因";
    /**
     * Held weakly, so this bridge does not keep the context from being collected; once it is
     * cleared, getVideoView can only return a view that was already made.
     */
    public final WeakReference<Context> contextRef;
    public final KsNativeAd nativeAd;
    public final KsNativeVideoBridge videoBridge;
    /**
     * Set up before the constructor body runs, so the sound setting made there applies to the one
     * video view that getVideoView creates.
     */
    public final KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
    public View videoView;

    public KsNativeAdBridge(Context context, KsNativeAd nativeAd, MediationAdSlotValueSet adSlotValues, Bridge adNative, KsNativeLoader loader, boolean asyncInfo) {
        super(loader, adNative);
        this.contextRef = new WeakReference<>(context);
        this.nativeAd = nativeAd;
        this.videoBridge = new KsNativeVideoBridge(nativeAd);
        // A muted slot turns the video sound off.
        videoPlayConfig.setVideoSoundEnable(adSlotValues == null || !adSlotValues.isMuted());
        // Runs last, after every field is assigned, so the listener and the self-render flag never
        // see a half-built bridge.
        initAd();
    }

    public final void initAd() {
        // Self-render: 8033 (express) is false, so the host lays the ad out itself.
        notifyNativeValue(MediationValueSetBuilder.create().add(8033, false).build());

        nativeAd.setAdInteractionListener(new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ad) {
                notifyOnClickAd();
            }

            @Override
            public void onAdShow(KsNativeAd ad) {
                notifyOnShowAd();
            }

            @Override
            public void onDislikeClicked() {
                // No close reason is given: a fixed text and index -1, as KsFeedNativeAd reports.
                notifyDislikeClick(DISLIKE_REASON, new HashMap<>());
                notifyDislikeSelect(-1, DISLIKE_REASON);
            }
        });
    }

    /** Made once; a cleared context leaves it null. */
    public View getVideoView() {
        Context context = contextRef.get();
        if (videoView == null && context != null) {
            videoView = nativeAd.getVideoView(context, videoPlayConfig);
        }
        return videoView;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (i == 6081) {
            // The cast is unchecked, so the caller must ask with a class that the video view fits.
            return (T) getVideoView();
        } else if (i == 8165 || i == 8168) {
            // The bridge's result is dropped, and these ids still fall through to the default
            // value below.
            videoBridge.call(i, valueSet, cls);
        }
        return MediationValueUtil.checkClassType(cls);
    }
}
