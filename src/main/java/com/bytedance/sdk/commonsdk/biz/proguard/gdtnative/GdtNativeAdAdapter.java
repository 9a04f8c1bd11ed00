/*
 * Adapts one loaded native ad data object to the mediation layer. The constructor publishes the
 * ad's text, image, app and price fields as a value set, and call dispatches integer ids from the
 * mediation side to actions: resume, pause, destroy, download control, bidding win and loss
 * notices, readiness and request id queries, and view binding. When mainThreadCallbacks is set,
 * most actions go through ThreadHelper instead of running on the caller's thread, and queries wait
 * at most 500 ms for a result. bindNativeViews wraps the host container's children in a
 * NativeAdContainer and registers exposure and click callbacks. Video events reach the mediation
 * layer through mediaListener once a MediaView is bound.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gdtnative;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.JProtect;
import com.bytedance.msdk.adapter.gdt.R;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class GdtNativeAdAdapter extends MediationNativeAd {

    /**
     * The ad every action works on. buildValueSet dereferences it without a null check, so the
     * constructor needs a non-null value; the later paths in call check for null before use.
     */
    public NativeUnifiedADData adData;
    public Context context;
    /**
     * Chooses, per action in call, between running directly on the caller's thread and handing the
     * work to ThreadHelper with a bounded wait for queries.
     */
    public boolean mainThreadCallbacks;
    /**
     * May be null; getVideoOption then substitutes a freshly built default.
     */
    public VideoOption videoOption;
    /**
     * Volatile so a write made by the destroy id on one thread is visible to a later status query
     * on another.
     */
    public volatile boolean destroyed = false;

    /**
     * Forwards playback start, pause, resume, completion, error and video clicks to the mediation
     * notifications. Ready, loading, loaded, init and stop events are received but not reported.
     */
    public NativeADMediaListener mediaListener = new NativeADMediaListener() {
        @Override
        @JProtect
        public void onVideoCompleted() {
            notifyOnVideoComplete();
        }

        @Override
        @JProtect
        public void onVideoError(AdError adError) {
            if (adError != null) {
                notifyOnVideoError(adError.getErrorCode(), adError.getErrorMsg());
            }  else {
                // A null error from the ad SDK still produces an error event, with the fixed code
                // 80004 and message, so listeners are never left without one.
                notifyOnVideoError(80004, "error is null");
            }
        }

        @Override
        @JProtect
        public void onVideoPause() {
            notifyOnVideoPause();
        }

        @Override
        public void onVideoReady() {

        }

        @Override
        @JProtect
        public void onVideoStart() {
            notifyOnVideoStart();
        }

        @Override
        @JProtect
        public void onVideoClicked() {
            notifyOnClickAd();
        }

        @Override
        @JProtect
        public void onVideoResume() {
            notifyOnVideoResume();
        }

        @Override
        public void onVideoLoading() {

        }

        @Override
        public void onVideoLoaded(int i) {

        }

        @Override
        public void onVideoInit() {

        }

        @Override
        public void onVideoStop() {

        }
    };

    public GdtNativeAdAdapter(Context context, NativeUnifiedADData adData, MediationAdLoaderImpl loadAdapter, Bridge bridge, VideoOption videoOption, boolean mainThreadCallbacks) {
        super(loadAdapter, bridge);
        this.context = context;
        this.adData = adData;
        this.videoOption = videoOption;
        this.mainThreadCallbacks = mainThreadCallbacks;
        // Runs during construction, so the value set is published before any call can arrive. A
        // null adData fails here with a NullPointerException.
        buildValueSet();
    }

    /**
     * With mainThreadCallbacks the check goes through checkAdReadyAsync and its 500 ms limit;
     * otherwise isValid is read directly on the calling thread.
     */
    public MediationConstant.AdIsReadyStatus getAdIsReadyStatus() {
        if (mainThreadCallbacks) {
            return checkAdReadyAsync();
        }
        return checkAdValid();
    }

    /**
     * Query ids return their own typed result. Action ids, and any id not matched here, fall
     * through to MediationValueUtil.checkClassType(ret) at the end.
     */
    @Override
    public <T> T call(int id, ValueSet valueSet, Class<T> ret) {
        if (id == 8148) {
            if (!mainThreadCallbacks) {
                if (adData != null) {
                    adData.resume();
                }
            }  else {
                ThreadHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adData != null) {
                            adData.resume();
                        }
                    }
                });
            }
        } else if (id == 8149) {
            if (!mainThreadCallbacks) {
                if (adData != null) {
                    adData.pauseVideo();
                }
            }  else {
                ThreadHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adData != null) {
                            adData.pauseVideo();
                        }
                    }
                });
            }
        } else if (id == 8109) {
            // Set before the posted destroy runs, so a status query with id 8120 already reports
            // true while the destroy is still queued.
            destroyed = true;
            // Unlike the other actions, destroy is always posted to the main looper, whatever
            // mainThreadCallbacks says.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (adData != null) {
                        adData.destroy();
                    }
                }
            });
        } else if (id == 8191) {
            if (!mainThreadCallbacks) {
                if (adData != null) {
                    adData.pauseAppDownload();
                }
            }  else {
                ThreadHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adData != null) {
                            adData.pauseAppDownload();
                        }
                    }
                });
            }
        } else if (id == 8192) {
            if (!mainThreadCallbacks) {
                if (adData != null) {
                    adData.resumeAppDownload();
                }
            }  else {
                ThreadHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adData != null) {
                            adData.resumeAppDownload();
                        }
                    }
                });
            }
        } else if (id == 8194) {
            if (mainThreadCallbacks) {
                ThreadHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adData != null) {
                            adData.negativeFeedback();
                        }
                    }
                });
            }  else {
                if (adData != null) {
                    adData.negativeFeedback();
                }
            }
        } else if (id == 8120) {
            return (T) Boolean.valueOf(destroyed);
        } else if (id == 8121) {
            return (T) getAdIsReadyStatus();
        } else if (id == 8144) {
            // The loss reason is read from the map under value 8006 with the key
            // "bidding_lose_reason". Only a BiddingLossReason instance triggers a notice; it is
            // sent with price 0 and a null third argument. The try only covers scheduling, so an
            // exception thrown inside the executed runnable is not caught here.
            Map extraInfo = valueSet.objectValue(8006, Map.class);
            if (extraInfo != null && adData != null) {
                try {
                    Object obj = extraInfo.get("bidding_lose_reason");
                    if (obj instanceof MediationConstant.BiddingLossReason) {
                        final int lossReason = BiddingLossReasonMapper.toLossReasonCode(
                                (MediationConstant.BiddingLossReason) obj);
                        if (mainThreadCallbacks) {
                            ThreadHelper.execute(new Runnable() {
                                @Override
                                public void run() {
                                    adData.sendLossNotification(0,
                                            lossReason,
                                            null);

                                }
                            });
                        } else {
                            adData.sendLossNotification(0,
                                    lossReason,
                                    null);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }  else if (id == 8142) {
            if (adData != null) {
                try {
                    if (mainThreadCallbacks) {
                        ThreadHelper.execute(new Runnable() {
                            @Override
                            public void run() {
                                // getCpm is cast to int, which truncates; for example 123.9 is
                                // sent as 123.
                                adData.sendWinNotification((int) getCpm());
                            }
                        });
                    } else {
                        adData.sendWinNotification((int) getCpm());
                    }
                } catch (Exception e) {

                }
            }
        } else if (id == 8147) {
            return (T) resolveRequestId();
        } else if (id == 8159) {
            // The activity serves as the binding context. If it is null, bindNativeViews falls
            // back to the container's own context.
            final Activity activity = (Activity) valueSet.objectValue(20033, Activity.class);
            final ViewGroup container = (ViewGroup) valueSet.objectValue(8067, ViewGroup.class);
            final List clickView = (List) valueSet.objectValue(8068, List.class);
            final List creativeView = (List) valueSet.objectValue(8069, List.class);
            final List<View> mListExtraViews = (List<View>) valueSet.objectValue(8070, List.class);
            final Bridge viewBinder = (Bridge) valueSet.objectValue(8071, Bridge.class);
            if (mainThreadCallbacks) {
                ThreadHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        bindNativeViews(activity, container, clickView, creativeView, mListExtraViews,
                                BiddingLossReasonMapper.toViewBinder(viewBinder));
                    }
                });
            } else {
                bindNativeViews(activity, container, clickView, creativeView, mListExtraViews,
                        BiddingLossReasonMapper.toViewBinder(viewBinder));
            }

        } else if (id == 8267) {
            if (context != null) {
                // Returns the adapter's bundled logo drawable as a Bitmap. With a null context the
                // branch ends without a result and reaches checkClassType.
                return (T) BitmapFactory.decodeResource(context.getResources(), R.drawable.tt_gdt_logo);
            }
        } else if (id == 6164) {
            if (context != null) {
                // The returned MediaView is not bound yet; createMediaView binds it on the first
                // layout pass in which it is visible.
                return (T) createMediaView();
            }
            // A null context returns null explicitly here, instead of falling through to
            // checkClassType.
            return null;
        }
        return MediationValueUtil.checkClassType(ret);
    }

    /**
     * The dislike views are appended to the caller's creative list itself, not to a copy, so the
     * ad SDK treats them as creative views. A new list is created only when the creative list is
     * null.
     */
    public final void bindNativeViews(Context context,
                                 ViewGroup container,
                                 List clickView,
                                 List creativeViewList,
                                 List dislikeViewList,
                                 MediationViewBinder viewBinder) {
        if (dislikeViewList != null) {
            if (creativeViewList == null) {
                creativeViewList = new ArrayList();
            }
            creativeViewList.addAll(dislikeViewList);
        }

        // For server bidding the bid price is set to the ad's own eCPM before binding.
        if (isServerBidding() && adData != null) {
            adData.setBidECPM(adData.getECPM());
        }
        if (adData != null) {
            if (context == null) {
                // The container must be non-null, since both this fallback and the steps below
                // dereference it.
                context = container.getContext();
            }
            NativeAdContainer nativeAdContainer = null;
            // On the first bind the container's first child is not a NativeAdContainer, so a new
            // wrapper is created. On a later bind the existing wrapper is reused.
            if (container.getChildCount() == 0 || !(container.getChildAt(0) instanceof NativeAdContainer)) {
                nativeAdContainer = new NativeAdContainer(context);
                nativeAdContainer.setTag(R.id.tt_mediation_gdt_developer_view_root_tag_key, "tt_gdt_developer_view_root");
                // Each original child is tagged as a developer view, detached without a layout
                // request, and re-added to the wrapper with its own layout params. For example, a
                // container holding a title and an image ends up holding only the wrapper at
                // match_parent, and the wrapper holds the title and the image.
                while (container.getChildCount() > 0) {
                    View view = container.getChildAt(0);
                    view.setTag(R.id.tt_mediation_gdt_developer_view_tag_key, "tt_gdt_developer_view");
                    container.removeViewInLayout(view);
                    nativeAdContainer.addView(view, view.getLayoutParams());
                }
                container.removeAllViews();
                container.addView(nativeAdContainer, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                nativeAdContainer = (NativeAdContainer) container.getChildAt(0);
                // keep only the developer's own views in the reused container
                int i = 0;
                // i advances only when a view is kept, because removing a child shifts the next
                // one into index i. For children [devA, sdkX, devB]: i=0 keeps devA, i=1 removes
                // sdkX, devB moves to index 1 and is kept, and the loop ends at i=2.
                while (i < nativeAdContainer.getChildCount()) {
                    View view = nativeAdContainer.getChildAt(i);
                    if (view != null) {
                        Object viewTag = view.getTag(R.id.tt_mediation_gdt_developer_view_tag_key);
                        if (viewTag != null && viewTag instanceof String && ((String) viewTag).equals("tt_gdt_developer_view")) {
                            i++;
                            continue;
                        } else {
                            nativeAdContainer.removeView(view);
                        }
                    } else {
                        i++;
                    }
                }
            }
            // The media view and CTA are attached before bindAdToView registers the click and
            // creative views.
            if (viewBinder != null) {
                bindMediaAndCta(context, container, viewBinder);
            }
            adData.bindAdToView(context, nativeAdContainer, null, clickView, creativeViewList);
            // A new listener replaces the previous one on every bind. Exposure maps to
            // notifyOnShowAd and clicks to notifyOnClickAd; errors and status changes are ignored.
            adData.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADExposed() {
                    notifyOnShowAd();
                }

                @Override
                public void onADClicked() {
                    notifyOnClickAd();
                }

                @Override
                public void onADError(AdError adError) {

                }

                @Override
                public void onADStatusChanged() {

                }
            });
        }
    }

    /**
     * Readiness depends only on the ad SDK's isValid; a null adData counts as not ready.
     */
    public MediationConstant.AdIsReadyStatus checkAdValid() {
        if (adData != null && adData.isValid()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    /**
     * Waits up to 500 ms for the submitted check. A timeout, an interruption, a failure inside the
     * check or a null result all yield AD_IS_NOT_READY, so callers never receive null.
     */
    public MediationConstant.AdIsReadyStatus checkAdReadyAsync() {
        MediationConstant.AdIsReadyStatus result = MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        Future<MediationConstant.AdIsReadyStatus> future = ThreadHelper.submit(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                return checkAdValid();
            }
        });
        try {
            result = future.get(500, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == null) {
            result = MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
        return result;
    }

    public final void buildValueSet() {
        MediationValueSetBuilder builder = MediationValueSetBuilder.create();
        // App information is optional; without it the app name, author, size, permission, privacy,
        // version and description entries are simply left out.
        NativeUnifiedADAppMiitInfo adAppMiitInfo = adData.getAppMiitInfo();

        if (adAppMiitInfo != null) {
            builder.add(8056, adAppMiitInfo.getAppName());
            builder.add(8057, adAppMiitInfo.getAuthorName());
            builder.add(8078, adAppMiitInfo.getPackageSizeBytes());
            builder.add(8079, adAppMiitInfo.getPermissionsUrl());
            builder.add(8080, adAppMiitInfo.getPrivacyAgreement());
            builder.add(8081, adAppMiitInfo.getVersionName());
            try {
                // Guarded on its own, so a Throwable from this getter still lets every other field
                // be published.
                builder.add(8551, adAppMiitInfo.getDescriptionUrl());
            } catch (Throwable throwable) {

            }
        }
        builder.add(8045, adData.getTitle());
        builder.add(8046, adData.getDesc());
        builder.add(8061, adData.getCTAText());
        builder.add(8048, adData.getIconUrl());
        builder.add(8050, adData.getImgUrl());
        builder.add(8052, adData.getPictureWidth());
        builder.add(8051, adData.getPictureHeight());
        builder.add(8053, adData.getImgList());
        builder.add(8082, (double) adData.getAppScore());
        builder.add(8049, adData.getTitle());
        builder.add(8055, adData.isAppAd());
        if (isClientBidding()) {
            // The client-bidding price is clamped at zero; an eCPM of -1 is published as 0.0.
            // Multi-bidding publishes the eCPM level instead, and other bidding modes publish no
            // price.
            builder.add(8016, Math.max(adData.getECPM(), 0.0));
        } else if (isMultiBidding()) {
            builder.add(8058, adData.getECPMLevel());
        }
        // map the ad pattern type to the mediation image mode
        if (adData.getAdPatternType() == 2) {
            // Pattern 2 gets mode 5, the value bindMediaAndCta compares getImageMode() against
            // before inserting a MediaView. Patterns 1 and 4 get 3, pattern 3 gets 4, and any
            // other pattern adds no 8060 entry.
            builder.add(8060, 5);
        } else if (adData.getAdPatternType() == 4
                || adData.getAdPatternType() == 1) {
            builder.add(8060, 3);
        } else if (adData.getAdPatternType() == 3) {
            builder.add(8060, 4);
        }
        // App ads publish 4 under 8059; all other ads publish 3.
        if (adData.isAppAd()) {
            builder.add(8059, 4);
        } else {
            builder.add(8059, 3);
        }

        builder.add(8033, false);

        // Published once, at construction. Later changes in adData are not reflected in this value
        // set.
        notifyNativeValue(builder.build());
    }

    /**
     * The default is built anew on every call when no option was supplied.
     */
    public final VideoOption getVideoOption() {
        if (videoOption == null) {
            return new VideoOption.Builder().build();
        }
        return videoOption;
    }

    public final MediaView createMediaView() {
        if (context != null) {
            final MediaView mediaView = new MediaView(context);
            mediaView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (mediaView.getViewTreeObserver() != null) {
                // Binding is deferred until a layout pass finds the view visible. After binding,
                // the listener removes itself, so the view is bound only once; a view that never
                // becomes visible is never bound.
                mediaView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (mediaView.getVisibility() == View.VISIBLE) {
                            adData.bindMediaView(mediaView, getVideoOption(), mediaListener);
                            if (mediaView.getViewTreeObserver() != null) {
                                mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    }
                });
            }
            return mediaView;
        }
        return null;
    }

    /**
     * Any Throwable, including one from a missing extra-info map, yields null. A non-string
     * request id is returned through toString.
     */
    public final String getRequestId() {
        try {
            if (adData != null) {
                Object extraInfo = adData.getExtraInfo().get("request_id");
                if (extraInfo != null) {
                    return extraInfo.toString();
                }
            }
        } catch (Throwable e) {

        }
        return null;
    }

    public final String resolveRequestId() {
        if (mainThreadCallbacks) {
            return getRequestIdAsync();
        }
        return getRequestId();
    }

    /**
     * A timeout or failure after 500 ms returns null, the same result as a missing id.
     */
    public final String getRequestIdAsync() {
        Future<String> future = ThreadHelper.submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getRequestId();
            }
        });
        try {
            return future.get(500, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void bindMediaAndCta(Context context, ViewGroup container, MediationViewBinder viewBinder) {
        if (container != null && viewBinder != null) {
            // The view found under mediaViewId must be a FrameLayout or absent, because of the
            // cast. A MediaView is inserted only for image mode 5.
            ViewGroup mediaContainer = (FrameLayout) container.findViewById(viewBinder.mediaViewId);
            if (mediaContainer != null && getImageMode() == 5) {
                MediaView mediaView = new MediaView(context);
                // The media container is cleared first, so rebinding replaces the old MediaView
                // instead of stacking a new one beside it.
                mediaContainer.removeAllViews();
                mediaContainer.addView(mediaView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                adData.bindMediaView(mediaView, getVideoOption(), mediaListener);

            }
            // CTA views are registered only when the ad has non-empty CTA text. The button is
            // looked up by callToActionId inside the host container.
            if (!TextUtils.isEmpty(adData.getCTAText())) {
                android.view.View ctaButton = container.findViewById(viewBinder.callToActionId);
                List<View> ctaViews = new ArrayList<>();
                ctaViews.add(ctaButton);
                adData.bindCTAViews(ctaViews);
            }
        }
    }
}
