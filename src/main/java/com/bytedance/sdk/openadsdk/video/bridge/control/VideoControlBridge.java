/*
 * Lets the other side of a Bridge drive a video player. call decodes each type code into one
 * abstract control method, reading its arguments by position from the ValueSet. Only code 162101
 * returns a value, the play URL; every other code returns null. values() gives an empty set that
 * is built once and cached.
 */
package com.bytedance.sdk.openadsdk.video.bridge.control;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;

public abstract class VideoControlBridge implements Bridge {

    private ValueSet valueSet;

    public abstract void setVideoSize(int width, int height);

    public abstract void stop();

    public abstract void pause();

    public abstract void resume();

    public abstract void playFrom(long positionMs);

    public abstract void pauseAt(long positionMs);

    public abstract void seekTo(long positionMs);

    public abstract void configurePlayback(long totalDurationMs, int thresholdSec, int currentPosMs);

    public abstract String getPlayUrl();

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        switch (type) {
            case 162108:
                // Width is read at key 0 and height at key 1.
                setVideoSize(args.intValue(0), args.intValue(1));
                break;
            case 162102:
                stop();
                break;
            case 162103:
                // playFrom, pauseAt and seekTo each read one long position at key 0.
                playFrom(args.longValue(0));
                break;
            case 162104:
                pauseAt(args.longValue(0));
                break;
            case 162105:
                pause();
                break;
            case 162107:
                resume();
                break;
            case 162106:
                seekTo(args.longValue(0));
                break;
            case 162109:
                // Reads a long at key 0 and ints at keys 1 and 2, in the order configurePlayback
                // declares them.
                configurePlayback(args.longValue(0), args.intValue(1), args.intValue(2));
                break;
            case 162101:
                return (T) getPlayUrl();
        }
        // Unlisted codes do nothing and return null.
        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet != null ? valueSet : (valueSet = buildControlValues());
    }

    private ValueSet buildControlValues() {
        ValueSetBuilder builder = ValueSetBuilder.create();
        return builder.build();
    }
}
