package com.bytedance.sdk.openadsdk.mediation.dq.dq.dq;

import android.app.Activity;
import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.o000.OooO00o;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.params.CustomControllerParams;
import com.bytedance.sdk.openadsdk.mediation.IMediationDrawAdTokenCallback;
import com.bytedance.sdk.openadsdk.mediation.IMediationManager;
import com.bytedance.sdk.openadsdk.mediation.IMediationNativeAdTokenCallback;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.MediationAppDialogClickListener;
import com.bytedance.sdk.openadsdk.mediation.bridge.DialogClickBridge;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import java.util.List;
import java.util.Map;

// Forwards every manager call to the bridge, identified by a numeric call id.
public class d implements IMediationManager {

    private final Bridge dq;

    /**
     * A null bridge is replaced by OooO00o.OooO0Oo, so each method below uses the field without a
     * null check.
     */
    public d(Bridge bridge) {
        this.dq = bridge != null ? bridge : OooO00o.OooO0Oo;
    }


    /**
     * Sends an empty argument list. The bridge result is returned as a Map, and nothing here
     * copies or checks it.
     */
    @Override
    public Map<String, Object> getMediationExtraInfo() {
        OooO00o builder = OooO00o.OooO0OO(0);
        return this.dq.call(270024, builder.OooO00o(), Map.class);
    }

    /**
     * Argument slots are positional, 0 to 2, matching the count given to OooO0OO. The bridge reads
     * them by index, so their order must stay as it is.
     */
    @Override
    public void loadDrawToken(Context context, AdSlot adSlot, IMediationDrawAdTokenCallback drawAdTokenCallback) {
        OooO00o builder = OooO00o.OooO0OO(3);
        builder.OooO(0, context);
        builder.OooO(1, adSlot);
        // The callback crosses the bridge inside a wrapper, not as the caller's own object.
        builder.OooO(2, new com.bytedance.sdk.openadsdk.mediation.bridge.DrawTokenBridge(drawAdTokenCallback));
        this.dq.call(270022, builder.OooO00o(), Void.class);
    }

    @Override
    public void loadNativeToken(Context context, AdSlot adSlot, IMediationNativeAdTokenCallback nativeAdTokenCallback) {
        OooO00o builder = OooO00o.OooO0OO(3);
        builder.OooO(0, context);
        builder.OooO(1, adSlot);
        builder.OooO(2, new com.bytedance.sdk.openadsdk.mediation.bridge.NativeTokenBridge(nativeAdTokenCallback));
        this.dq.call(270021, builder.OooO00o(), Void.class);
    }

    /**
     * Ints go through OooO0o, strings through OooOO0 and other objects through OooO, here and in
     * the other methods.
     */
    @Override
    public Object mtool(int i, ValueSet valueSet) {
        OooO00o builder = OooO00o.OooO0OO(2);
        builder.OooO0o(0, i);
        builder.OooO(1, valueSet);
        return this.dq.call(271043, builder.OooO00o(), Object.class);
    }

    /**
     * i and i2 travel as ints in slots 2 and 3, after the activity and the list.
     */
    @Override
    public void preload(Activity activity, List<IMediationPreloadRequestInfo> list, int i, int i2) {
        OooO00o builder = OooO00o.OooO0OO(4);
        builder.OooO(0, activity);
        builder.OooO(1, list);
        builder.OooO0o(2, i);
        builder.OooO0o(3, i2);
        this.dq.call(270013, builder.OooO00o(), Void.class);
    }

    @Override
    public void requestPermissionIfNecessary(Context context) {
        OooO00o builder = OooO00o.OooO0OO(1);
        builder.OooO(0, context);
        this.dq.call(270017, builder.OooO00o(), Void.class);
    }

    @Override
    public void setPulisherDid(String publisherDid) {
        OooO00o builder = OooO00o.OooO0OO(1);
        builder.OooOO0(0, publisherDid);
        this.dq.call(270015, builder.OooO00o(), Void.class);
    }

    @Override
    public void setThemeStatus(int i) {
        OooO00o builder = OooO00o.OooO0OO(1);
        builder.OooO0o(0, i);
        this.dq.call(270019, builder.OooO00o(), Void.class);
    }

    @Override
    public void setUserInfoForSegment(MediationConfigUserInfoForSegment mediationConfigUserInfoForSegment) {
        OooO00o builder = OooO00o.OooO0OO(1);
        builder.OooO(0, mediationConfigUserInfoForSegment);
        this.dq.call(270014, builder.OooO00o(), Void.class);
    }

    /**
     * A null reply from the bridge (the no-op bridge's answer) reads as 0.
     */
    @Override
    public int showOpenOrInstallAppDialog(MediationAppDialogClickListener mediationAppDialogClickListener) {
        OooO00o builder = OooO00o.OooO0OO(1);
        builder.OooO(0, new DialogClickBridge(mediationAppDialogClickListener));
        Integer result = this.dq.call(270020, builder.OooO00o(), Integer.TYPE);
        return result != null ? result : 0;
    }

    @Override
    public void updateLocalExtra(Map<String, Object> map) {
        OooO00o builder = OooO00o.OooO0OO(1);
        builder.OooO(0, map);
        this.dq.call(271050, builder.OooO00o(), Void.class);
    }

    @Override
    public void updatePrivacyConfig(TTCustomController customController) {
        OooO00o builder = OooO00o.OooO0OO(1);
        builder.OooO(0, CustomControllerParams.fromCustomController(customController));
        this.dq.call(270016, builder.OooO00o(), Void.class);
    }

    /**
     * This overload uses a different call id from the one-argument version. The array is passed as
     * given.
     */
    @Override
    public void requestPermissionIfNecessary(Context context, int[] permissions) {
        OooO00o builder = OooO00o.OooO0OO(2);
        builder.OooO(0, context);
        builder.OooO(1, permissions);
        this.dq.call(270018, builder.OooO00o(), Void.class);
    }
}
