/*
 * Reports video playback events to a Bridge. Each method packs its arguments by position into a
 * value set sized to their count and sends it under a fixed code. The codes 161101 to 161107 are
 * the ones VideoAdEventBridge dispatches to its listener. Load, start, pause, resume and complete
 * carry a FeedRecordInfo at key 0.
 */
package com.bytedance.sdk.openadsdk.video.bridge.caller;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.bridge.dispatch.FeedRecordInfo;

public class VideoEventCaller {

    private final Bridge bridge;

    public VideoEventCaller(Bridge bridge) {
        // Null is swapped for the default bridge, so the report methods can call it
        // unconditionally.
        this.bridge = bridge != null ? bridge : ValueSetBuilder.DEFAULT_BRIDGE;
    }

    public void reportStartPlay(FeedRecordInfo info) {
        ValueSetBuilder builder = ValueSetBuilder.createWithSize(1);
        builder.putObject(0, info);
        bridge.call(161104, builder.build(), Void.class);
    }

    public void reportLoad(FeedRecordInfo info) {
        ValueSetBuilder builder = ValueSetBuilder.createWithSize(1);
        builder.putObject(0, info);
        bridge.call(161101, builder.build(), Void.class);
    }

    public void reportPause(FeedRecordInfo info) {
        ValueSetBuilder builder = ValueSetBuilder.createWithSize(1);
        builder.putObject(0, info);
        bridge.call(161103, builder.build(), Void.class);
    }

    public void reportResume(FeedRecordInfo info) {
        ValueSetBuilder builder = ValueSetBuilder.createWithSize(1);
        builder.putObject(0, info);
        bridge.call(161105, builder.build(), Void.class);
    }

    public void reportComplete(FeedRecordInfo info) {
        ValueSetBuilder builder = ValueSetBuilder.createWithSize(1);
        builder.putObject(0, info);
        bridge.call(161107, builder.build(), Void.class);
    }

    /**
     * Errors carry two ints, the code at key 0 and the extra at key 1. The listener side reads
     * them back in the same order.
     */
    public void reportError(int code, int extra) {
        ValueSetBuilder builder = ValueSetBuilder.createWithSize(2);
        builder.putInt(0, code);
        builder.putInt(1, extra);
        bridge.call(161102, builder.build(), Void.class);
    }

    /**
     * Progress sends current and total as longs at keys 0 and 1, matching the longValue reads on
     * the listener side.
     */
    public void reportProgress(long current, long total) {
        ValueSetBuilder builder = ValueSetBuilder.createWithSize(2);
        builder.putLong(0, current);
        builder.putLong(1, total);
        bridge.call(161106, builder.build(), Void.class);
    }
}
