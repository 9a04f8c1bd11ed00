/*
 * Adapts a Kuaishou KsFeedAd to the mediation native-ad bridge. The constructor pushes the ad's
 * values to the host and wires its click, show and dislike callbacks, so feedAd must be non-null
 * by then. The host then drives the ad through call(int, ...), which can start rendering, return
 * the rendered view, read the llsid, or pass bid win and loss prices to the ad. The asyncInfo flag
 * chooses between a posted or direct render and a timed or direct llsid read, and a successful
 * render stores the view that the view request later returns.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ksads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class KsFeedNativeAd extends MediationNativeAd {
    /**
     * Weak, so the ad does not keep the Context alive; get() may return null, which is why every
     * use checks it.
     */
    public WeakReference<Context> contextRef;
    public KsFeedAd feedAd;
    public boolean asyncInfo;
    /**
     * Stays null until a render succeeds with a usable Context.
     */
    public View feedView;
    public KsNativeLoader loader;
    public MediationAdSlotValueSet adSlotValues;

    public KsFeedNativeAd(Context context, KsFeedAd feedAd, MediationAdSlotValueSet adSlotValues, Bridge adNative, KsNativeLoader loader, boolean asyncInfo) {
        super(loader, adNative);
        this.contextRef = new WeakReference<>(context);
        this.feedAd = feedAd;
        this.adSlotValues = adSlotValues;
        this.loader = loader;
        this.asyncInfo = asyncInfo;
        initAd();
    }

    public final void render() {
        try {
            if (feedAd != null) {
                feedAd.render(new KsFeedAd.AdRenderListener() {
                    @Override
                    public void onAdRenderFailed(int i, String s) {
                        reportRenderFail(i, s);
                    }

                    @Override
                    public void onAdRenderSuccess(View view) {
                        // Prefers the Context given at construction and falls back to the rendered
                        // view's own Context if the weak reference was cleared.
                        Context context = contextRef.get();
                        if (context == null && view != null) {
                            context = view.getContext();
                        }
                        handleRenderSuccess(context);
                    }
                });
            } else {
                reportRenderFail(80003, "渲染失败");
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Fall back to an already available feed view if rendering threw
            View feedView = null;
            if (feedAd != null) {
                Context context = contextRef.get();
                feedView = context != null ? feedAd.getFeedView(context) : null;
                if (feedView != null) {
                    handleRenderSuccess(context);
                    return;
                }
            }
            reportRenderFail(80003, "渲染失败");
        }
    }

    public final void reportRenderFail(int i, String s) {
        notifyRenderFail(null, i, s);
    }

    public final void handleRenderSuccess(Context context) {
        // When feedAd or context is null, feedView keeps its earlier value, yet success is still
        // reported with full width and wrapped height.
        if (feedAd != null && context != null) {
            feedView = feedAd.getFeedView(context);
        }
        notifyRenderSuccess(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    public View getFeedView() {
        return feedView;
    }

    public final void renderAsync() {
        // render() runs later, when the posted Runnable executes, not before renderAsync returns.
        AsyncUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                render();
            }
        });
    }

    public final String getLlsid() {
        if (asyncInfo) {
            return getLlsidAsync();
        } else {
            return readLlsid();
        }
    }

    // Reads the llsid on a worker task, waiting at most 500 ms
    public final String getLlsidAsync() {
        Future<String> future = AsyncUtils.submitTask(new Callable<String>() {
            @Override
            public String call() {
                return readLlsid();
            }
        });
        try {
            // A timeout, interruption or exception from readLlsid all end in the catch, so callers
            // get null rather than waiting longer.
            return future.get(500L, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public void renderAd() {
        if (asyncInfo) {
            renderAsync();
        } else {
            render();
        }
    }

    /**
     * Called from the constructor; feedAd is used without a null check here, so a null ad throws
     * during construction.
     */
    public final void initAd() {
        MediationValueSetBuilder adNativeInfoBuilder = MediationValueSetBuilder.create();
        if (isClientBidding()) {
            double ecpm = feedAd.getECPM();
            // Negative prices are clamped, so -1.5 is sent as 0.0, while 12.0 passes unchanged.
            ecpm = Math.max(ecpm, 0.0);
            adNativeInfoBuilder.add(8016, ecpm);
        }
        adNativeInfoBuilder.add(8059, MediationHelper.mapAdTypeCode(feedAd.getInteractionType()));
        adNativeInfoBuilder.add(8033, true);
        // Values are sent once, before the listener is attached.
        notifyNativeValue(adNativeInfoBuilder.build());

        feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                notifyOnClickAd();
            }

            @Override
            public void onAdShow() {
                notifyOnShowAd();
            }

            @Override
            public void onDislikeClicked() {
                // The dislike callback gives no reason, so a fixed message is sent to both
                // notifications, with -1 as the selection index and an empty map.
                String unknownReason = "ks信息流模板dislike接口无关闭原因";
                notifyDislikeClick(unknownReason, new HashMap<>());
                notifyDislikeSelect(-1, unknownReason);
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }
        });

        if (adSlotValues != null) {
            KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
            // The name is misleading: the value is true when the slot is not muted, so sound is
            // enabled exactly when isMuted() is false.
            boolean setMuted = !adSlotValues.isMuted();
            videoPlayConfig.setVideoSoundEnable(setMuted);
            feedAd.setVideoPlayConfig(videoPlayConfig);
        }
    }


    /**
     * Each branch that does not return falls through to checkClassType(cls), which also serves
     * unknown codes and the render request.
     */
    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {

        if (i == 6083) {
            renderAd();
        } else if (i == 6081) {
            return (T) getFeedView();
        } else if (i == 8135) {
            return (T) Boolean.TRUE;
        } else if (i == 8147) {
            return (T) getLlsid();
        } else if (i == 8142) {
            // The win price is set only if the ad has setBidEcpm and the value set holds a map;
            // otherwise the call is a no-op.
            if (MediationHelper.hasSetBidEcpmMethod(feedAd)) {
                Map map = valueSet.objectValue(8006, Map.class);
                MediationApiLog.i("-------ks_bid_win --------- map = " + map);
                if (map != null) {
                    // Both the winning and the losing price are read from the same map.
                    long bidEcpm = MediationHelper.getBidEcpm(map);
                    long loseBidEcpm = MediationHelper.getLossBidEcpm(map);
                    MediationApiLog.i("-------ks_bid_win --------- bidEcpm = " + bidEcpm + " loseBidEcpm = " + loseBidEcpm);
                    if (feedAd != null) {
                        feedAd.setBidEcpm(bidEcpm, loseBidEcpm);
                    }
                }
            }
        } else if (i == 8144) {
            // Loss is reported only when the ad supports reportAdExposureFailed and a map is
            // present; the winning price, network type and name go into the reason object.
            if (MediationHelper.hasReportAdExposureFailedMethod(feedAd)) {
                Map map = valueSet.objectValue(8006, Map.class);
                MediationApiLog.i("-------ks_bid_lose --------- map = " + map);
                if (map != null) {
                    int failureCode = MediationHelper.getFailureCode(map);
                    int bidEcpm = MediationHelper.getBidEcpmAsInt(map);
                    int adType = MediationHelper.getAdType(map);
                    String adnName = MediationHelper.getAdnName(map);
                    MediationApiLog.i("-------ks_bid_lose --------- bidEcpm = " + bidEcpm + " failureCode = " + failureCode);
                    if (feedAd != null) {
                        AdExposureFailedReason reason = new AdExposureFailedReason();
                        reason.setWinEcpm(bidEcpm);
                        reason.setAdnType(adType);
                        reason.setAdnName(adnName);
                        feedAd.reportAdExposureFailed(failureCode, reason);
                    }
                }
            }
        }

        return MediationValueUtil.checkClassType(cls);
    }

    @Override
    public ValueSet values() {
        // Returns no value set of its own; the values were already sent in initAd.
        return null;
    }

    public final String readLlsid() {
        try {
            if (feedAd != null) {
                Map<String, Object> mediaExtraInfo = feedAd.getMediaExtraInfo();
                // A null map from getMediaExtraInfo throws here and is caught, giving null just as
                // a missing llsid key does.
                Object optStringObj = mediaExtraInfo.get("llsid");

                // Non-string values are turned into text with toString, so a numeric llsid comes
                // back as its decimal text.
                return optStringObj != null ? optStringObj.toString() : null;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

}
