/*
 * Connects a reward video ad from the com.qq.e SDK to the mediation bridge. Loading builds a
 * RewardVideoAD, attaches server-side verification options when there is data for them, and starts
 * the load. The listener turns SDK events into bridge calls and loader notifications, and call
 * dispatches the incoming bridge actions. The ad held in rewardAd is the shared state: load must
 * run before show, readiness, bid notices or the request id give anything useful, and onDestroy
 * clears it. When biddingMode is set, work goes through ThreadHelper, and the readiness and
 * request id queries wait at most 500 ms.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gdtnative;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.JProtect;
import com.bytedance.msdk.adapter.gdt.GdtRewardLoader;
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationBaseAdBridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class GdtRewardAdapter extends MediationBaseAdBridge {
    // When set, SDK calls are moved off the calling thread
    public boolean biddingMode;
    public final GdtRewardLoader loader;
    public final Bridge bridge;
    public final MediationAdSlotValueSet adSlotSet;
    public RewardVideoAD rewardAd;

    /**
     * Forwards SDK callbacks for the ad built in loadRewardAd; every callback that uses the bridge
     * checks it for null first.
     */
    public RewardVideoADListener rewardListener = new RewardVideoADListener() {

        @Override
        public void onADExpose() {

        }

        @Override
        @JProtect
        public void onVideoCached() {
            // Reports caching through the loader with fixed arguments, without checking the
            // bridge.
            loader.notifyAdCache(bridge, -1, "");
        }

        @Override
        @JProtect
        public void onVideoComplete() {
            if (bridge != null) {
                bridge.call(8118, null, Void.class);
            }
        }

        @Override
        @JProtect
        public void onADClick() {
            if (bridge != null) {
                bridge.call(8115, null, Void.class);
            }
        }

        //视频播放页关闭时回调
        @Override
        @JProtect
        public void onADClose() {
            if (bridge != null) {
                bridge.call(8116, null, Void.class);
            }
        }

        @Override
        @JProtect
        public void onADShow() {
            if (bridge != null) {
                bridge.call(8230, null, Void.class);
            }
        }

        @Override
        @JProtect
        public void onReward(Map<String, Object> map) {
            if (bridge != null) {
                // The reward payload pairs the amount and name configured on the ad slot with the
                // map the SDK delivers.
                MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                builder.add(8017, true);
                builder.add(8018, adSlotSet.getRewardAmount());
                builder.add(8019, adSlotSet.getRewardName());
                builder.add(8020, map);
                bridge.call(8231, builder.build(), Void.class);
            }
        }

        @Override
        @JProtect
        public void onADLoad() {
            // In client bidding, a price of -1 from the SDK is stored as 0, so 1500 stays 1500 but
            // -1 becomes 0.
            if (rewardAd != null) {
                if (loader.isClientBidding()) {
                    //获取价格（可为空）
                    setCpm(rewardAd.getECPM() != -1 ? rewardAd.getECPM() : 0d);
                } else if (loader.isMultiBidding()) {
                    // In multi bidding, a level tag is stored instead of a price.
                    setLevelTag(rewardAd.getECPMLevel());
                } else if (loader.isServerBidding()) {
                    //Ignore
                }
                // Success is reported in every bidding mode once an ad object exists.
                loader.notifyAdSuccess(GdtRewardAdapter.this, bridge);
            } else {
                loader.notifyAdFailed(80001, "load成功但广告为空");
            }
        }

        //广告错误
        @Override
        @JProtect
        public void onError(AdError adError) {
            // A null error still fails the load, using the fallback code 80001.
            if (adError != null) {
                loader.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
            } else {
                loader.notifyAdFailed(80001, "error is null");
            }
        }
    };

    public GdtRewardAdapter(MediationAdSlotValueSet adSlotSet, Bridge bridge, GdtRewardLoader loader) {
        super(adSlotSet, bridge);
        this.adSlotSet = adSlotSet;
        this.bridge = bridge;
        this.loader = loader;
        // Decided once at construction, so every later load, show and query follows the same
        // threading path.
        this.biddingMode = BiddingLossReasonMapper.isBidding(loader, adSlotSet);
    }

    @JProtect
    public void showAd(Activity activity) {
        // In bidding mode, showRewardAd is handed to ThreadHelper.runOnMainThread rather than
        // called directly.
        if (biddingMode) {
            showAdAsync(activity);
        } else {
            showRewardAd(activity);
        }
    }

    public final void showAdAsync(final Activity activity) {
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                delegateShow(GdtRewardAdapter.this, activity);
            }
        });

    }

    /**
     * Static indirection used by showAdAsync's runnable; it only calls showRewardAd.
     */
    public static void delegateShow(GdtRewardAdapter adapter, Activity activity) {
        adapter.showRewardAd(activity);
    }

    @Override
    public boolean hasDestroyed() {
        // Reports destroyed whenever no ad is held, which includes before the first load.
        return rewardAd == null;
    }

    public void notifyBidWin(Map<String, Object> bundle) {
        // Win notices go to the SDK only in client bidding and only while an ad is held.
        if (!loader.isClientBidding()) {
            return;
        }
        if (rewardAd == null) {
            return;
        }
        try {
            if (biddingMode) {
                ThreadHelper.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The stored price is truncated to int, so a cpm of 1234.9 is sent as
                        // 1234.
                        rewardAd.sendWinNotification((int) getCpm());
                    }
                });
            } else {
                rewardAd.sendWinNotification((int) getCpm());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void notifyBidLoss(Map<String, Object> bundle) {
        if (!loader.isClientBidding()) {
            return;
        }
        if (rewardAd == null) {
            return;
        }
        if (bundle == null) {
            return;
        }
        try {
            // Only a MediationConstant.BiddingLossReason value under this key is acted on; any
            // other value is ignored without error.
            Object reason = bundle.get("bidding_lose_reason");
            if (reason instanceof MediationConstant.BiddingLossReason) {
                final int reasonCode = BiddingLossReasonMapper.toLossReasonCode((MediationConstant.BiddingLossReason) reason);
                // The runnable uses this captured instance, so a later onDestroy that clears
                // rewardAd does not affect the queued notice.
                final RewardVideoAD ad = rewardAd;
                if (biddingMode) {
                    ThreadHelper.execute(new Runnable() {
                        @Override
                        public void run() {
                            ad.sendLossNotification(0, reasonCode, null);
                        }
                    });
                } else
                    rewardAd.sendLossNotification(0, reasonCode, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final MediationConstant.AdIsReadyStatus getReadyStatus() {
        // Ready only when an ad exists and the SDK reports it valid.
        if (rewardAd != null && rewardAd.isValid()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        } else {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyStatus() {
        // Bidding mode evaluates readiness through ThreadHelper.submit with a timeout, while the
        // other path checks it directly.
        if (biddingMode) {
            return checkReadyStatus();
        } else {
            return getReadyStatus();
        }
    }

    public final MediationConstant.AdIsReadyStatus checkReadyStatus() {
        MediationConstant.AdIsReadyStatus readyStatus = null;
        Future<MediationConstant.AdIsReadyStatus> future = ThreadHelper.submit(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() {
                return getReadyStatus();
            }
        });
        try {
            // If the check takes longer than 500 ms or throws, readyStatus stays null and
            // AD_IS_NOT_READY is returned.
            readyStatus = future.get(500, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (readyStatus != null) {
            return readyStatus;
        } else {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }


    /**
     * Dispatches bridge actions by their numeric code.
     **/
    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {

        // Actions that return nothing useful fall through to
        // MediationValueUtil.checkClassType(cls) at the end.
        if (i == 8113) {
            // Show is skipped when the value set carries no Activity.
            Activity act = valueSet.objectValue(20033, Activity.class);
            if (act != null) {
                showAd(act);
            }
        } else if (i == 8109) {
            onDestroy();
        } else if (i == 8120) {
            boolean has = hasDestroyed();
            return (T) Boolean.valueOf(has);
        } else if (i == 8121) {
            return (T) isReadyStatus();
        } else if (i == 8211) {
            boolean isAvailable = isAvailable();
            return (T) Boolean.valueOf(isAvailable);
        } else if (i == 8142) {
            MediationApiLog.i("GdtReward", "GdtSplashLoader bidWinNotify");
            Map<String, Object> bundle = valueSet.objectValue(8006, Map.class);
            // Bid notices are skipped when the value set has no bundle map.
            if (bundle != null) {
                notifyBidWin(bundle);
            }
        } else if (i == 8144) {
            MediationApiLog.i("GdtReward", "GdtSplashLoader bidLoseNotify");
            Map<String, Object> bundle = valueSet.objectValue(8006, Map.class);
            if (bundle != null) {
                notifyBidLoss(bundle);
            }
        } else if (i == 8147) {
            return (T) resolveRequestId();
        }
        return MediationValueUtil.checkClassType(cls);
    }

    public final String resolveRequestId() {
        // Bidding mode reads the id through ThreadHelper.submit with a timeout, while the other
        // path reads it directly.
        if (biddingMode) {
            return fetchRequestIdAsync();
        }
        return readRequestId();
    }

    public final String fetchRequestIdAsync() {
        String rid = null;
        Future<String> future = ThreadHelper.submit(new Callable<String>() {
            @Override
            public String call() {
                return requestIdOf(GdtRewardAdapter.this);
            }
        });
        try {
            // On a timeout or failure, the caller receives null.
            rid = future.get(500, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return rid;
    }

    /**
     * Static indirection used by fetchRequestIdAsync's callable.
     */
    public static String requestIdOf(GdtRewardAdapter adapter) {
        return adapter.readRequestId();
    }

    public final String readRequestId() {
        String rid = null;
        // Every error, including a missing extra-info map, is swallowed, and the result is then
        // null.
        try {
            if (rewardAd != null) {
                Map<String, Object> extraInfo = rewardAd.getExtraInfo();
                Object obj = extraInfo.get("request_id");
                if (obj != null) {
                    // A non-string id is converted with toString.
                    rid = obj.toString();
                }
            }
        } catch (Throwable e) {
        }
        return rid;
    }

    @Override
    public void onDestroy() {
        // Only drops the reference; after this, hasDestroyed returns true and the ready check
        // reports not ready.
        if (rewardAd != null) {
            rewardAd = null;
        }
    }

    @Override
    public ValueSet values() {
        // This adapter exposes no value set.
        return null;
    }

    public void load(Context context) {
        // Extras are saved before the load path is chosen, so both paths see them.
        BiddingLossReasonMapper.saveExtras(adSlotSet.getExtraObject());
        boolean bidding = biddingMode;
        // The ad is built with the application context rather than the caller's context, which may
        // be an Activity.
        Context safeContext = context.getApplicationContext();
        if (bidding) {
            loadAsync(safeContext);
        } else {
            loadRewardAd(safeContext);
        }

    }

    public final void loadAsync(final Context context) {
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                // Calls getApplicationContext again on a context that is already the application
                // context.
                delegateLoad(GdtRewardAdapter.this, context.getApplicationContext());
                ThreadHelper.saveSampledValue(getClass().getName(), context);
            }
        });
    }

    public static void delegateLoad(GdtRewardAdapter adapter, Context safeContext) {
        adapter.loadRewardAd(safeContext);
    }

    @JProtect
    public final void loadRewardAd(Context context) {
        // Sound is on exactly when the slot is not muted.
        boolean volumeOn = !adSlotSet.isMuted();
        // A non-empty adm from the loader selects the constructor that also takes the adm;
        // otherwise only the ad id is used.
        if (!TextUtils.isEmpty(loader.getAdm())) {
            rewardAd = new RewardVideoAD(context, loader.getAdnId(), rewardListener, volumeOn, loader.getAdm());
        } else {
            rewardAd = new RewardVideoAD(context, loader.getAdnId(), rewardListener, volumeOn);
        }
        ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
        String userId = adSlotSet.getUserId();
        String customData = null;
        if (userId != null) {
            builder.setUserId(userId);
        }
        Map<String, Object> rewardExtra = adSlotSet.getExtraObject();
        if (rewardExtra != null) {
            // Only the value under key "gdt" becomes custom data, converted with String.valueOf,
            // so an Integer 42 becomes "42".
            if (rewardExtra.get("gdt") != null) {
                customData = String.valueOf(rewardExtra.get("gdt"));
                builder.setCustomData(customData);
            }
        }
        // Options are attached only when there is a user id or non-empty custom data. With a null
        // user id and no "gdt" extra, the SDK gets no options.
        if (userId != null || !TextUtils.isEmpty(customData)) {
            rewardAd.setServerSideVerificationOptions(builder.build());
        }
        // Loading starts only after the options are in place; the result arrives through
        // rewardListener's onADLoad or onError.
        rewardAd.loadAD();
    }

    /**
     * 广告展示
     **/
    public final void showRewardAd(Activity activity) {
        if (rewardAd != null) {
            // In server bidding, the ad's own eCPM is passed back as the bid price just before the
            // ad is shown.
            if (loader.isServerBidding()) {
                rewardAd.setBidECPM(rewardAd.getECPM());
            }
            // Showing does nothing if the ad was never loaded or was destroyed.
            rewardAd.showAD(activity);
        }
    }

    public final boolean isAvailable() {
        // Reports available in every case; call returns this for the availability query.
        return true;
    }

}
