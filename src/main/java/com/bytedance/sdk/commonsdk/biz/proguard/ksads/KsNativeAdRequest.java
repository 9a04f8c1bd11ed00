/*
 * Requests ads from the KsAdSDK load manager for a mediation slot and reports the results back to
 * the KsNativeLoader. load chooses the background worker or the caller's thread. loadScene then
 * parses the slot id, builds a KsScene with the ad count and a width, and picks the feed path or
 * the native path. For each loaded ad, a bridge is fetched from the loader and handed to a wrapper
 * object. The bridges are delivered together through notifyAdSuccess, and errors or empty results
 * go to notifyAdFailed.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ksads;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.commonsdk.biz.proguard.display.DisplayUtils;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAdRequest {
    /**
     * Holds the dynamic-bidding flag from MediationHelper, not set.isExpress(). It decides the
     * threading in load and is passed to every ad wrapper.
     */
    public boolean express;
    public void load(Context context, MediationAdSlotValueSet set, KsNativeLoader request) {
        express = MediationHelper.isDynamicBiddingEnabled(request, set);
        // When the flag is set, both loadScene and the sampled key write run on the single
        // background worker. Otherwise loadScene runs on the caller's thread and no key is
        // written.
        if (express) {
            AsyncUtils.executeTask(new Runnable() {
                @Override
                public void run() {
                    loadScene(context.getApplicationContext(), set, request);
                    AsyncUtils.saveSampledKey(this.getClass().getName(), context.getApplicationContext());
                }
            });
        } else {
            loadScene(context.getApplicationContext(), set, request);
        }
    }

    public final void loadScene(Context context, MediationAdSlotValueSet set, KsNativeLoader request) {
        long posId;
        try {
            // The slot id must parse as a long. If it does not, the request fails with code 80001
            // and nothing is loaded.
            posId = Long.valueOf(set.getADNId());
        } catch (Exception e) {
            request.notifyAdFailed(80001, "代码位不合法");
            return;
        }
        // This scene has no width and is kept only when context is null.
        KsScene ksScene = new KsScene.Builder(posId)
                .adNum(set.getAdCount())
                .build();
        if (context != null) {
            int scrWidth = MediationHelper.getScreenWidth(context);
            // Width priority: explicit width as given, then express width passed through dpToPx,
            // then screen width.
            if (set.getWidth() != 0) {
                scrWidth = set.getWidth();
            } else if (set.getExpressWidth() != 0) {
                scrWidth = DisplayUtils.dpToPx(context.getResources(), set.getExpressWidth());
            }
            ksScene = new KsScene.Builder(posId)
                    .width(scrWidth)
                    .adNum(set.getAdCount())
                    .build();
        }
        // set.isExpress selects feed ads through loadConfigFeedAd; otherwise native ads are loaded
        // through loadNativeAd.
        if (set.isExpress()) {
            loadFeedAd(context, ksScene, set, request);
        } else {
            loadNativeAd(context, ksScene, set, request);
        }
    }

    public final void loadNativeAd(final Context context, KsScene scene, MediationAdSlotValueSet set, final KsNativeLoader request) {
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // With no load manager, nothing is requested and the loader gets neither a success nor a
        // failure.
        if (loadManager != null) {
            loadManager.loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
                @Override
                public void onError(int code, String msg) {
                    request.notifyAdFailed(code, msg);
                }

                @Override
                public void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {
                    if (adList != null && !adList.isEmpty()) {
                        List<Bridge> kses = new ArrayList<>();
                        for (KsNativeAd ksFeedAd : adList) {
                            // A new bridge is fetched for each ad. The wrapper object is not
                            // stored here; only the bridge goes into the list.
                            Bridge bridge = request.getGMBridge();
                            new KsNativeAdBridge(context, ksFeedAd, set, bridge, request, express);
                            kses.add(bridge);
                        }
                        request.notifyAdSuccess(kses);
                    } else {
                        // A null or empty list fails with 80001, the same code used for an invalid
                        // slot id.
                        request.notifyAdFailed(80001, "返回广告位列表空");
                    }
                }
            });
        }
    }


    public final void loadFeedAd(final Context context, KsScene ksScene, MediationAdSlotValueSet set, final KsNativeLoader request) {
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // With no load manager, this path also returns without notifying the loader.
        if (loadManager != null) {
            loadManager.loadConfigFeedAd(ksScene, new KsLoadManager.FeedAdListener() {

                @Override
                public void onError(int code, String msg) {
                    request.notifyAdFailed(code, msg);
                }

                @Override
                public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                    if (adList != null && !adList.isEmpty()) {
                        List<Bridge> kses = new ArrayList<>();
                        for (KsFeedAd ksFeedAd : adList) {
                            // Unlike the native path, null entries are skipped here. If every
                            // entry is null, notifyAdSuccess still receives an empty list.
                            if (ksFeedAd != null){
                                Bridge bridge = request.getGMBridge();
                                new KsFeedNativeAd(context, ksFeedAd, set, bridge, request, express);
                                kses.add(bridge);
                            }
                        }
                        request.notifyAdSuccess(kses);
                    } else {
                        // A null or empty feed list fails with code 80001, as on the native path.
                        request.notifyAdFailed(80001, "返回广告位列表空");
                    }
                }
            });
        }
    }
}
