/*
 * Wraps one GDT unified native ad item for the mediation layer. The constructor pushes the ad's
 * text, image, app and bidding fields to the parent as one value set. After that, call()
 * dispatches integer action codes to bind views, pause or resume video and downloads, report a
 * bidding win or loss, destroy the ad, or answer status queries. When runOnExecutor is set, reads
 * such as ready status, app status and request id go through ThreadHelper and are awaited for at
 * most 500 ms before falling back to a default, while actions on the ad are posted through
 * ThreadHelper.runOnMainThread. Video, exposure and click callbacks from the SDK are forwarded to
 * the parent's notify methods, and exposure and ad clicks are only reported once bindAdToView has
 * installed its event listener.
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

public class GdtNativeAd extends MediationNativeAd {
    public Context context;
    /**
     * Read by every method. buildAdInfo uses it directly during construction, so it must be
     * non-null when the object is built, even though later methods check it for null.
     */
    public NativeUnifiedADData adData;
    /**
     * Passed unchanged to the SDK's bindAdToView as the layout params argument.
     */
    public FrameLayout.LayoutParams layoutParams;
    /**
     * May be null; getVideoOptionOrDefault builds a default option each time a media view is
     * bound.
     */
    public VideoOption videoOption;
    // When set, calls into the GDT ad data are moved off the caller's thread
    public boolean runOnExecutor;

    /**
     * Volatile because code 8109 sets it and code 8120 reads it, possibly from different threads.
     * It flips at once, before the posted destroy actually runs.
     */
    public volatile boolean isDestroyed = false;

    /**
     * Passed to bindMediaView by both createMediaView and bindMediaAndCta. Only completion, error,
     * start, click, pause and resume reach the parent; the other callbacks are deliberately empty.
     */
    public NativeADMediaListener mediaListener = new NativeADMediaListener() {
        @Override
        public void onVideoInit() {
        }

        @Override
        public void onVideoLoading() {
        }

        @Override
        public void onVideoReady() {
        }

        @Override
        public void onVideoStop() {
        }

        @Override
        @JProtect
        public void onVideoCompleted() {
            GdtNativeAd.this.notifyOnVideoComplete();
        }

        @Override
        @JProtect
        public void onVideoError(AdError adError) {
            if (adError != null) {
                GdtNativeAd.this.notifyOnVideoError(adError.getErrorCode(), adError.getErrorMsg());
            } else {
                // A null error still produces an error notification, with code 80004 and a fixed
                // message, so the parent always hears about the failure.
                GdtNativeAd.this.notifyOnVideoError(80004, "error is null");
            }
        }

        @Override
        @JProtect
        public void onVideoStart() {
            GdtNativeAd.this.notifyOnVideoStart();
        }

        @Override
        @JProtect
        public void onVideoClicked() {
            GdtNativeAd.this.notifyOnClickAd();
        }

        @Override
        @JProtect
        public void onVideoPause() {
            GdtNativeAd.this.notifyOnVideoPause();
        }

        @Override
        @JProtect
        public void onVideoResume() {
            GdtNativeAd.this.notifyOnVideoResume();
        }

        @Override
        public void onVideoLoaded(int i) {
        }
    };

    /**
     * The final flag becomes runOnExecutor. buildAdInfo runs last so that every field is assigned
     * before the value set is built from adData.
     */
    public GdtNativeAd(Context context, MediationAdLoaderImpl mediationAdLoaderImpl, Bridge bridge, NativeUnifiedADData nativeUnifiedADData, FrameLayout.LayoutParams layoutParams, VideoOption videoOption, boolean z) {
        super(mediationAdLoaderImpl, bridge);
        this.context = context;
        this.adData = nativeUnifiedADData;
        this.layoutParams = layoutParams;
        this.videoOption = videoOption;
        this.runOnExecutor = z;
        buildAdInfo();
    }

    /**
     * Translates the SDK's app status into the mediation status code, matching only exact values.
     * For example 16 gives 4 and 64 gives 7. A value that matches none of the cases, such as a
     * combination like 12, falls through to 1, as does a null adData.
     */
    public final int mapAppStatus() {
        NativeUnifiedADData nativeUnifiedADData = this.adData;
        if (nativeUnifiedADData != null) {
            int appStatus = nativeUnifiedADData.getAppStatus();
            if (appStatus == 0) {
                return 0;
            }
            if (appStatus == 1) {
                return 6;
            }
            if (appStatus == 2) {
                return 8;
            }
            if (appStatus == 4) {
                return 2;
            }
            if (appStatus == 8) {
                return 5;
            }
            if (appStatus == 16) {
                return 4;
            }
            if (appStatus == 32) {
                return 3;
            }
            if (appStatus == 64) {
                return 7;
            }
        }
        return 1;
    }

    /**
     * Chooses between the direct check and the 500 ms bounded background check, depending on
     * runOnExecutor.
     */
    public MediationConstant.AdIsReadyStatus getIsReadyStatus() {
        if (this.runOnExecutor) {
            return checkReadyStatusAsync();
        }
        return checkReadyStatus();
    }

    public final void bindAdToView(Context context, ViewGroup viewGroup, List<View> clickViews, List<View> creativeViews, List<View> extraCreativeViews, MediationViewBinder mediationViewBinder) {
        // When creativeViews is non-null, the extra views are appended to the caller's own list,
        // so that list is changed in place. When it is null, a fresh list is created.
        if (extraCreativeViews != null) {
            if (creativeViews == null) {
                creativeViews = new ArrayList();
            }
            creativeViews.addAll(extraCreativeViews);
        }
        // For server bidding, the ad's bid price is set to its own ECPM before binding.
        if (isServerBidding()) {
            NativeUnifiedADData nativeUnifiedADData = this.adData;
            if (nativeUnifiedADData != null) {
                nativeUnifiedADData.setBidECPM(nativeUnifiedADData.getECPM());
            }
        }
        if (this.adData != null) {
            if (context == null) {
                // Falls back to the group's context, so viewGroup must be non-null here.
                context = viewGroup.getContext();
            }
            NativeAdContainer nativeAdContainer = null;
            // A new wrapper is built unless the first child is already a NativeAdContainer from an
            // earlier bind, so binding the same group twice does not nest containers.
            if (viewGroup.getChildCount() == 0 || !(viewGroup.getChildAt(0) instanceof NativeAdContainer)) {
                // Move the developer's views into a new container that wraps the whole group
                NativeAdContainer newContainer = new NativeAdContainer(context);
                // The root and developer tags let a later rebind tell the developer's views apart
                // from anything the SDK added to the container.
                newContainer.setTag(R.id.tt_mediation_gdt_developer_view_root_tag_key, "tt_gdt_developer_view_root");
                // Always takes index 0, because each removal shifts the remaining children down.
                while (viewGroup.getChildCount() > 0) {
                    View childAt = viewGroup.getChildAt(0);
                    childAt.setTag(R.id.tt_mediation_gdt_developer_view_tag_key, "tt_gdt_developer_view");
                    viewGroup.removeViewInLayout(childAt);
                    newContainer.addView(childAt, childAt.getLayoutParams());
                }
                viewGroup.removeAllViews();
                // The wrapper is added with -1, -1, which is match_parent for both width and
                // height, so it fills the group.
                viewGroup.addView(newContainer, -1, -1);
                nativeAdContainer = newContainer;
            } else {
                // Reuse the existing container, keeping only the developer's own views
                nativeAdContainer = (NativeAdContainer) viewGroup.getChildAt(0);
                int i = 0;
                // The index only advances when a child is kept, because removing a child shifts
                // the next one into slot i. Null children are skipped over.
                while (i < nativeAdContainer.getChildCount()) {
                    View child = nativeAdContainer.getChildAt(i);
                    if (child != null) {
                        Object tag = child.getTag(R.id.tt_mediation_gdt_developer_view_tag_key);
                        if (tag == null || !(tag instanceof String) || !((String) tag).equals("tt_gdt_developer_view")) {
                            nativeAdContainer.removeView(child);
                            continue;
                        }
                    }
                    i++;
                }
            }
            // The developer's click and creative views are handed to the SDK together with the
            // container.
            this.adData.bindAdToView(context, nativeAdContainer, this.layoutParams, clickViews, creativeViews);
            // With a view binder, the media view and call-to-action button are looked up by id.
            // Without one, the creative views become the call-to-action views.
            if (mediationViewBinder != null) {
                bindMediaAndCta(context, viewGroup, mediationViewBinder);
            } else {
                bindCtaViews(creativeViews);
            }
            // Installed after binding and replaces any earlier listener. Ad errors and status
            // changes are ignored; exposure maps to show and click maps to click.
            this.adData.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADError(AdError adError) {
                }

                @Override
                public void onADStatusChanged() {
                }

                @Override
                public void onADExposed() {
                    GdtNativeAd.this.notifyOnShowAd();
                }

                @Override
                public void onADClicked() {
                    GdtNativeAd.this.notifyOnClickAd();
                }
            });
        }
    }

    /**
     * Binding is skipped when there is no call-to-action text, when the list is null or when
     * adData is null.
     */
    public final void bindCtaViews(List<View> list) {
        if (list != null && this.adData != null && !TextUtils.isEmpty(this.adData.getCTAText())) {
            this.adData.bindCTAViews(list);
        }
    }

    public final int getAppStatusCode() {
        if (!this.runOnExecutor) {
            return mapAppStatus();
        }
        return fetchAppStatusAsync();
    }

    /**
     * Blocks the caller for up to 500 ms. A timeout, interrupt or failure returns 1, the same code
     * mapAppStatus uses for an unknown status, and the submitted task is not cancelled.
     */
    public final int fetchAppStatusAsync() {
        Future future = ThreadHelper.submit(new Callable<Integer>() {
            @Override
            public Integer call() {
                return Integer.valueOf(GdtNativeAd.this.mapAppStatus());
            }
        });
        try {
            Integer num = (Integer) future.get(500, TimeUnit.MILLISECONDS);
            return num != null ? num.intValue() : 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Not ready when adData is null or the SDK reports it as invalid.
     */
    public final MediationConstant.AdIsReadyStatus checkReadyStatus() {
        return (this.adData == null || !this.adData.isValid()) ? MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY : MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }

    /**
     * Waits at most 500 ms. A timeout, failure or null result reports not ready.
     */
    public final MediationConstant.AdIsReadyStatus checkReadyStatusAsync() {
        Future future = ThreadHelper.submit(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() {
                return GdtNativeAd.this.checkReadyStatus();
            }
        });
        try {
            MediationConstant.AdIsReadyStatus adIsReadyStatus = (MediationConstant.AdIsReadyStatus) future.get(500, TimeUnit.MILLISECONDS);
            return adIsReadyStatus != null ? adIsReadyStatus : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } catch (Exception e) {
            e.printStackTrace();
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    /**
     * Never returns null.
     */
    public final VideoOption getVideoOptionOrDefault() {
        if (this.videoOption == null) {
            return new VideoOption.Builder().build();
        }
        return this.videoOption;
    }

    /**
     * Chooses between the direct read and the 500 ms bounded background read, depending on
     * runOnExecutor.
     */
    public final String getRequestId() {
        if (this.runOnExecutor) {
            return getRequestIdAsync();
        }
        return readRequestId();
    }

    /**
     * Returns the view before any binding happens. The SDK binding is deferred to a global layout
     * pass, so the view must first be attached to a window.
     */
    public final MediaView createMediaView() {
        if (this.context == null) {
            return null;
        }
        final MediaView mediaView = new MediaView(this.context);
        mediaView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        if (mediaView.getViewTreeObserver() != null) {
            // Bind the media view once it is laid out and visible
            mediaView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 0 is View.VISIBLE. While the view is hidden, the listener stays registered
                    // and tries again on the next layout.
                    if (mediaView.getVisibility() == 0) {
                        if (GdtNativeAd.this.adData != null) {
                            GdtNativeAd.this.adData.bindMediaView(mediaView, GdtNativeAd.this.getVideoOptionOrDefault(), GdtNativeAd.this.mediaListener);
                        }
                        if (mediaView.getViewTreeObserver() != null) {
                            // The listener removes itself after the first visible layout, so the
                            // media is bound only once.
                            mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
            });
        }
        return mediaView;
    }

    /**
     * Returns null on timeout or any Throwable, the same value readRequestId gives when there is
     * no id.
     */
    public final String getRequestIdAsync() {
        Future future = ThreadHelper.submit(new Callable<String>() {
            @Override
            public String call() {
                return GdtNativeAd.this.readRequestId();
            }
        });
        try {
            return (String) future.get(500, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the "request_id" entry of the SDK's extra info map and returns its string form. Any
     * Throwable, such as a null map, yields null.
     */
    public final String readRequestId() {
        try {
            if (this.adData != null) {
                Object obj = this.adData.getExtraInfo().get("request_id");
                if (obj != null) {
                    return obj.toString();
                }
                return null;
            }
            return null;
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * The cast requires the view found by mediaViewId to be a FrameLayout. The media view is only
     * created when getImageMode() returns 5; any previous content of the frame is replaced.
     */
    public final void bindMediaAndCta(Context context, ViewGroup viewGroup, MediationViewBinder mediationViewBinder) {
        if (viewGroup == null || mediationViewBinder == null) {
            return;
        }
        FrameLayout frameLayout = (FrameLayout) viewGroup.findViewById(mediationViewBinder.mediaViewId);
        if (frameLayout != null && getImageMode() == 5) {
            MediaView mediaView = new MediaView(context);
            frameLayout.removeAllViews();
            frameLayout.addView(mediaView, -1, -1);
            this.adData.bindMediaView(mediaView, getVideoOptionOrDefault(), this.mediaListener);
        }
        // The view found by callToActionId is added to the list even if it is null.
        if (!TextUtils.isEmpty(this.adData.getCTAText())) {
            View callToActionView = viewGroup.findViewById(mediationViewBinder.callToActionId);
            ArrayList arrayList = new ArrayList();
            arrayList.add(callToActionView);
            this.adData.bindCTAViews(arrayList);
        }
    }

    /**
     * Gathers the ad's fields into one value set under integer keys and hands it to
     * notifyNativeValue. The parent's bidding mode decides which price field is sent.
     */
    public final void buildAdInfo() {
        MediationValueSetBuilder builder = MediationValueSetBuilder.create();
        NativeUnifiedADAppMiitInfo appMiitInfo = this.adData.getAppMiitInfo();
        if (appMiitInfo != null) {
            // Package size is added twice: once as the long value and once cast to int. The int
            // copy wraps around for sizes above Integer.MAX_VALUE.
            builder.add(8056, appMiitInfo.getAppName()).add(8057, appMiitInfo.getAuthorName()).add(8078, appMiitInfo.getPackageSizeBytes()).add(8047, (int) appMiitInfo.getPackageSizeBytes()).add(8079, appMiitInfo.getPermissionsUrl()).add(8080, appMiitInfo.getPrivacyAgreement()).add(8081, appMiitInfo.getVersionName());
            // Kept in its own try, so a failing description URL getter leaves the other app fields
            // already added.
            try {
                builder.add(8551, appMiitInfo.getDescriptionUrl());
            } catch (Throwable unused) {
            }
        }
        builder.add(8045, this.adData.getTitle()).add(8046, this.adData.getDesc()).add(8061, this.adData.getCTAText()).add(8048, this.adData.getIconUrl()).add(8050, this.adData.getImgUrl()).add(8052, this.adData.getPictureWidth()).add(8051, this.adData.getPictureHeight()).add(8053, this.adData.getImgList()).add(8082, (double) this.adData.getAppScore()).add(8049, this.adData.getTitle()).add(8055, this.adData.isAppAd());
        if (isClientBidding()) {
            // Client bidding sends the ECPM clamped at zero; for example, -1 becomes 0.0. Multi
            // bidding sends the ECPM level instead, and other modes send neither.
            builder.add(8016, Math.max(this.adData.getECPM(), 0.0d));
        } else if (isMultiBidding()) {
            builder.add(8058, this.adData.getECPMLevel());
        }
        // Pattern type 2 gives 5, types 1 and 4 give 3, and type 3 gives 4. Any other type leaves
        // key 8060 unset.
        if (this.adData.getAdPatternType() == 2) {
            builder.add(8060, 5);
        } else if (this.adData.getAdPatternType() == 4 || this.adData.getAdPatternType() == 1) {
            builder.add(8060, 3);
        } else if (this.adData.getAdPatternType() == 3) {
            builder.add(8060, 4);
        }
        if (this.adData.isAppAd()) {
            builder.add(8059, 4);
        } else {
            builder.add(8059, 3);
        }
        builder.add(8033, false);
        notifyNativeValue(builder.build());
    }

    /**
     * Dispatches on the action code. Branches that return nothing, including 8269, and a null
     * adData for 8268, end at the final checkClassType(cls).
     */
    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (i == 8148) {
            if (!this.runOnExecutor) {
                if (this.adData != null) {
                    this.adData.resume();
                }
            } else {
                ThreadHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (GdtNativeAd.this.adData != null) {
                            GdtNativeAd.this.adData.resume();
                        }
                    }
                });
            }
        } else if (i == 8149) {
            if (!this.runOnExecutor) {
                if (this.adData != null) {
                    this.adData.pauseVideo();
                }
            } else {
                ThreadHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (GdtNativeAd.this.adData != null) {
                            GdtNativeAd.this.adData.pauseVideo();
                        }
                    }
                });
            }
        } else if (i == 8109) {
            // The flag is set synchronously, so a following 8120 query already reports destroyed
            // while destroy() waits on the main looper. Unlike the other actions, this one is
            // posted to the main looper whatever runOnExecutor says.
            this.isDestroyed = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (GdtNativeAd.this.adData != null) {
                        GdtNativeAd.this.adData.destroy();
                    }
                }
            });
        } else {
            if (i == 8120) {
                return (T) Boolean.valueOf(this.isDestroyed);
            }
            if (i == 8191) {
                if (!this.runOnExecutor) {
                    if (this.adData != null) {
                        this.adData.pauseAppDownload();
                    }
                } else {
                    ThreadHelper.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (GdtNativeAd.this.adData != null) {
                                GdtNativeAd.this.adData.pauseAppDownload();
                            }
                        }
                    });
                }
            } else if (i == 8192) {
                if (!this.runOnExecutor) {
                    if (this.adData != null) {
                        this.adData.resumeAppDownload();
                    }
                } else {
                    ThreadHelper.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (GdtNativeAd.this.adData != null) {
                                GdtNativeAd.this.adData.resumeAppDownload();
                            }
                        }
                    });
                }
            } else if (i == 8193) {
                return (T) Integer.valueOf(getAppStatusCode());
            } else {
                if (i == 8121) {
                    return (T) getIsReadyStatus();
                }
                if (i != 8142) {
                    if (i != 8144) {
                        if (i == 8194) {
                            if (this.runOnExecutor) {
                                ThreadHelper.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (GdtNativeAd.this.adData != null) {
                                            GdtNativeAd.this.adData.negativeFeedback();
                                        }
                                    }
                                });
                            } else if (this.adData != null) {
                                this.adData.negativeFeedback();
                            }
                        } else if (i == 8159) {
                            // Pulls the activity, the container and the three view lists for
                            // binding out of the value set. The bridge is turned into a view
                            // binder just before bindAdToView is called.
                            final Activity activity = valueSet.objectValue(20033, Activity.class);
                            final ViewGroup viewGroup = valueSet.objectValue(8067, ViewGroup.class);
                            final List clickViews = valueSet.objectValue(8068, List.class);
                            final List creativeViews = valueSet.objectValue(8069, List.class);
                            final List extraCreativeViews = valueSet.objectValue(8070, List.class);
                            final Bridge bridge = valueSet.objectValue(8071, Bridge.class);
                            if (this.runOnExecutor) {
                                ThreadHelper.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        GdtNativeAd.this.bindAdToView(activity, viewGroup, clickViews, creativeViews, extraCreativeViews, BiddingLossReasonMapper.toViewBinder(bridge));
                                    }
                                });
                            } else {
                                bindAdToView(activity, viewGroup, clickViews, creativeViews, extraCreativeViews, BiddingLossReasonMapper.toViewBinder(bridge));
                            }
                        } else if (i == 8147) {
                            return (T) getRequestId();
                        } else {
                            // Without a context no media view can be built, so null is returned.
                            if (i == 6164) {
                                if (this.context != null) {
                                    return (T) createMediaView();
                                }
                                return null;
                            } else if (i == 8268) {
                                if (this.adData != null) {
                                    return (T) Double.valueOf(this.adData.getVideoDuration());
                                }
                            } else if (i != 8269) {
                                // Returns the GDT logo decoded from resources, and only when a
                                // context is available.
                                if (i == 8267 && this.context != null) {
                                    return (T) BitmapFactory.decodeResource(this.context.getResources(), R.drawable.tt_gdt_logo);
                                }
                            }
                        }
                    } else {
                        // A loss is reported only when the map holds a BiddingLossReason under
                        // "bidding_lose_reason". That reason is converted to an SDK code and sent
                        // with 0 as the first argument and null as the third. Any exception is
                        // swallowed.
                        Map map = valueSet.objectValue(8006, Map.class);
                        if (map != null && this.adData != null) {
                            try {
                                Object obj = map.get("bidding_lose_reason");
                                if (obj instanceof MediationConstant.BiddingLossReason) {
                                    final int convertLossReason = BiddingLossReasonMapper.toLossReasonCode((MediationConstant.BiddingLossReason) obj);
                                    if (this.runOnExecutor) {
                                        ThreadHelper.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                GdtNativeAd.this.adData.sendLossNotification(0, convertLossReason, null);
                                            }
                                        });
                                    } else {
                                        this.adData.sendLossNotification(0, convertLossReason, null);
                                    }
                                }
                            } catch (Exception unused) {
                            }
                        }
                    }
                } else if (this.adData != null) {
                    // The win notification sends getCpm() truncated to an int; for example, 12.9
                    // becomes 12. Exceptions thrown while scheduling or sending on this thread are
                    // swallowed.
                    try {
                        if (this.runOnExecutor) {
                            ThreadHelper.execute(new Runnable() {
                                @Override
                                public void run() {
                                    GdtNativeAd.this.adData.sendWinNotification((int) GdtNativeAd.this.getCpm());
                                }
                            });
                        } else {
                            this.adData.sendWinNotification((int) getCpm());
                        }
                    } catch (Exception unused) {
                    }
                }
            }
        }
        // Supplies the return value for every branch that does not return its own result.
        return MediationValueUtil.checkClassType(cls);
    }
}
