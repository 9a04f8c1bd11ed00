/*
 * Plain stand-in for the ad platform's ad server and its ads (a vendor service that can't be had
 * here): every request fills with a placeholder ad, a solid block with the word "AD" and a close
 * control (an express ad: ExpressAdTemplate's view), built on the bridge layer's ad bases so the
 * SDK's calls run through that layer. Each ad's show and close, with its slot id, is logged to the
 * SDK's monitor (ApmStart's), as the SDK logs its own ad events. The
 * system property ads.fill=false makes every request answer "no fill" instead.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.framwork.core.apm.ApmStart;
import com.bytedance.framwork.core.apm.SDKMonitor;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor3.MonitorHelper;
import com.bytedance.sdk.openadsdk.bridge.dispatch.AdMaterialMeta;
import com.bytedance.sdk.openadsdk.bridge.dispatch.BaseInfoBridge;
import com.bytedance.sdk.openadsdk.bridge.dispatch.FeedRecordInfo;
import com.bytedance.sdk.openadsdk.bridge.dispatch.FullScreenBridge;
import com.bytedance.sdk.openadsdk.bridge.dispatch.InterstitialBridge;
import com.bytedance.sdk.openadsdk.bridge.dispatch.ToggleBridge;
import com.bytedance.sdk.openadsdk.bridge.dispatch.ViewSourceBridge;
import com.bytedance.sdk.openadsdk.bridge.dispatch2.ConfigBridge;
import com.bytedance.sdk.openadsdk.bridge.dispatch2.EventBridge;
import com.bytedance.sdk.openadsdk.feed.api.proto.listener.RenderBridge;
import com.bytedance.sdk.openadsdk.feed.api.proto.listener.RenderConfigBridge;
import com.bytedance.sdk.openadsdk.fullscreen.api.proto.listener.CallbackBridge;
import com.bytedance.sdk.openadsdk.fullscreen.api.proto.listener.ListenerBridge;
import com.bytedance.sdk.openadsdk.interaction.InteractionBridge;
import com.bytedance.sdk.openadsdk.interstitial.api.proto.listener.BridgeSenderBase;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.caller.RenderCaller;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.api.proto.model.DislikeConfig;
import com.bytedance.sdk.openadsdk.mediation.manager.api.proto.model.MediationInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.api.proto.model.MediationState;
import com.bytedance.sdk.openadsdk.mediation.manager.api.proto.model.ResultInfo;
import com.bytedance.sdk.openadsdk.splash.sender.SplashAdSender;
import com.bytedance.sdk.openadsdk.splash.sender.SplashCardSender;
import com.bytedance.sdk.openadsdk.splash.sender.SplashClickEyeSender;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

public final class PlaceholderAds {
    static final int NO_FILL = 20001;
    /** A splash ad counts down and closes itself, as the SDK's splash does (close type 2). */
    static final long SPLASH_COUNTDOWN_MS = 3000;

    private PlaceholderAds() {
    }

    static boolean fills() {
        return !"false".equals(System.getProperty("ads.fill"));
    }

    /** The placeholder ad view: a solid block with the word "AD" and a close control. */
    public static View adView(Context context, Runnable close) {
        FrameLayout block = new FrameLayout(context);
        block.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        TextView word = new TextView(context);
        word.setText("AD");
        word.setTextColor(Color.WHITE);
        word.setGravity(Gravity.CENTER);
        block.addView(word, new FrameLayout.LayoutParams(-1, -1));
        TextView closeControl = new TextView(context);
        closeControl.setText("×");
        closeControl.setContentDescription("关闭广告");
        closeControl.setTextColor(Color.WHITE);
        closeControl.setBackgroundColor(Color.rgb(0x21, 0x21, 0x21));
        closeControl.setOnClickListener(v -> close.run());
        block.addView(closeControl, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return block;
    }

    /** Runs shown once, when the view first comes on screen. */
    public static void whenShown(View view, Runnable shown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Logs an ad event with the slot id to the monitor the SDK's start started, as the SDK does. */
    static void monitor(String event, Request request) {
        SDKMonitor monitor = MonitorHelper.getMonitor(ApmStart.SDK_AID);
        if (monitor.logBuffer == null) return; // the SDK is not started
        try {
            monitor.logBuffer.log("service_monitor", event, new JSONObject().put("log_type", "service_monitor")
                    .put("service", event).put("slot_id", request.getSlotId()));
        } catch (JSONException ignored) {
        }
    }

    private static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** A placeholder laid over an activity's content: shown once, until hidden. */
    public static final class Overlay {
        private View view;
        boolean shown;

        public boolean show(Activity activity, Runnable close) {
            if (shown) return false;
            view = adView(activity, close);
            activity.<ViewGroup>findViewById(android.R.id.content).addView(view, new ViewGroup.LayoutParams(-1, -1));
            shown = true;
            return true;
        }

        public boolean hide() {
            if (view == null) return false;
            remove(view);
            view = null;
            return true;
        }
    }

    /** The ad request's own values, as AdSlotParams stores them. */
    static final class Request implements MediationAdEcpmInfo {
        final ValueSet slot;
        final String requestId = UUID.randomUUID().toString();

        Request(ValueSet slot) {
            this.slot = slot;
        }

        public String getEcpm() {
            return null; // the slot names no price; the screens fall back to their own
        }

        public String getSdkName() {
            return "pangle";
        }

        public String getSlotId() {
            return slot.objectValue(260004, String.class);
        }

        public String getRequestId() {
            return requestId;
        }

        public int getReqBiddingType() {
            return 0;
        }
    }

    /** The "no fill" answer as the layer's error object (263001 code, 263002 message). */
    static final class NoFill extends BaseInfoBridge {
        private final int code;
        private final String msg;

        NoFill(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getCount() {
            return code;
        }

        public String getTitle() {
            return msg;
        }
    }

    /** A splash ad (ViewSourceBridge): shown in the app's container, closed by its control or its countdown. */
    static final class Splash extends ViewSourceBridge implements ResultInfo {
        private final Request request;
        private final CustomNetworks.Ad custom;
        private SplashAdSender sender;
        private View view;

        Splash(Request request, CustomNetworks.Ad custom) {
            this.request = request;
            this.custom = custom;
            if (custom != null) custom.events = (code, args) -> {
                if (code == 60013 && sender != null) sender.sendAdShow(this);
                if (code == 60014 && sender != null) sender.sendAdClose(this, 1);
            };
        }

        public void attachAdView(ViewGroup container) {
            if (custom != null) {
                custom.showIn(container);
                return;
            }
            view = adView(container.getContext(), () -> close(1));
            container.removeAllViews();
            container.addView(view, new ViewGroup.LayoutParams(-1, -1));
            if (sender != null) sender.sendAdShow(this);
            monitor("ad_show", request);
            new Handler(Looper.getMainLooper()).postDelayed(() -> close(2), SPLASH_COUNTDOWN_MS);
        }

        private void close(int closeType) {
            if (view == null) return;
            remove(view);
            view = null;
            if (sender != null) sender.sendAdClose(this, closeType);
            monitor("ad_close", request);
        }

        public void setListenerConfig(SplashAdSender sender) {
            this.sender = sender;
        }

        public ResultInfo getMediationInfo() {
            return this;
        }

        public MediationAdEcpmInfo getShowEcpm() {
            return request;
        }

        public void destroy() {
            if (custom != null) custom.destroy();
            close(1);
        }

        public View buildValueSet() {
            return view;
        }

        public View getCloseView() {
            return null;
        }

        public Map<String, Object> getExtras() {
            return null;
        }

        public View getBannerView() {
            return null;
        }

        public void release() {
        }

        public void bindTracker(SplashClickEyeSender tracker) {
        }

        public void bindCardSender(SplashCardSender sender) {
        }

        public void addCloseView(ViewGroup closeView) {
        }

        public void attachAdViewToActivity(ViewGroup adView, Activity activity) {
            attachAdView(adView);
        }

        public void resume() {
        }

        public void bindPlayer(EventBridge player) {
        }

        public int getProgress() {
            return 0;
        }

        public int[] getDimensions() {
            return null;
        }

        public void setDuration(Double duration) {
        }

        public void setVolume(Double status) {
        }

        public void setListenerConfig(ConfigBridge sender) {
        }

        public void setVolumeEvent(Double volume, String code, String status) {
        }
    }

    /** A reward ad (FullScreenBridge): shown over the activity; closing it after it was shown grants its reward. */
    static final class Reward extends FullScreenBridge implements MediationState {
        private final Request request;
        private final CustomNetworks.Ad custom;
        private final Overlay overlay = new Overlay();
        private ListenerBridge listener;

        /** A network's ad, when custom is one: shown by it, its show, reward and close sent on (mediation codes, else custom). */
        Reward(Request request, CustomNetworks.Ad custom) {
            this.request = request;
            this.custom = custom;
            if (custom != null) custom.events = (code, args) -> {
                if (listener == null) return;
                if (code == 8230 || code == 60002) listener.sendShow();
                if (code == 8231) rewarded(args.booleanValue(8017));
                if (code == 60006) rewarded(true);
                if (code == 8116 || code == 60005) listener.sendClose();
            };
        }

        public void showAd(Activity activity, TTAdConstant.RitScenes scenes, String style) {
            if (custom != null) custom.show(activity);
            else if (overlay.show(activity, this::close)) {
                monitor("ad_show", request);
                if (listener != null) listener.sendShow();
            }
        }

        private void close() {
            if (!overlay.hide() || listener == null) return;
            rewarded(true);
            listener.sendClose();
            monitor("ad_close", request);
        }

        private void rewarded(boolean verified) {
            Bundle extra = new Bundle();
            extra.putBoolean("isGroMoreServerSideVerify", verified);
            extra.putInt("reason", 0);
            extra.putString("transId", UUID.randomUUID().toString());
            listener.sendRewardArrived(verified, 0, extra);
        }

        public void setListenerConfig(ListenerBridge listener) {
            this.listener = listener;
        }

        public MediationState getMediationState() {
            return this;
        }

        public boolean isReady() {
            return custom != null ? custom.isReady() : !overlay.shown;
        }

        public MediationAdEcpmInfo getShowEcpm() {
            return request;
        }

        public void destroy() {
            if (custom != null) custom.destroy();
            overlay.hide();
        }

        public void openPage(Activity activity) {
        }

        public int buildValueSet() {
            return 0;
        }

        public void setCallback(CallbackBridge callback) {
        }

        public void setEnabled(boolean enabled) {
        }

        public void trackEvent(ListenerBridge listener) {
        }

        public void setEventBridge(EventBridge bridge) {
        }

        public int getCode() {
            return 0;
        }

        public long getTimestamp() {
            return 0;
        }

        public Map<String, Object> getStats() {
            return null;
        }

        public void setDuration(Double duration) {
        }

        public void setVolume(Double status) {
        }

        public void setListenerConfig(ConfigBridge sender) {
        }

        public void setVolumeEvent(Double volume, String code, String status) {
        }
    }

    /** A full-screen video ad (InterstitialBridge): shown over the activity until its close control is tapped. */
    static final class FullScreen extends InterstitialBridge implements MediationInfo {
        private final Request request;
        private final CustomNetworks.Ad custom;
        private final Overlay overlay = new Overlay();
        private BridgeSenderBase listener;

        /** A network's ad, when custom is one: shown by it, its show (60011) and close (60004) sent on. */
        FullScreen(Request request, CustomNetworks.Ad custom) {
            this.request = request;
            this.custom = custom;
            if (custom != null) custom.events = (code, args) -> {
                if (code == 60011 && listener != null) listener.sendShow();
                if (code == 60004 && listener != null) listener.sendClose();
            };
        }

        public void showAd(Activity activity, TTAdConstant.RitScenes scenes, String style) {
            if (custom != null) custom.show(activity);
            else if (overlay.show(activity, this::close)) {
                monitor("ad_show", request);
                if (listener != null) listener.sendShow();
            }
        }

        private void close() {
            if (!overlay.hide()) return;
            monitor("ad_close", request);
            if (listener != null) listener.sendClose();
        }

        public void setListenerConfig(BridgeSenderBase listener) {
            this.listener = listener;
        }

        public MediationInfo getMediationState() {
            return this;
        }

        public boolean isReady() {
            return custom != null ? custom.isReady() : !overlay.shown;
        }

        public void destroy() {
            if (custom != null) custom.destroy();
            overlay.hide();
        }

        public void openPage(Activity activity) {
        }

        public int buildValueSet() {
            return 0;
        }

        public void setEnabled(boolean enabled) {
        }

        public int getCode() {
            return 0;
        }

        public long getTimestamp() {
            return 0;
        }

        public Map<String, Object> getStats() {
            return null;
        }

        public void setListener(EventBridge listener) {
        }

        public void setDuration(Double duration) {
        }

        public void setVolume(Double status) {
        }

        public void setListenerConfig(ConfigBridge sender) {
        }

        public void setVolumeEvent(Double volume, String code, String status) {
        }
    }

    /**
     * An express ad (the DislikeBridge base), which is also how a feed ad renders: its view is the
     * express-ad template's; it reports shown once on screen and a tap as a click; its dislike
     * control removes it.
     */
    static final class Express extends FeedRecordInfo implements DislikeConfig {
        private final Context context;
        private final Request request;
        private final CustomNetworks.Ad custom;
        private View view;
        private RenderConfigBridge interaction;
        private RenderCaller render;
        private InteractionBridge dislike;

        /** A network's ad, when custom is one: its view is the network's, its show, render and close sent on (a self-render ad's video start and end sent back to it). */
        Express(Context context, Request request, CustomNetworks.Ad custom) {
            this.context = context;
            this.request = request;
            this.custom = custom;
            if (custom != null) custom.events = (code, args) -> {
                if (code == MediationNativeAd.SHOWN || code == 60006) shown(view);
                if (code == MediationNativeAd.SHOWN) custom.video(true);
                if (code == MediationNativeAd.RENDERED) rendered();
                if (code == MediationNativeAd.CLOSED) custom.video(false);
                if (code == MediationNativeAd.CLOSED || code == 60012) close();
            };
        }

        private void shown(View v) {
            monitor("ad_show", request);
            if (interaction != null) interaction.sendShow(v, 1);
            if (render != null) render.onAdShow();
        }

        /** The one place the express ad's view is made. */
        private View createView() {
            View block = ExpressAdTemplate.render(context, ExpressAdTemplate.PLACEHOLDER_AD, () -> { if (render != null) render.onAdClick(); }, this::close);
            float density = context.getResources().getDisplayMetrics().density;
            int width = request.slot.intValue(260006) > 0 ? request.slot.intValue(260006) : (int) (request.slot.floatValue(260008) * density);
            int height = request.slot.intValue(260007) > 0 ? request.slot.intValue(260007) : (int) (request.slot.floatValue(260009) * density);
            block.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : -1, height > 0 ? height : (int) (60 * density)));
            whenShown(block, () -> shown(block));
            return block;
        }

        private void close() {
            monitor("ad_close", request);
            if (dislike != null) dislike.notifyEventWithParams(0, "关闭", false);
            remove(view);
        }

        public View buildValueSet() {
            if (view == null) view = custom != null ? custom.view() : createView();
            return view;
        }

        public DislikeConfig getDislikeConfig() {
            return this;
        }

        public boolean isExpress() {
            return custom == null || custom.isExpress();
        }

        public void refresh() {
            if (custom != null) custom.render();
            else rendered();
        }

        private void rendered() {
            View v = buildValueSet();
            ViewGroup.LayoutParams size = v.getLayoutParams() != null ? v.getLayoutParams() : new ViewGroup.LayoutParams(-1, -2);
            if (render != null) render.sendGesture(v, size.width, size.height, true);
        }

        public void setListenerConfig(RenderConfigBridge config) {
            interaction = config;
        }

        public void setRendererListener(RenderCaller listener) {
            render = listener;
        }

        public void setAdapterFor(Activity activity, InteractionBridge adapter) {
            dislike = adapter;
        }

        public void pause() {
            remove(view);
        }

        public void setTitle(String title) {
        }

        public void setClickable(boolean clickable) {
        }

        public void setLayout(int layout) {
        }

        public void setExtra(JSONObject extra) {
        }

        public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        }

        public AdMaterialMeta getInfo() {
            return null;
        }

        public void setEventBridge(EventBridge bridge) {
        }

        public void resumePlayback() {
        }

        public void setBackupSource(RenderBridge source) {
        }

        public ToggleBridge openDialog(Activity activity) {
            return null;
        }

        public Map<String, Object> getStats() {
            return null;
        }

        public int getStatus() {
            return 0;
        }

        public int getPosition() {
            return 0;
        }

        public void setDuration(Double duration) {
        }

        public void setVolume(Double status) {
        }

        public void setListenerConfig(ConfigBridge sender) {
        }

        public void setVolumeEvent(Double volume, String code, String status) {
        }
    }
}
