/*
 * Implements the mediation manager interface by packing each method's arguments into a value set
 * and handing it to one bridge call with a method-specific id. The bridge held in the single final
 * field is the only state, set once in the constructor, so calls need no ordering and share
 * nothing else. Callbacks and the privacy controller are wrapped or converted into bridge-side
 * objects before packing. Results come back through the bridge's typed call and are returned as
 * received, except the dialog result, which is unboxed.
 */
package com.bytedance.sdk.openadsdk.mediation.dq.dq.dq;

import android.app.Activity;
import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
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

    /**
     * Target of every call below; never reassigned after construction.
     */
    private final Bridge dq;

    /**
     * A null bridge is replaced by ValueSetBuilder.EMPTY_BRIDGE, so each method below uses the field without a
     * null check.
     */
    public d(Bridge bridge) {
        this.dq = bridge != null ? bridge : ValueSetBuilder.EMPTY_BRIDGE;
    }


    @Override
    public Map<String, Object> getMediationExtraInfo() {
        // No arguments are sent, since create(0) builds an empty argument set, and the bridge's
        // reply is returned without a null check.
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return this.dq.call(270024, builder.build(), Map.class);
    }

    /**
     * Argument slots are positional, 0 to 2, matching the count given to create. The bridge reads
     * them by index, so their order must stay as it is.
     */
    @Override
    public void loadDrawToken(Context context, AdSlot adSlot, IMediationDrawAdTokenCallback drawAdTokenCallback) {
        ValueSetBuilder builder = ValueSetBuilder.create(3);
        builder.putObject(0, context);
        builder.putObject(1, adSlot);
        // A new DrawTokenBridge wraps the callback on each call, so the bridge side receives the
        // wrapper rather than the caller's interface.
        builder.putObject(2, new com.bytedance.sdk.openadsdk.mediation.bridge.DrawTokenBridge(drawAdTokenCallback));
        this.dq.call(270022, builder.build(), Void.class);
    }

    @Override
    public void loadNativeToken(Context context, AdSlot adSlot, IMediationNativeAdTokenCallback nativeAdTokenCallback) {
        ValueSetBuilder builder = ValueSetBuilder.create(3);
        builder.putObject(0, context);
        builder.putObject(1, adSlot);
        // Same layout as loadDrawToken, but with a NativeTokenBridge wrapper and its own call id.
        builder.putObject(2, new com.bytedance.sdk.openadsdk.mediation.bridge.NativeTokenBridge(nativeAdTokenCallback));
        this.dq.call(270021, builder.build(), Void.class);
    }

    /**
     * Ints go through putInt, strings through putString and other objects through putObject, here and in
     * the other methods.
     */
    @Override
    public Object mtool(int i, ValueSet valueSet) {
        // Generic passthrough: the int goes in slot 0 and the caller's value set, unchanged, in
        // slot 1, and the reply comes back as a plain Object.
        ValueSetBuilder builder = ValueSetBuilder.create(2);
        builder.putInt(0, i);
        builder.putObject(1, valueSet);
        return this.dq.call(271043, builder.build(), Object.class);
    }

    @Override
    public void preload(Activity activity, List<IMediationPreloadRequestInfo> list, int i, int i2) {
        // Four slots: activity, request list, then the two ints in the order given; none of them
        // is checked here.
        ValueSetBuilder builder = ValueSetBuilder.create(4);
        builder.putObject(0, activity);
        builder.putObject(1, list);
        builder.putInt(2, i);
        builder.putInt(3, i2);
        this.dq.call(270013, builder.build(), Void.class);
    }

    @Override
    public void requestPermissionIfNecessary(Context context) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putObject(0, context);
        this.dq.call(270017, builder.build(), Void.class);
    }

    @Override
    public void setPulisherDid(String publisherDid) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putString(0, publisherDid);
        this.dq.call(270015, builder.build(), Void.class);
    }

    @Override
    public void setThemeStatus(int i) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putInt(0, i);
        this.dq.call(270019, builder.build(), Void.class);
    }

    @Override
    public void setUserInfoForSegment(MediationConfigUserInfoForSegment mediationConfigUserInfoForSegment) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putObject(0, mediationConfigUserInfoForSegment);
        this.dq.call(270014, builder.build(), Void.class);
    }

    /**
     * A null reply from the bridge (the no-op bridge's answer) reads as 0.
     */
    @Override
    public int showOpenOrInstallAppDialog(MediationAppDialogClickListener mediationAppDialogClickListener) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putObject(0, new DialogClickBridge(mediationAppDialogClickListener));
        // Integer.TYPE asks for the primitive int type, but the reply is held as a boxed Integer
        // so a null can be caught before unboxing; a reply of 2 returns 2.
        Integer result = this.dq.call(270020, builder.build(), Integer.TYPE);
        return result != null ? result : 0;
    }

    @Override
    public void updateLocalExtra(Map<String, Object> map) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        builder.putObject(0, map);
        this.dq.call(271050, builder.build(), Void.class);
    }

    @Override
    public void updatePrivacyConfig(TTCustomController customController) {
        ValueSetBuilder builder = ValueSetBuilder.create(1);
        // The controller is converted to CustomControllerParams first, so the bridge receives that
        // params object, not the TTCustomController itself.
        builder.putObject(0, CustomControllerParams.fromCustomController(customController));
        this.dq.call(270016, builder.build(), Void.class);
    }

    @Override
    public void requestPermissionIfNecessary(Context context, int[] permissions) {
        // Unlike the one-argument overload, this one also sends the permission array in slot 1,
        // under a different call id.
        ValueSetBuilder builder = ValueSetBuilder.create(2);
        builder.putObject(0, context);
        builder.putObject(1, permissions);
        this.dq.call(270018, builder.build(), Void.class);
    }
}
