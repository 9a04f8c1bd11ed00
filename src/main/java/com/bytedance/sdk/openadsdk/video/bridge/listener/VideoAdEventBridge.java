/*
 * Turns video playback calls arriving over a Bridge into callbacks on a feed ad's VideoAdListener.
 * call switches on the type code, unpacks positional arguments and invokes the matching listener
 * method, always returning null. The codes mirror those VideoEventCaller sends. values() returns
 * the shared default value set.
 */
package com.bytedance.sdk.openadsdk.video.bridge.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.bridge.ad.impl.VideoPlaybackInfo;

/** Bridge that forwards video events to a {@link TTFeedAd.VideoAdListener}. */
public class VideoAdEventBridge implements Bridge {

    private final TTFeedAd.VideoAdListener listener;
    private ValueSet valueSet;

    public VideoAdEventBridge(TTFeedAd.VideoAdListener listener) {
        this.listener = listener;
        this.valueSet = ValueSetBuilder.DEFAULT_VALUES;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        // A null listener makes every event a no-op. The check comes before the switch, so no
        // arguments are unpacked.
        if (listener == null) {
            return null;
        }

        switch (type) {
            case 161101: {
                // Each state event wraps the Bridge at key 0 in a new VideoPlaybackInfo on every
                // call, and the listener receives that wrapper.
                VideoPlaybackInfo info = new VideoPlaybackInfo(
                        args.objectValue(0, Bridge.class));
                listener.onVideoLoad(info);
                break;
            }
            case 161102: {
                // Errors carry two ints, what at key 0 and extra at key 1, forwarded unchanged.
                int what = args.intValue(0);
                int extra = args.intValue(1);
                listener.onVideoError(what, extra);
                break;
            }
            case 161103: {
                VideoPlaybackInfo info = new VideoPlaybackInfo(
                        args.objectValue(0, Bridge.class));
                listener.onVideoAdPaused(info);
                break;
            }
            case 161104: {
                VideoPlaybackInfo info = new VideoPlaybackInfo(
                        args.objectValue(0, Bridge.class));
                listener.onVideoAdStartPlay(info);
                break;
            }
            case 161105: {
                VideoPlaybackInfo info = new VideoPlaybackInfo(
                        args.objectValue(0, Bridge.class));
                listener.onVideoAdContinuePlay(info);
                break;
            }
            case 161106: {
                // Progress reads current and total as longs from keys 0 and 1. For example, a
                // caller sending 3000 and 15000 produces onProgressUpdate(3000, 15000).
                long currentTime = args.longValue(0);
                long totalTime = args.longValue(1);
                listener.onProgressUpdate(currentTime, totalTime);
                break;
            }
            case 161107: {
                VideoPlaybackInfo info = new VideoPlaybackInfo(
                        args.objectValue(0, Bridge.class));
                listener.onVideoAdComplete(info);
                break;
            }
        }
        // Unknown codes match no case and are ignored.
        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
