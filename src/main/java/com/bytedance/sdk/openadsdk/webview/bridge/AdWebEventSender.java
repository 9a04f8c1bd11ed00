/*
 * Sends web ad events across a Bridge. Each method packs its arguments into a ValueSet by index
 * and calls the bridge with an event type code. Every method ignores the result except getInfo,
 * which returns the JSONObject the bridge gives back. A null bridge passed to the constructor is
 * replaced with ValueSetBuilder.DEFAULT_BRIDGE, so the methods do not need their own null checks.
 */
package com.bytedance.sdk.openadsdk.webview.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

import org.json.JSONObject;

public class AdWebEventSender {
    private final Bridge bridge;

    public AdWebEventSender(Bridge bridge) {
        this.bridge = bridge == null ? ValueSetBuilder.DEFAULT_BRIDGE : bridge;
    }

    public void sendUpdate(JSONObject ext) {
        // The builder is sized for the single slot it fills, with ext at index 0.
        final ValueSetBuilder args = ValueSetBuilder.create(1);
        args.putObject(0, ext);
        bridge.call(144103, args.build(), Void.class);
    }

    public void sendShow(JSONObject ext) {
        final ValueSetBuilder args = ValueSetBuilder.create(1);
        args.putObject(0, ext);
        bridge.call(144101, args.build(), Void.class);
    }

    public void sendClick(JSONObject ext) {
        final ValueSetBuilder args = ValueSetBuilder.create(1);
        args.putObject(0, ext);
        bridge.call(144104, args.build(), Void.class);
    }

    public void sendClose() {
        // With zero slots, an empty value set is still built and passed.
        final ValueSetBuilder args = ValueSetBuilder.create(0);
        bridge.call(144105, args.build(), Void.class);
    }

    public JSONObject getInfo() {
        final ValueSetBuilder args = ValueSetBuilder.create(0);
        // The reply is returned as is, typed by passing JSONObject.class as returnType.
        return bridge.call(144102, args.build(), JSONObject.class);
    }
}
