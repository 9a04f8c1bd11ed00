/*
 * Reads layout and view ids for native ad rendering through a Bridge. Each getter sends an empty
 * argument set with a code in the range 271021 to 271034 and returns the reply. ViewBinderBridge
 * answers those codes from an IMediationViewBinder. The getters share no state, so their order
 * does not matter.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.caller;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import java.util.Map;

/**
 * 通过 Bridge 获取 View 的 ID 相关配置
 * @see com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder
 */
public class ViewIdCaller {

    private final Bridge bridge;

    /**
     * A null bridge becomes ValueSetBuilder.DEFAULT_BRIDGE, so every getter can call it directly.
     */
    public ViewIdCaller(Bridge bridge) {
        if (bridge == null) {
            bridge = ValueSetBuilder.DEFAULT_BRIDGE;
        }
        this.bridge = bridge;
    }

    /**
     * The reply is requested as int.class and unboxed on return. A null reply therefore throws
     * NullPointerException here. ViewBinderBridge returns null when its binder is null or the code
     * is unknown, and every int getter below shares this behaviour.
     */
    public int getTitleId() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(271022, builder.build(), int.class);
    }

    public int getLayoutId() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(271021, builder.build(), int.class);
    }

    public int getSourceId() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(271028, builder.build(), int.class);
    }

    public int getLogoLayoutId() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(271032, builder.build(), int.class);
    }

    public int getMainImageId() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(271026, builder.build(), int.class);
    }

    public int getGroupImage1Id() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(271029, builder.build(), int.class);
    }

    public int getMediaViewId() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(271027, builder.build(), int.class);
    }

    /**
     * Map.class is a raw type, so the reply is returned as Map<String, Integer> without any check
     * of its key or value types.
     */
    public Map<String, Integer> getExtras() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(271034, builder.build(), Map.class);
    }

    public int getGroupImage3Id() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(271031, builder.build(), int.class);
    }

    public int getGroupImage2Id() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(271030, builder.build(), int.class);
    }

    /**
     * Uses code 271023, which ViewBinderBridge answers with binder.getDecriptionTextId().
     */
    public int getDescriptionTextId() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(271023, builder.build(), int.class);
    }

    public int getCallToActionId() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(271024, builder.build(), int.class);
    }

    public int getIconImageId() {
        ValueSetBuilder builder = ValueSetBuilder.create(0);
        return bridge.call(271025, builder.build(), int.class);
    }
}
