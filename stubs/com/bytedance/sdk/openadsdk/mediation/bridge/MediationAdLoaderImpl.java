package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

import java.util.Collections;
import java.util.List;

/* Plain stand-in for the ad platform SDK's mediation API (a vendor SDK that can't be had here): the base of a custom network's loader, which the mediation loads by class name and hands a load; the loader answers with the network's ads, each joined to a host ad bridge. */
public abstract class MediationAdLoaderImpl {
    /** The mediation's side of one load. */
    public interface Host {
        Bridge newAd();

        void join(Bridge hostAd, Bridge networkAd);

        void loaded(List<Bridge> hostAds);

        void failed(int code, String msg);
    }

    private Host host;

    /** The mediation hands the load: the slot as the network is to see it. */
    public final void load(Host host, Context context, MediationAdSlotValueSet slot) {
        this.host = host;
        loadAd(context, slot);
    }

    protected abstract void loadAd(Context context, MediationAdSlotValueSet slot);

    public Bridge getGMBridge() {
        return host.newAd();
    }

    /** Joins a network's ad to the host ad bridge that getGMBridge gave for it. */
    public void join(Bridge bridge, Bridge ad) {
        host.join(bridge, ad);
    }

    public void notifyAdSuccess(Bridge ad, Bridge bridge) {
        join(bridge, ad);
        notifyAdSuccess(Collections.singletonList(bridge));
    }

    public void notifyAdSuccess(List<Bridge> ads) {
        host.loaded(ads);
    }

    public void notifyAdFailed(int code, String msg) {
        host.failed(code, msg);
    }
}
