/*
 * Plain stand-in for the ad platform SDK's mediation (a vendor service that can't be had here): a
 * slot that the mediation config's custom local config names a custom network for,
 * {"<code id>": {"class_name": "<the network adapter's loader>", "adn_slot_id": "<the network's slot id>"}},
 * is loaded by that loader, loaded by class name and handed the slot; each ad it answers with is
 * joined to a host ad bridge (Ad), through which the placeholder ads show it instead of their block.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationBaseAdBridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.dq.d.dq.dq;
import com.bytedance.sdk.openadsdk.valueset.ad.AdResult;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

final class CustomNetworks {
    private CustomNetworks() {
    }

    interface Filled {
        /** One network ad, or null for the placeholder's own. */
        void with(Ad ad);
    }

    interface Failed {
        void with(int code, String msg);
    }

    /** Hands the slot's load to the custom network the config names for it; false when it names none that loads. */
    static boolean load(Context context, PlaceholderAds.Request request, Filled filled, Failed failed) {
        dq mediation = TTAdSdk.config == null ? null : new AdResult(TTAdSdk.config).getMediationInfo();
        JSONObject networks = mediation == null ? null : mediation.iw();
        JSONObject network = networks == null ? null : networks.optJSONObject(request.getSlotId());
        if (network == null) return false;
        MediationAdLoaderImpl loader;
        try {
            loader = (MediationAdLoaderImpl) Class.forName(network.optString("class_name")).newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return false;
        }
        loader.load(new MediationAdLoaderImpl.Host() {
            public Bridge newAd() {
                return new Ad();
            }

            public void join(Bridge hostAd, Bridge networkAd) {
                ((Ad) hostAd).join(networkAd);
            }

            public void loaded(List<Bridge> hostAds) {
                for (Bridge ad : hostAds) filled.with((Ad) ad);
            }

            public void failed(int code, String msg) {
                failed.with(code, msg);
            }
        }, context, new Slot(request.slot, network.optString("adn_slot_id")));
        return true;
    }

    /**
     * The host side of one network ad: it takes the ad's events for the placeholder ad showing it
     * and calls the ad by its codes. Ads built on the mediation's bases take the mediation's codes;
     * other network bridges the custom ones (400xx, their arguments 500xx, events back 600xx).
     */
    static final class Ad implements Bridge {
        interface Events {
            void on(int code, ValueSet args);
        }

        private Bridge network;
        private ValueSet values = ValueSetBuilder.EMPTY_VALUE_SET;
        Events events;

        private void join(Bridge network) {
            this.network = network;
            if (!mediationBased()) network.call(40009, ValueSetBuilder.create().putObject(50009, this).build(), Void.class);
        }

        private boolean mediationBased() {
            return network instanceof MediationBaseAdBridge || network instanceof MediationNativeAd;
        }

        @Override
        public <T> T call(int code, ValueSet args, Class<T> type) {
            if (code == MediationNativeAd.VALUES) values = args;
            else if (events != null) events.on(code, args);
            return null;
        }

        @Override
        public ValueSet values() {
            return values;
        }

        boolean isExpress() {
            return values.booleanValue(8033);
        }

        boolean isReady() {
            return mediationBased()
                    ? network.call(8121, null, MediationConstant.AdIsReadyStatus.class) == MediationConstant.AdIsReadyStatus.AD_IS_READY
                    : Boolean.TRUE.equals(network.call(40010, null, Boolean.class));
        }

        void show(Activity activity) {
            if (mediationBased()) network.call(8113, ValueSetBuilder.create().putObject(20033, activity).build(), Void.class);
            else network.call(40008, ValueSetBuilder.create().putObject(50008, activity).build(), Void.class);
        }

        void showIn(ViewGroup container) {
            network.call(40008, ValueSetBuilder.create().putObject(50013, container).build(), Void.class);
        }

        void render() {
            network.call(6083, null, Void.class);
        }

        /** A self-render ad's video plays while the ad shows: its start (8165) or end (8168) is reported to the ad. */
        void video(boolean start) {
            if (mediationBased() && !isExpress()) network.call(start ? 8165 : 8168, null, Void.class);
        }

        View view() {
            return network.call(mediationBased() ? 6081 : 40035, null, View.class);
        }

        void destroy() {
            network.call(mediationBased() ? 8109 : 40011, null, Void.class);
        }
    }

    /** The slot as a network sees it: the request's own values and the network's slot id. */
    private static final class Slot implements MediationAdSlotValueSet {
        private final ValueSet slot;
        private final String adnId;
        private final IMediationAdSlot mediation;

        Slot(ValueSet slot, String adnId) {
            this.slot = slot;
            this.adnId = adnId;
            this.mediation = slot.objectValue(8260028, IMediationAdSlot.class);
        }

        public String getADNId() {
            return adnId;
        }

        public int getAdCount() {
            return slot.intValue(2600012);
        }

        public int getWidth() {
            return slot.intValue(260006);
        }

        public float getExpressWidth() {
            return slot.floatValue(260008);
        }

        public boolean isExpress() {
            return getExpressWidth() > 0;
        }

        public boolean isMuted() {
            return mediation != null && mediation.isMuted();
        }

        public int getRewardAmount() {
            return slot.intValue(260025);
        }

        public String getRewardName() {
            return slot.objectValue(260024, String.class);
        }

        public String getUserId() {
            return slot.objectValue(260014, String.class);
        }

        @SuppressWarnings("unchecked")
        public Map<String, Object> getExtraObject() {
            return mediation == null ? null : (Map<String, Object>) mediation.getExtraObject();
        }
    }
}
